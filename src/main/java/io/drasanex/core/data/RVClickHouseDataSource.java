package io.drasanex.core.data;

/**
 * A ClickHouse connector that connects to ClickHouse data.
 */
public class RVClickHouseDataSource extends RVSqlPDSDataSource {
    public static final String PROVIDER_KEY = "CLICKHOUSE";

    private String _database;
    private String _protocol;
    private String _path;
    /**
     * Timeout and the certificate flag are boxed, so they stay null until set.
     */
    private Integer _timeout;
    private Boolean _skipServerCertificateValidation;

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

    /**
     * The protocol used to connect to the server.
     */
    public String setProtocol(String value) {
        _protocol = value;
        return value;
    }

    public String getProtocol() {
        return _protocol;
    }

    /**
     * The path of the server endpoint.
     */
    public String setPath(String value) {
        _path = value;
        return value;
    }

    public String getPath() {
        return _path;
    }

    /**
     * The connection timeout.
     */
    public Integer setTimeout(Integer value) {
        _timeout = value;
        return value;
    }

    public Integer getTimeout() {
        return _timeout;
    }

    /**
     * Whether the server certificate is accepted without validation.
     */
    public Boolean setSkipServerCertificateValidation(Boolean value) {
        _skipServerCertificateValidation = value;
        return value;
    }

    public Boolean getSkipServerCertificateValidation() {
        return _skipServerCertificateValidation;
    }

    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
