/*
 * Serializes SQL Server Reporting Services items. Almost all of the state goes into the parameters
 * node: path, Dynamic flag, render mode and any extra parameters. The properties node carries only
 * asset markers for report mode. On reading, the three known keys are taken out of the parameter
 * map first, and whatever is left becomes the item's additional parameters.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVReportingServicesDataSource;
import io.drasanex.core.data.RVReportingServicesDataSourceItem;
import io.drasanex.core.data.RVReportingServicesRenderMode;

class ReportingServicesDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVReportingServicesDataSourceItem> {
  private static final String DYNAMIC = "Dynamic";
  private static final String RP_RENDER_MODE = "RPRenderMode";
  private static final String RENDER_MODE_REPORT = "Report";
  private static final String RENDER_MODE_DATA = "Data";

  ReportingServicesDataSourceItemSerializer() {
    super("SSRS");
  }

  @Override
  protected RVReportingServicesDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
    return new RVReportingServicesDataSourceItem((RVReportingServicesDataSource)dataSource);
  }

  @Override
  protected void populateProperties(RVReportingServicesDataSourceItem dsi, ObjectNode properties) {
    var renderMode = dsi.getRenderMode();

    boolean isReport = renderMode == RVReportingServicesRenderMode.REPORT;
    if (isReport) {
      // Only report mode marks the item as a non-image PDF asset. Data mode writes no properties
      // at all.
      properties.put("IsAsset", true);
      properties.put("IsImage", false);
      properties.put("FileType", "PDF");
    }
  }

  @Override
  protected void populateParameters(RVReportingServicesDataSourceItem dsi, ObjectNode parameters) {
    parameters.put(PropertyNames.PATH, dsi.getPath());
    parameters.put(DYNAMIC, dsi.getDynamic());
    // The render mode is written as the text "Report" or "Data". Any value other than REPORT,
    // including null, is written as "Data".
    parameters.put(RP_RENDER_MODE, convertRenderModeToString(dsi.getRenderMode()));

    var additionalParams = dsi.getParameters();
    if (additionalParams != null) {
      // The extra parameters are put after the known keys in the same node. An extra entry with a
      // matching name would therefore overwrite Path, Dynamic or RPRenderMode.
      putParametersFromMap(parameters, additionalParams);
    }
  }

  @Override
  protected void populateDataSourceItem(RVReportingServicesDataSourceItem dsi, ObjectNode properties) {
    // All values are read from the parameters.
  }

  @Override
  protected void populateDataSourceItemParameters(RVReportingServicesDataSourceItem dsi, ObjectNode parameters) {
    dsi.setPath(getStringValue(parameters, PropertyNames.PATH));
    dsi.setDynamic(getStringValue(parameters, DYNAMIC));
    dsi.setRenderMode(createRenderModeFromString(getStringValue(parameters, RP_RENDER_MODE)));
    
    // The map is built from the whole parameters node, so it still holds the three known keys,
    // which are removed next.
    var additionalParams = getParametersAsMap(parameters);
    if (additionalParams != null) {
      // Removing the known keys keeps them from coming back as additional parameters. Without this
      // step, each round trip would carry Path, Dynamic and RPRenderMode twice.
      additionalParams.remove(PropertyNames.PATH);
      additionalParams.remove(DYNAMIC);
      additionalParams.remove(RP_RENDER_MODE);
    }
    dsi.setParameters(additionalParams);
  }

  private static String convertRenderModeToString(RVReportingServicesRenderMode value) {
    return (value == RVReportingServicesRenderMode.REPORT) ? RENDER_MODE_REPORT : RENDER_MODE_DATA;
  }

  /**
   * Missing or unrecognized text maps to DATA. For example, null, "report" or "Image" all yield
   * DATA, because only the exact string "Report" yields REPORT.
   */
  private static RVReportingServicesRenderMode createRenderModeFromString(String value) {
    if (RENDER_MODE_REPORT.equals(value)) {
      return RVReportingServicesRenderMode.REPORT;
    }
    else if (RENDER_MODE_DATA.equals(value)) {
      return RVReportingServicesRenderMode.DATA;
    }
    else {
      return RVReportingServicesRenderMode.DATA;
    }
  }
}
