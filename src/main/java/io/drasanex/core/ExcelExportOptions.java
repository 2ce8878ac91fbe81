/*
 * Holds Excel export settings: the shared options plus a visualization mode that defaults to
 * INCLUDE. The deprecated enum field is stored separately and is not synced with the mode.
 */
package io.drasanex.core;

public class ExcelExportOptions extends ExportOptions implements IExcelExportOptions {

    @Deprecated
    public ExportExcelVisualization excelVisualization;
    public ExcelVisualizationMode visualizationMode;

    public ExcelExportOptions()
    {
        visualizationMode = ExcelVisualizationMode.INCLUDE;
    }

    @Deprecated
    public ExportExcelVisualization getExcelVisualization()
    {
        return excelVisualization;
    }

    @Deprecated
    public void setExcelVisualization(ExportExcelVisualization ev)
    {
        this.excelVisualization = ev;
    }

    @Override
    public void setVisualizationMode(ExcelVisualizationMode mode)
    {
        this.visualizationMode = mode;
    }

    @Override
    public ExcelVisualizationMode getVisualizationMode()
    {
        return visualizationMode;
    }


    /**
     * These deprecated document-style members discard their arguments, and their getters always
     * return null.
     */
    @Deprecated
    public  void setCreatedBy(String author) {
    }


    @Deprecated
    public  String getCreatedBy() {
        return  null;
    }

    @Deprecated
    public  void setPoweredBy(String company) {

    }

    @Deprecated
    public  String getPoweredBy() {
        return null;
    };

    @Deprecated
    public  void setLogo(byte[] logo) {
    };
}
