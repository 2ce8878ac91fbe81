package io.drasanex.core.data;

/// <summary>
/// Marketo data source.
/// </summary>
public class RVMarketoDataSource extends RVDashboardDataSource {
    /**
     * The credential provider key that identifies an Marketo data source information.
     */
    public final static String PROVIDER_KEY = "MARKETO";

    /**
     * The Marketo service URL.
     */
    private String _url;

    /**
     * Gets or sets the Marketo service URL.
     */
    public String setUrl(String _url) {
        // Items copy this URL only when they are constructed, so changing it afterwards does not
        // update existing items.
        this._url = _url;
        return _url;
    }

    public String getUrl() {
        return _url;
    }

    /**
     * Gets the credential provider key that identifies an Marketo data source information.
     */
    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
