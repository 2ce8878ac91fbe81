/*
 * Converts Dynamics CRM items to and from JSON. Organization and Entity travel in properties and
 * the custom query travels in parameters. Each read method uses the same key as its write
 * counterpart.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVDynamicsCrmDataSource;
import io.drasanex.core.data.RVDynamicsCrmDataSourceItem;

class DynamicsCrmDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVDynamicsCrmDataSourceItem> {

    DynamicsCrmDataSourceItemSerializer() {
        super("DYNAMICS_CRM");
    }

    @Override
    protected RVDynamicsCrmDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // Requires the resolved data source to be an RVDynamicsCrmDataSource, or the cast throws
        // ClassCastException.
        return new RVDynamicsCrmDataSourceItem((RVDynamicsCrmDataSource) dataSource);
    }

    @Override
    protected void populateProperties(RVDynamicsCrmDataSourceItem dsi, ObjectNode properties) {
        properties.put("Organization", dsi.getOrganization());
        properties.put("Entity", dsi.getEntity());
    }

    @Override
    protected void populateParameters(RVDynamicsCrmDataSourceItem dsi, ObjectNode parameters) {
        // Written even when null, so parameters always carries RPCustomQuery, as a JSON null when
        // it is unset.
        parameters.put("RPCustomQuery", dsi.getCustomQuery());
    }

    @Override
    protected void populateDataSourceItem(RVDynamicsCrmDataSourceItem dsi, ObjectNode properties) {
        dsi.setOrganization(getStringValue(properties, "Organization"));
        dsi.setEntity(getStringValue(properties, "Entity"));
    }

    @Override
    protected void populateDataSourceItemParameters(RVDynamicsCrmDataSourceItem dsi, ObjectNode parameters) {
        dsi.setCustomQuery(getStringValue(parameters, "RPCustomQuery"));
    }
}
