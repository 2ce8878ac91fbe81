/*
 * Lists the period units a date rule can use, from DAY to YEAR, each paired with the name used for
 * its serialized form.
 */
package io.drasanex.core;

public enum RVPeriodType {
    DAY("Day"),
    WEEK("Week"),
    MONTH("Month"),
    QUARTER("Quarter"),
    SEMESTER("Semester"),
    YEAR("Year");

    private final String serializationFriendlyName;

    RVPeriodType(String serializationFriendlyName) {
        this.serializationFriendlyName = serializationFriendlyName;
    }

    public String getSerializationFriendlyName() {
        return serializationFriendlyName;
    }
}
