package io.drasanex.core.data;

/**
 * Specifies the SharePoint item that connects to the data source and imports SharePoint site data.
 */
public class RVSharePointSiteDataSourceItem extends RVBaseSharePointDataSourceItem
{
    /**
     * Null until set. The site URL is not taken from the data source's URL.
     */
    private String _webUrl;

    /**
     * Initializes a new instance of class {@link RVSharePointSiteDataSourceItem}
     *
     * @param dataSource {@link RVSharePointDataSource} the items correspond to
     */
    public RVSharePointSiteDataSourceItem(RVSharePointDataSource dataSource)
    {
        super(dataSource);
    }

    /**
     * Gets or sets the web URL of the site.
     */
    public String setWebUrl(String value)
    {
        _webUrl = value;
        return value;
    }

    public String getWebUrl()
    {
        return _webUrl;
    }
}
