package io.drasanex.core.data;

/// <summary>
/// Class that represents a native Azure Analysis Services data source.
/// In the case of this data source, a native connection to the AAS server is made.
/// </summary>
public class RVNativeAnalysisServicesDataSource extends RVAnalysisServicesDataSource {

    /**
     * True only when an effective user name is set; host and port play no part in this check.
     */
    @Override
    boolean getHasValuesForServerSideOnlyProperties()
    {
        return _effectiveUserName != null;
    }

    /* Properties */
    private String _host;
    /**
     * Defaults to 0 until setPort is called. No range check is applied.
     */
    private int _port;
    private String _effectiveUserName;


    public RVNativeAnalysisServicesDataSource()
    {
    }

    /// <summary>
    /// Gets or sets the host name of the AAS server.
    /// </summary>
    public String setHost(String _host) {
        this._host = _host;
        return _host;
    }

    public String getHost() {
        return _host;
    }

    /// <summary>
    /// Gets or sets the port of the AAS server.
    /// </summary>
    public int setPort(int _port) {
        this._port = _port;
        return _port;
    }

    public int getPort() {
        return _port;
    }

    public String getEffectiveUserName() {
        return _effectiveUserName;
    }

    public void setEffectiveUserName(String effectiveUserName) {
        this._effectiveUserName = effectiveUserName;
    }
}
