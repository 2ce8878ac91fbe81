package io.drasanex.core.data;

/**
 * Enumeration that defines the data types in the dashboard schema.
 */
public enum RVDashboardDataType {
    /**
     * Inside this enum's body, String.x resolves to the constant, not java.lang.String.
     */
    String,
    Number,
    Date,
    DateTime,
    Time
}
