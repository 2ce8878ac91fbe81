package io.drasanex.core.data;

/// <summary>
/// Represents an OData data source.
/// </summary>
public class RVODataDataSource extends RVDashboardDataSource {

    /**
     * Key returned by getProviderKey for every OData source.
     */
    public static final String PROVIDER_KEY = "ODATAPROVIDER";

    /** The url to use to retrieve data, otherwise null. */
    private String _url;
    /** Use anonymous authentication or not. */
    private boolean _useAnonymousAuthentication;
    /** Use preemptive authentication or not. */
    private boolean _usePreemptiveAuthentication;

    /**
     * Gets or sets The url to use to retrieve data, otherwise null.
     */
    public String setUrl(String _url) {
        // Null until set. The constructor of RVODataDataSourceItem does not copy this value into
        // the item's own URL.
        this._url = _url;
        return _url;
    }

    public String getUrl() {
        return _url;
    }

    /**
     * Gets or sets whether or not to use anonymous authentication.
     * Otherwise, basic authentication is used.
     */
    public boolean setUseAnonymousAuthentication(boolean _useAnonymousAuthentication) {
        // Both flags default to false, so a new source uses basic, non-preemptive authentication
        // until they are changed.
        this._useAnonymousAuthentication = _useAnonymousAuthentication;
        return _useAnonymousAuthentication;
    }

    public boolean getUseAnonymousAuthentication() {
        return _useAnonymousAuthentication;
    }

    /**
     * Gets or sets whether or not to use preemptive authentication.
     * If false, it will issue a request to get all the capabilities of ODATA server before sending any auth credentials.
     */
    public boolean setUsePreemptiveAuthentication(boolean _usePreemptiveAuthentication) {
        // Independent of the anonymous flag; neither setter changes the other.
        this._usePreemptiveAuthentication = _usePreemptiveAuthentication;
        return _usePreemptiveAuthentication;
    }

    public boolean getUsePreemptiveAuthentication() {
        return _usePreemptiveAuthentication;
    }

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
