package io.drasanex.core.data;

/**
 * A base class for {@link RVDataSourceItem} that are based on SQL type of databases (e.g: SQL Server, SAP Sybase, Snowflake...) and need to have a database selected and the content of the DataSetItem needs to be described either as a table name or custom SQL (statement or view)
 */
public abstract class RVSqlBasedDataSourceItem extends RVDataSourceItem {

    /**
     * Database, table and custom query all start null. Nothing here requires either a table or a
     * query to be set.
     */
    private String _database;
    private String _table;
    private String _customQuery;

    /**
     * Protected, so only subclasses can create items. They pass their own data source.
     */
    protected RVSqlBasedDataSourceItem(RVDashboardDataSource dataSource) {
        super(dataSource);
    }

    /**
     * The database name.
     */
    public String setDatabase(String value) {
        _database = value;
        return value;
    }

    public String getDatabase() {
        return _database;
    }

    /**
     * The table name.
     */
    public String setTable(String value) {
        _table = value;
        return value;
    }

    public String getTable() {
        return _table;
    }

    /**
     * The custom query.
     */
    public String setCustomQuery(String value) {
        _customQuery = value;
        return value;
    }

    public String getCustomQuery() {
        return _customQuery;
    }
}
