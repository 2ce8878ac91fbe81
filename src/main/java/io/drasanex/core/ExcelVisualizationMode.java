package io.drasanex.core;

/**
 * Defines the different excel export options when there are visualizations in the dashboard.
 */
public enum ExcelVisualizationMode {

    /**
     * Do not include any visualization.
     */
    DO_NOT_INCLUDE("DoNotInclude"),

    /**
     * Include all of them in the including sheet.
     */
    INCLUDE("Include"),

    /**
     * Include all of them in the a different sheet for each one of them.
     */
    INCLUDE_ON_DIFFERENT_SHEET("IncludeOnDifferentSheet");

    /**
     * This serialized text differs from the constant name. For example, INCLUDE_ON_DIFFERENT_SHEET
     * is written as "IncludeOnDifferentSheet", so renaming a constant leaves the wire value
     * unchanged.
     */
    private final String serializationFriendlyName;

    ExcelVisualizationMode (String serializationFriendlyName) {
        this.serializationFriendlyName = serializationFriendlyName;
    }

    public String getSerializationFriendlyName() {
        return this.serializationFriendlyName;
    }
}
