package io.drasanex.core.data;

/**
 * A field of an item's data model: its name, type and how it is shown and aggregated.
 */
public class RVDataModelField {
    private String _name;
    private RVDashboardDataType _type;
    private String _label;
    private String _description;
    private boolean _weekLevelEnabled;
    private RVDashboardAggregationType _defaultAggregation;

    public RVDataModelField(String name, RVDashboardDataType type) {
        _name = name;
        _type = type;
    }

    public String getName() {
        return _name;
    }

    public RVDashboardDataType getType() {
        return _type;
    }

    /**
     * The text shown for the field.
     */
    public String setLabel(String value) {
        return _label = value;
    }

    public String getLabel() {
        return _label;
    }

    public String setDescription(String value) {
        return _description = value;
    }

    public String getDescription() {
        return _description;
    }

    /**
     * Whether a date field can be grouped by week.
     */
    public boolean setWeekLevelEnabled(boolean value) {
        return _weekLevelEnabled = value;
    }

    public boolean isWeekLevelEnabled() {
        return _weekLevelEnabled;
    }

    public RVDashboardAggregationType setDefaultAggregation(RVDashboardAggregationType value) {
        return _defaultAggregation = value;
    }

    public RVDashboardAggregationType getDefaultAggregation() {
        return _defaultAggregation;
    }
}
