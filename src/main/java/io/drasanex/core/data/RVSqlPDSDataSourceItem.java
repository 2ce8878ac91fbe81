package io.drasanex.core.data;

/**
 * A base class for {@link RVSqlBasedDataSourceItem} that are based on SQL type of databases (e.g: SQL Server, Snowflake...) and need to have a database selected and the content of the DataSetItem needs to be described either as a table name or custom SQL (statement or view)
 * with an aditional flag that determines where the data will be processed.
 */
public abstract class RVSqlPDSDataSourceItem extends RVSqlBasedDataSourceItem implements IProcessDataOnServerDataSourceItem {
    /**
     * Set to true by the constructor. It does not read the data source's default value.
     */
    private boolean _processDataOnServer;

    /**
     * Every item starts with server processing on, whatever the data source's default flag says.
     */
    public RVSqlPDSDataSourceItem(RVSqlPDSDataSource dataSource) {
        super(dataSource);
        setProcessDataOnServer(true);
    }

    /**
     * A value indicating whether the data should be processed on the server where the connection is hosted.
     */
    @Override
    public void setProcessDataOnServer(boolean value) {
        _processDataOnServer = value;
    }

    @Override
    public boolean getProcessDataOnServer() {
        return _processDataOnServer;
    }
}
