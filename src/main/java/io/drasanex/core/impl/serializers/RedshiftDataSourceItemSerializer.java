/*
 * Serializes Amazon Redshift data source items. It mirrors the Postgres item serializer: the base
 * SQL handling is extended with a schema, a function name and function parameters. Each override
 * delegates to super first, so the base keys and the Redshift keys share the same properties and
 * parameters nodes.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVRedshiftDataSource;
import io.drasanex.core.data.RVRedshiftDataSourceItem;

class RedshiftDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVRedshiftDataSourceItem> {
  RedshiftDataSourceItemSerializer() {
    super("AMAZON_REDSHIFT");
  }

  @Override
  protected RVRedshiftDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
    // The cast throws ClassCastException if the data source given is not a Redshift one.
    return new RVRedshiftDataSourceItem((RVRedshiftDataSource)dataSource);
  }

  @Override
  protected void populateProperties(RVRedshiftDataSourceItem dsi, ObjectNode properties) {
    super.populateProperties(dsi, properties);
    properties.put(PropertyNames.SCHEMA, dsi.getSchema());
    properties.put(PropertyNames.FUNCTION, dsi.getFunctionName());
  }

  @Override
  protected void populateDataSourceItem(RVRedshiftDataSourceItem dsi, ObjectNode properties) {
    super.populateDataSourceItem(dsi, properties);
    dsi.setSchema(getStringValue(properties, PropertyNames.SCHEMA));
    dsi.setFunctionName(getStringValue(properties, PropertyNames.FUNCTION));
  }

  @Override
  protected void populateParameters(RVRedshiftDataSourceItem dsi, ObjectNode parameters) {
    super.populateParameters(dsi, parameters);
    var funcParams = dsi.getFunctionParameters();
    // Function parameters are written only alongside a non-empty function name, so parameters left
    // on an item with no function are dropped.
    if (funcParams != null && dsi.getFunctionName() != null && !dsi.getFunctionName().isEmpty()) {
      putParametersFromMap(parameters, funcParams);
    }
  }

  @Override
  protected void populateDataSourceItemParameters(RVRedshiftDataSourceItem dsi, ObjectNode parameters) {
    super.populateDataSourceItemParameters(dsi, parameters);
    var funcParams = getParametersAsMap(parameters);
    // The entire parameters node is taken as function parameters. An empty or missing map leaves
    // the item's current function parameters untouched.
    if (funcParams != null && !funcParams.isEmpty()) {
      dsi.setFunctionParameters(funcParams);
    }
  }
}
