package io.drasanex.core.data;

/**
 * Class that represents a data source item on the Google Search Console data source.
 */
public class RVGoogleSearchConsoleDataSourceItem extends RVDataSourceItem {

    /**
     * Null until setSiteUrl is called; the constructor does not take a site from the data source.
     */
    private String _siteUrl;

    /**
     * Creates a new instance.
     * @param dataSource A Google Search Console data source instance, typically created on IRVDashboardProvider.createDataSourceInfo.
     */
    public RVGoogleSearchConsoleDataSourceItem(RVGoogleSearchConsoleDataSource dataSource)
    {
        super(dataSource);
    }

    /// <summary>
    /// Gets or sets the site URL, as registered in Google Search Console.
    /// </summary>
    public String setSiteUrl(String _siteUrl) {
        // Returns the argument, so null is stored and returned as is.
        this._siteUrl = _siteUrl;
        return _siteUrl;
    }

    public String getSiteUrl() {
        return _siteUrl;
    }
}
