package io.drasanex.core.data;

/// <summary>
/// Abstract base class that represents an Oracle data source.
/// </summary>
/// <remarks>
/// Derived classes are the following:
///
///     - <see cref="RVOracleSIDDataSource"/>: Oracle connection using the SID service name.
///     - <see cref="RVOracleServiceDataSource"/>: Oracle connection using the Service name.
/// </remarks>
public abstract class RVOracleDataSource extends RVSqlBasedDataSource {
    /// <summary>
    /// The credential provider key that identifies a Oracle data source information.
    /// </summary>
    public final static String PROVIDER_KEY = "ORACLE";

    /// <summary>
    /// The database to use to retrieve data, otherwise null.
    /// </summary>
    private String _database;

    /// <summary>
    /// Gets or sets the database to use to retrieve data, otherwise null.
    /// </summary>
    public String setDatabase(String _database) {
        // Null means no database is set. The SID and service subclasses both inherit this field.
        this._database = _database;
        return _database;
    }

    public String getDatabase() {
        return _database;
    }

    /// <summary>
    /// Gets the credential provider key that identifies a Oracle data source information.
    /// </summary>
    @Override
    public String getProviderKey() {
        // Both subclasses inherit this, so SID and service sources report the same ORACLE key.
        // Only the subclass type tells them apart.
        return PROVIDER_KEY;
    }

}
