package io.drasanex.core;

/**
 * This interface does not extend IExportOptions. CsvExportOptions checks for it separately when
 * copying from another options object.
 */
public interface ICsvExportOptions {
    /**
     * Indicates how the exported file should display the values for each visualization, if it is
     * true all values are exported with the shown OnScreen formatting, otherwise the unformatted values
     * are exported.
     * @return a boolean value that indicates whether the exporter should show the values in the same
     * format as shown in the visualization onScreen.
     */
    boolean getUseFormattedValues();

    /**
     * Indicates how the exported file should display the values for each visualization, if it is
     * true all values are exported with the shown OnScreen formatting, otherwise the unformatted values
     * are exported.
     * @param useFormattedValues a boolean value that indicates whether the exporter should show the values in the same
     * format as shown in the visualization onScreen.
     */
    void setUseFormattedValues(boolean useFormattedValues);
}
