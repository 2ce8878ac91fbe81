package io.drasanex.core.data;

/**
 * Class that represents a JSON data source item.
 */
public class RVJsonDataSourceItem extends RVResourceBasedDataSourceItem {
    /** The JSON configuration.*/
    private String _config;

    /**
     * Creates a new instance.
     */
    public RVJsonDataSourceItem(IRVResourceItem resourceItem){
        // Each item builds its own JSON data source and passes it, with the resource item, to the
        // base class.
        super(new RVJsonDataSource(), resourceItem);
    }

    /**
     * Gets or sets the JSON configuration.
     */
    public String setConfig(String _config) {
        this._config = _config;
        return _config;
    }

    public String getConfig() {
        return _config;
    }
}
