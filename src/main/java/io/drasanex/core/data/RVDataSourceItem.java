package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a particular table or view in a database.
 */
public abstract class RVDataSourceItem {

    /**
     * The source is set once here; setDataSource is protected, so only subclasses can replace it.
     */
    public RVDataSourceItem(RVDashboardDataSource dataSource) {
        setDataSource(dataSource);
    }

    private String _title;

    /**
     * The item title.
     */
    public String setTitle(String value) {
        return _title = value;
    }

    public String getTitle() {
        return _title;
    }

    private String _id;

    /**
     * The item identifier.
     */
    public String setId(String value) {
        return _id = value;
    }

    public String getId() {
        return _id;
    }

    private String _description;

    /**
     * The item description.
     */
    public String setDescription(String value) {
        return _description = value;
    }

    public String getDescription() {
        return _description;
    }

    private RVDashboardDataSource _dataSource;

    /**
     * The source data.
     */
    protected RVDashboardDataSource setDataSource(RVDashboardDataSource value) {
        // Returns the value so subclasses can assign and use it in one expression.
        _dataSource = value;
        return value;
    }

    public RVDashboardDataSource getDataSource() {
        return _dataSource;
    }

    /*
     * Custom subtitle to show in the data sources list
     */
    private String _subtitle;
    public String getSubtitle() {
        return _subtitle;

    }

    /**
     * Subtitle and refresh rate setters return void, unlike the other setters in this class.
     */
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
}
