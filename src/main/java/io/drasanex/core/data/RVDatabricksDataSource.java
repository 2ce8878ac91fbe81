package io.drasanex.core.data;

/**
 * A Databricks connector that connects to a Databricks SQL warehouse or cluster.
 */
public class RVDatabricksDataSource extends RVSqlPDSDataSource {
    public static final String PROVIDER_KEY = "DATABRICKS";

    private String _httpPath;
    private String _database;
    private String _schema;

    /**
     * The HTTP path of the warehouse or cluster.
     */
    public String setHttpPath(String value) {
        _httpPath = value;
        return value;
    }

    public String getHttpPath() {
        return _httpPath;
    }

    /**
     * The name of the database (catalog).
     */
    public String setDatabase(String value) {
        _database = value;
        return value;
    }

    public String getDatabase() {
        return _database;
    }

    /**
     * The schema of the database.
     */
    public String setSchema(String value) {
        _schema = value;
        return value;
    }

    public String getSchema() {
        return _schema;
    }

    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
