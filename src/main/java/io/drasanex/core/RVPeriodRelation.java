/*
 * Lists the relation values a date rule can use, each paired with the name used for its serialized
 * form.
 */
package io.drasanex.core;

public enum RVPeriodRelation {
    ALL("All"),
    LAST("Last"),
    PREVIOUS("Previous"),
    TO_DATE("ToDate"),
    THIS("This"),
    NEXT("Next");

    private final String serializationFriendlyName;

    RVPeriodRelation(String serializationFriendlyName) {
        this.serializationFriendlyName = serializationFriendlyName;
    }

    public String getSerializationFriendlyName() {
        return serializationFriendlyName;
    }
}
