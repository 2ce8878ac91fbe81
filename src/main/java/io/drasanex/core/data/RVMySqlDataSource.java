package io.drasanex.core.data;

/// <summary>
/// Class that represents a MySQL data source.
/// </summary>
public class RVMySqlDataSource extends RVSqlPDSDataSource {
    /// <summary>
    /// The credential provider key that identifies a MySQL data source information.
    /// </summary>
    public final static String PROVIDER_KEY = "MYSQL";

    /// <summary>
    /// The database to use to retrieve data, otherwise null.
    /// </summary>
    private String _database;

    /// <summary>
    /// Creates a new instance.
    /// </summary>
    public RVMySqlDataSource()
    {

    }

    /// <summary>
    /// Gets or sets the database to use to retrieve data, otherwise null.
    /// </summary>
    public String setDatabase(String _database) {
        // Null means no database is chosen. The value is stored without checks.
        this._database = _database;
        return _database;
    }

    public String getDatabase() {
        return _database;
    }

    @Override
    public String getProviderKey()
    {
        // Always returns MYSQL, whatever database is configured.
        return PROVIDER_KEY;
    }
}
