package io.drasanex.core;

/**
 * Defines the different excel export options when there are visualizations in the dashboard.
 */
public enum ExportExcelVisualization {

    /**
     * Do not include any visualization.
     */
    DoNotInclude,

    /**
     * Include all of them in the including sheet.
     */
    Include,

    /**
     * Include all of them in the a different sheet for each one of them.
     */
    IncludeOnDifferentSheet
}
