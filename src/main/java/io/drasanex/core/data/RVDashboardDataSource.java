package io.drasanex.core.data;

/**
 * The base of every data source: its identity, the texts shown for it and its refresh rate.
 * Subclasses name their type through getProviderKey.
 */
public abstract class RVDashboardDataSource {

    private String _id;

    /**
     * The data source identifier.
     */
    public String setId(String value) {
        return _id = value;
    }

    public String getId() {
        return _id;
    }

    private String _title;

    /**
     * The data source title.
     */
    public String setTitle(String value) {
        return _title = value;
    }

    public String getTitle() {
        return _title;
    }

    /*
     * Custom subtitle to show in the data sources list
     */
    private String _subtitle;

    public String getSubtitle() {
        return _subtitle;
    }

    public void setSubtitle(String sub) {
        _subtitle = sub;
    }

    /*
     * Custom default refresh rate value
     */
    private Number _defaultRefreshRate;

    public Number getDefaultRefreshRate() {
        return _defaultRefreshRate;
    }

    public void setDefaultRefreshRate(Number v) {
        this._defaultRefreshRate = v;
    }

    /**
     * The key that identifies the type of this data source.
     */
    public abstract String getProviderKey();

    /**
     * Whether properties that only the server may see hold values. None do by default.
     */
    boolean getHasValuesForServerSideOnlyProperties() {
        return false;
    }
}
