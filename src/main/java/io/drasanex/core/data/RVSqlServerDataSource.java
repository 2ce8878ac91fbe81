package io.drasanex.core.data;

/**
 * A Microsoft SQL Server connector that connects to Microsoft SQL Server data.
 */
public class RVSqlServerDataSource extends RVSqlPDSDataSource
{
    /**
     * Fixed key naming this connector type. Changing it changes what dashboards use to identify
     * SQL Server sources.
     */
    public static final String PROVIDER_KEY = "SQLSERVER";

    private String _database;
    private String _schema;
    /**
     * Boolean wrapper, so null means not specified, which is distinct from false.
     */
    private Boolean _trustServerCertificate;
    /**
     * Boolean wrapper: null, true and false are three separate states.
     */
    private Boolean _encrypt;

    /**
     * The database name.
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

    public String setSchema(String value)
    {
        _schema = value;
        return value;
    }

    public String getSchema()
    {
        return _schema;
    }

    /**
     * Specifies whether to trust the server certificate
     */
    public Boolean setTrustServerCertificate(Boolean value)
    {
        _trustServerCertificate = value;
        return value;
    }

    public Boolean getTrustServerCertificate()
    {
        return _trustServerCertificate;
    }

    /**
     * Specifies whether to encrypt the connection
     */
    public Boolean setEncrypt(Boolean value)
    {
        _encrypt = value;
        return value;
    }

    public Boolean getEncrypt()
    {
        return _encrypt;
    }

    /**
     * Initializes an instance of {@link RVSqlServerDataSource}.
     */
    public RVSqlServerDataSource()
    {
        // The superclass constructor sets the process-data-on-server default to true.
        super();
    }

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
