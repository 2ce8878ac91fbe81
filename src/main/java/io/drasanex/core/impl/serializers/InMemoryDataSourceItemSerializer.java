/*
 * Converts items with provider key InMemory to and from JSON. The dataset id lives in Properties
 * but is read at creation time, because the item's constructor needs it. Free-form parameters go
 * through the base helpers that turn a map into the Parameters object and back.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVInMemoryDataSourceItem;

class InMemoryDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVInMemoryDataSourceItem> {

    private static final String DATASET_ID = "DatasetId";

    InMemoryDataSourceItemSerializer() {
        super("InMemory");
    }

    @Override
    protected RVInMemoryDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // Reads Properties straight from root because createInstance runs before the populate
        // hooks, and the id is a constructor argument.
        var properties = getObjectNode(root, "Properties");
        var datasetId = getStringValue(properties, DATASET_ID);
        return new RVInMemoryDataSourceItem(datasetId);
    }

    @Override
    protected void populateProperties(RVInMemoryDataSourceItem dsi, ObjectNode properties) {
        properties.put(DATASET_ID, dsi.getDatasetId());
    }

    @Override
    protected void populateParameters(RVInMemoryDataSourceItem dsi, ObjectNode parameters) {
        var params = dsi.getParameters();
        // A null parameter map writes nothing, leaving Parameters an empty object.
        if (params != null) {
            putParametersFromMap(parameters, params);
        }
    }

    /**
     * Empty because the only property, DatasetId, was already used in createInstance.
     */
    @Override
    protected void populateDataSourceItem(RVInMemoryDataSourceItem dsi, ObjectNode properties) {

    }

    @Override
    protected void populateDataSourceItemParameters(RVInMemoryDataSourceItem dsi, ObjectNode parameters) {
        // Runs only when a Parameters node exists; the resulting map replaces whatever the item
        // held.
        var params = getParametersAsMap(parameters);
        dsi.setParameters(params);
    }

}
