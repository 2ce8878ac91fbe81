package io.drasanex.core.data;

public class RVWebResourceDataSourceItem extends RVDataSourceItem implements IRVResourceItem
{
    private String _url;

    /**
     * Initializes an instance of {@link RVWebResourceDataSourceItem} for the given data source.
     *
     * @param dataSource The data source.
     */
    public RVWebResourceDataSourceItem(RVWebResourceDataSource dataSource)
    {
        // The URL is copied once from the data source. Changing the data source's URL later does
        // not affect this item.
        super(dataSource);
        setUrl(dataSource.getUrl());
    }

    /**
     * The URL for querying file content.
     */
    public String setUrl(String value)
    {
        _url = value;
        return value;
    }

    public String getUrl()
    {
        return _url;
    }
}
