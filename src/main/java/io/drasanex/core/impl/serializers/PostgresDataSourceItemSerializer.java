/*
 * Serializes Postgres data source items. The shared SQL handling in the base class is extended
 * with a schema, a function name and function parameters. Each override calls super first and then
 * adds or reads its own keys, so the base keys and the Postgres keys share one properties node and
 * one parameters node. The item is built around the already-deserialized data source that the
 * caller passes to createInstance.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVPostgresDataSource;
import io.drasanex.core.data.RVPostgresDataSourceItem;

class PostgresDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVPostgresDataSourceItem> {
  PostgresDataSourceItemSerializer() {
    super("POSTGRES");
  }

  @Override
  protected RVPostgresDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
    // The cast throws ClassCastException if the data source given is not a Postgres one.
    return new RVPostgresDataSourceItem((RVPostgresDataSource)dataSource);
  }

  @Override
  protected void populateProperties(RVPostgresDataSourceItem dsi, ObjectNode properties) {
    // The base SQL-item properties are written first, and the schema and function keys go into the
    // same node after them.
    super.populateProperties(dsi, properties);
    properties.put(PropertyNames.SCHEMA, dsi.getSchema());
    properties.put(PropertyNames.FUNCTION, dsi.getFunctionName());
  }

  @Override
  protected void populateDataSourceItem(RVPostgresDataSourceItem dsi, ObjectNode properties) {
    super.populateDataSourceItem(dsi, properties);
    dsi.setSchema(getStringValue(properties, PropertyNames.SCHEMA));
    dsi.setFunctionName(getStringValue(properties, PropertyNames.FUNCTION));
  }

  @Override
  protected void populateParameters(RVPostgresDataSourceItem dsi, ObjectNode parameters) {
    super.populateParameters(dsi, parameters);
    var funcParams = dsi.getFunctionParameters();
    // Function parameters are written only when a non-empty function name exists, so an item with
    // leftover parameters but no function writes none.
    if (funcParams != null && dsi.getFunctionName() != null && !dsi.getFunctionName().isEmpty()) {
      putParametersFromMap(parameters, funcParams);
    }
  }

  @Override
  protected void populateDataSourceItemParameters(RVPostgresDataSourceItem dsi, ObjectNode parameters) {
    super.populateDataSourceItemParameters(dsi, parameters);
    var funcParams = getParametersAsMap(parameters);
    // The whole parameters node is read as function parameters, including anything the base class
    // stored there. An empty map is ignored, which leaves the item's existing value in place.
    if (funcParams != null && !funcParams.isEmpty()) {
      dsi.setFunctionParameters(funcParams);
    }
  }
}
