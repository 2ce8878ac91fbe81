package io.drasanex.core.data;

/**
 * Specifies the Amazon S3 data source item that connects to the data source and imports files from AWS S3 service.
 */
public class RVS3DataSourceItem extends RVDataSourceItem implements IRVResourceItem
{
    /**
     * Starts null. Unlike the web resource item, the constructor copies nothing from the data
     * source.
     */
    private String _path;

    /**
     * Creates a new instance of {@link RVS3DataSourceItem}.
     * @param dataSource The {@link RVS3DataSource} to which this item corresponds.
     */
    public RVS3DataSourceItem(RVS3DataSource dataSource)
    {
        super(dataSource);
    }
    /**
     * The path to the data source item (file/object)
     */
    public String setPath(String value)
    {
        _path = value;
        return value;
    }

    public String getPath()
    {
        return _path;
    }
}
