package io.drasanex.core.data;

/// <summary>
/// Class that represents a local file data source item.
/// These data source items represent files that are included in DashboardFiles* folder on the Web application root folder.
/// </summary>
public class RVLocalFileDataSourceItem extends RVDataSourceItem implements IRVResourceItem {
    /* Properties */
    private String _uri;

    /// <summary>
    /// Creates a new instance.
    /// </summary>
    public RVLocalFileDataSourceItem() {
        // Each item creates its own local file data source.
        super(new RVLocalFileDataSource());
    }

    /// <summary>
    /// Gets or sets the URI, a relative path to a file in the DashboardFiles* folder.
    /// </summary>
    public String setUri(String _uri) {
        // Stored as given. Nothing here checks that the path is relative or that the file exists.
        this._uri = _uri;
        return _uri;
    }

    public String getUri() {
        return _uri;
    }
}
