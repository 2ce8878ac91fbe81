package io.drasanex.core.data;

/**
 * A MongoDB connector that connects to MongoDB data.
 */
public class RVMongoDBDataSource extends RVDashboardDataSource {
    public static final String PROVIDER_KEY = "MONGODB";

    private String _connectionString;
    private String _database;

    /**
     * The connection string of the MongoDB server.
     */
    public String setConnectionString(String value) {
        _connectionString = value;
        return value;
    }

    public String getConnectionString() {
        return _connectionString;
    }

    /**
     * The name of the database.
     */
    public String setDatabase(String value) {
        _database = value;
        return value;
    }

    public String getDatabase() {
        return _database;
    }

    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
