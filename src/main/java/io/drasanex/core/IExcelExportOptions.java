/*
 * Reads and writes how visualizations are placed in Excel exports.
 */
package io.drasanex.core;

public interface IExcelExportOptions {
    void setVisualizationMode(ExcelVisualizationMode mode);

    ExcelVisualizationMode getVisualizationMode();
}
