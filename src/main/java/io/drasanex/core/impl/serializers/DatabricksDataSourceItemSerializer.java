/*
 * Maps Databricks data source items to and from JSON. Database, Schema and Table go into the
 * properties object, and an optional custom query goes into the parameters object. Each read
 * method mirrors the matching write by key.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVDatabricksDataSource;
import io.drasanex.core.data.RVDatabricksDataSourceItem;

class DatabricksDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVDatabricksDataSourceItem> {

    DatabricksDataSourceItemSerializer() {
        super("DATABRICKS");
    }

    @Override
    protected RVDatabricksDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The cast assumes the resolved data source is an RVDatabricksDataSource. Any other type
        // throws ClassCastException.
        return new RVDatabricksDataSourceItem((RVDatabricksDataSource) dataSource);
    }

    @Override
    protected void populateProperties(RVDatabricksDataSourceItem dsi, ObjectNode properties) {
        // Jackson's put with a null String writes a JSON null, so all three keys are always
        // present in properties.
        properties.put("Database", dsi.getDatabase());
        properties.put("Schema", dsi.getSchema());
        properties.put("Table", dsi.getTable());
    }

    @Override
    protected void populateParameters(RVDatabricksDataSourceItem dsi, ObjectNode parameters) {
        // RPCustomQuery is left out when null, so on read getStringValue finds no such key in
        // parameters.
        if (dsi.getCustomQuery() != null)
            parameters.put("RPCustomQuery", dsi.getCustomQuery());
    }

    @Override
    protected void populateDataSourceItem(RVDatabricksDataSourceItem dsi, ObjectNode properties) {
        dsi.setDatabase(getStringValue(properties, "Database"));
        dsi.setSchema(getStringValue(properties, "Schema"));
        dsi.setTable(getStringValue(properties, "Table"));
    }

    @Override
    protected void populateDataSourceItemParameters(RVDatabricksDataSourceItem dsi, ObjectNode parameters) {
        dsi.setCustomQuery(getStringValue(parameters, "RPCustomQuery"));
    }
}
