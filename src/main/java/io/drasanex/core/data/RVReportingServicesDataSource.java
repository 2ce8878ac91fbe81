package io.drasanex.core.data;

/// <summary>
/// Reporting Services data source.
/// </summary>
public class RVReportingServicesDataSource extends RVDashboardDataSource
{
    /* Constants */
    /// <summary>
    /// The credential provider key that identifies a Reporting Services data source information.
    /// </summary>
    public static final String PROVIDER_KEY = "SSRS";

    /* Properties */
    /// <summary>
    /// The URL to use to retrieve data, otherwise null.
    /// </summary>
    private String _url;

    /// <summary>
    /// The path of the report to retrieve data from.
    /// </summary>
    private String _path;

    /// <summary>
    /// The server mode (native or SharePoint) to use to retrieve data, otherwise null.
    /// </summary>
    private String _serverMode;

    /// <summary>
    /// The server version to use to retrieve data, otherwise null.
    /// </summary>
    private String _serverVersion;

    /// <summary>
    /// Gets or sets the URL to use to retrieve data, otherwise null.
    /// </summary>
    public String setUrl(String _url)
    {
        // Setters return the stored field, which equals the argument just assigned.
        this._url = _url;
        return(this._url);
    }

    public String getUrl()
    {
        return (this._url);
    }

    /// <summary>
    /// Gets or sets the path of the report to retrieve data from.
    /// </summary>
    public String setPath(String _path)
    {
        // The path is independent of the URL. Nothing here joins or checks the two.
        this._path = _path;
        return(this._path);
    }

    public String getPath()
    {
        return (this._path);
    }

    /// <summary>
    /// Gets or sets the server mode (native or SharePoint) to use to retrieve data, otherwise null.
    /// </summary>
    public String setServerMode(String _serverMode) {
        // Free text. It is not limited to native or SharePoint here, and null is kept as is.
        this._serverMode = _serverMode;
        return(this._serverMode);
    }

    public String getServerMode() {
        return (this._serverMode);
    }

    /// <summary>
    /// Gets or sets the server version to use to retrieve data, otherwise null.
    /// </summary>
    public String setServerVersion(String _serverVersion) {
        // Kept as a string, not a parsed version, so no comparison or validation happens here.
        this._serverVersion = _serverVersion;
        return(this._serverVersion);
    }

    public String getServerVersion() {
        return (this._serverVersion);
    }

    @Override
    public String getProviderKey()
    {
        // Always SSRS, whatever URL, path, mode or version is set.
        return PROVIDER_KEY;
    }
}
