package io.drasanex.core.data;

/**
 * Specifies the SAP Sybase item that connects to the {@link RVSyBaseDataSource} and imports SAP Sybase data.
 */
public class RVSyBaseDataSourceItem extends RVSqlBasedDataSourceItem
{
    /**
     * Null until set. The constructor copies neither schema nor database from the data source.
     */
    private String _schema;

    /**
     * Represents an instance of {@link RVSyBaseDataSourceItem} that supports only SYBASE data Sources.
     * @param dataSource The SAP Sybase data source on which this item will be created.
     */
    public RVSyBaseDataSourceItem(RVSyBaseDataSource dataSource)
    {
        // Extends RVSqlBasedDataSourceItem, so this item has no process-data-on-server flag.
        super(dataSource);
    }

    public String setSchema(String value)
    {
        _schema = value;
        return value;
    }

    /**
     * The SAP Sybase schema.
     */
    public String getSchema()
    {
        return _schema;
    }
}
