package io.drasanex.core.data;

public class RVGoogleDriveDataSourceItem extends RVDataSourceItem implements IRVResourceItem {

    /* Properties */
    private String _identifier;

    /// <summary>
    /// Creates a new instance.
    /// </summary>
    public RVGoogleDriveDataSourceItem()
    {
        // Each item builds its own fresh Google Drive data source instead of taking one from the
        // caller.
        super(new RVGoogleDriveDataSource());
    }

    /// <summary>
    /// If set, gets or sets the identifier to use to retrieve data for this item, otherwise null.
    /// </summary>
    public String setIdentifier(String _identifier) {
        this._identifier = _identifier;
        return _identifier;
    }

    public String getIdentifier() {
        return _identifier;
    }
}
