package io.drasanex.core.data;

/**
 * A base class for data sources that connect to an SQL database server by host and port.
 */
public abstract class RVSqlBasedDataSource extends RVDashboardDataSource {

    private String _host;

    /**
     * Defaults to 0 until setPort is called; the serializers write only a positive port.
     */
    private int _port;

    /**
     * The host name of the database server.
     */
    public String setHost(String value) {
        _host = value;
        return value;
    }

    public String getHost() {
        return _host;
    }

    /**
     * The port of the database server.
     */
    public int setPort(int value) {
        _port = value;
        return value;
    }

    public int getPort() {
        return _port;
    }
}
