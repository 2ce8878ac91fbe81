package io.drasanex.core.data;

/// <summary>
/// Class that represents a HTTP Azure Analysis Services data source.
/// In the case of this data source, a http connection to the AAS server is made.
/// </summary>
public class RVHttpAnalysisServicesDataSource extends RVAnalysisServicesDataSource {
    /* Properties */
    private String _url;

    /// <summary>
    /// Creates a new instance.
    /// </summary>
    public RVHttpAnalysisServicesDataSource()
    {
    }

    /// <summary>
    /// Gets or sets the URL of the Azure Analysis Services server.
    /// </summary>
    public String setUrl(String _url) {
        // Null until set. The value is stored without a format check and returned unchanged.
        this._url = _url;
        return _url;
    }

    public String getUrl() {
        return _url;
    }

}
