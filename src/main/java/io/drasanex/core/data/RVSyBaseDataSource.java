package io.drasanex.core.data;

/**
 * A SAP Sybase connector that connects to SAP Sybase data.
 */
public class RVSyBaseDataSource extends RVSqlBasedDataSource
{
    /**
     * Fixed key naming this connector type. Changing it changes what dashboards use to identify
     * Sybase sources.
     */
    public static final String PROVIDER_KEY = "SYBASE";

    /**
     * Extends RVSqlBasedDataSource directly, so it has no process-data-on-server flags.
     */
    private String _database;

    /**
     * The name of the database.
     */
    public String setDatabase(String value)
    {
        _database = value;
        return value;
    }

    public String getDatabase()
    {
        return _database;
    }

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
