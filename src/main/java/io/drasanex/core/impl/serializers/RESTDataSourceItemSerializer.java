package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVRESTDataSource;
import io.drasanex.core.data.RVRESTDataSourceItem;

import java.util.HashMap;

/**
 * Serializes REST data source items. The URL is stored in the properties node, and the item's
 * parameter map goes to the separate parameters node.
 */
class RESTDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVRESTDataSourceItem> {
  RESTDataSourceItemSerializer() {
    super("REST");
  }

  @Override
  protected RVRESTDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
    // The cast throws ClassCastException unless the given data source is a REST one.
    return new RVRESTDataSourceItem((RVRESTDataSource)dataSource);
  }

  @Override
  protected void populateProperties(RVRESTDataSourceItem dsi, ObjectNode properties) {
    properties.put(PropertyNames.URL, dsi.getUrl());
  }

  @Override
  protected void populateParameters(RVRESTDataSourceItem dsi, ObjectNode parameters) {
    HashMap<String, Object> params = dsi.getParameters();
    // A null map writes nothing, so the parameters node stays as the caller supplied it.
    if (params != null) {
      putParametersFromMap(parameters, params);
    }
  }

  @Override
  protected void populateDataSourceItem(RVRESTDataSourceItem dsi, ObjectNode properties) {
    dsi.setUrl(getStringValue(properties, PropertyNames.URL));
  }

  @Override
  protected void populateDataSourceItemParameters(RVRESTDataSourceItem dsi, ObjectNode parameters) {
    // Unlike the write side, the result is set without a null check, so a missing parameters entry
    // can replace the item's map with null.
    HashMap<String, Object> params = getParametersAsMap(parameters);
    dsi.setParameters(params);
  }
}
