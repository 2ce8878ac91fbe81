package io.drasanex.core.data;

/**
 * Enumeration that defines the aggregate functions available in dashboards.
 */
public enum RVDashboardAggregationType {
    /**
     * Constant names are used as written, so renaming one changes name() and valueOf results.
     */
    Auto,
    CountRows,
    CountNonEmpty,
    CountDistinct,
    Min,
    Max,
    Sum,
    Avg,
    StDev,
    Variance,
}
