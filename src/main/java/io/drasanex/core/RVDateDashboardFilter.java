/*
 * A dashboard date filter that records which kind of date window applies and, for the custom
 * kinds, the range or rule that defines it. The constructors all chain into two base forms: one
 * stores a filter type with an optional range, and one stores a rule with the type fixed to
 * CUSTOM_RULE. The type can only be set at construction, so setRange and setRule replace the
 * stored range or rule without changing the type.
 */
package io.drasanex.core;

public class RVDateDashboardFilter implements IRVDashboardFilter {
    private String id;
    private String title;
    private RVDateFilterType dateFilterType;
    private RVDateRange range;
    private RVDateRule rule;

    public RVDateDashboardFilter(RVDateFilterType dateFilterType) {
        // A type-only filter such as TODAY keeps a null range and a null rule.
        this(dateFilterType, null);
    }

    public RVDateDashboardFilter(String title, RVDateFilterType dateFilterType) {
        this(title, dateFilterType, null);
    }

    public RVDateDashboardFilter(RVDateRange customRange) {
        this(RVDateFilterType.CUSTOM_RANGE, customRange);
    }

    public RVDateDashboardFilter(String title, RVDateRange customRange) {
        this(title, RVDateFilterType.CUSTOM_RANGE, customRange);
    }

    public RVDateDashboardFilter(RVDateRule customRule) {
        // The range stays null here, and the title overload assigns its title only after this
        // constructor returns.
        this.dateFilterType = RVDateFilterType.CUSTOM_RULE;
        this.rule = customRule;
    }

    public RVDateDashboardFilter(String title, RVDateRule customRule) {
        this(customRule);
        this.title = title;
    }

    public RVDateDashboardFilter(RVDateFilterType dateFilterType, RVDateRange customRange) {
        this.dateFilterType = dateFilterType;
        this.range = customRange;
    }

    public RVDateDashboardFilter(String title, RVDateFilterType dateFilterType, RVDateRange customRange) {
        this(dateFilterType, customRange);
        this.title = title;
    }

    @Deprecated
    public RVDateFilterType getDateFilterType() {
        return dateFilterType;
    }

    @Override
    public String getId() { return id; }
    /**
     * The id starts null because no constructor sets it.
     */
    public void setId(String value) { id = value; }

    @Override
    public String getTitle() {
        return title;
    }
    public void setTitle(String value) {
        this.title = value;
    }

    public RVDateRule getRule() {
        return rule;
    }
    public void setRule(RVDateRule value) { this.rule = value; }

    public RVDateRange getRange() {
        return range;
    }
    public void setRange(RVDateRange value) {
        range = value;
    }
}
