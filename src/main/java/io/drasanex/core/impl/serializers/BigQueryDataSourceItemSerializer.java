/*
 * Converts a BigQuery data source item to and from JSON under the provider key BIG_QUERY. Project
 * id, dataset id and table go under properties and the custom query goes under parameters, and
 * reading restores these four fields from the same keys. A new item is bound to the data source
 * passed to createInstance.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVBigQueryDataSource;
import io.drasanex.core.data.RVBigQueryDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

class BigQueryDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVBigQueryDataSourceItem> {

    private static final String PROJECT_ID = "ProjectId";
    /**
     * The key is written as "DataSetId", and readers match this exact string, so changing it stops
     * earlier JSON from being read back.
     */
    private static final String DATASET_ID = "DataSetId";

    BigQueryDataSourceItemSerializer() {
        super("BIG_QUERY");
    }

    @Override
    protected RVBigQueryDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The cast throws ClassCastException if the data source passed in is not a BigQuery data
        // source.
        return new RVBigQueryDataSourceItem((RVBigQueryDataSource) dataSource);
    }

    @Override
    protected void populateProperties(RVBigQueryDataSourceItem dsi, ObjectNode properties) {
        properties.put(PROJECT_ID, dsi.getProjectId());
        properties.put(DATASET_ID, dsi.getDatasetId());
        properties.put("Table", dsi.getTable());
    }

    @Override
    protected void populateParameters(RVBigQueryDataSourceItem dsi, ObjectNode parameters) {
        // The custom query is kept under parameters rather than properties, and
        // populateDataSourceItemParameters reads it back from the same key.
        parameters.put("RPCustomQuery", dsi.getCustomQuery());
    }

    @Override
    protected void populateDataSourceItem(RVBigQueryDataSourceItem dsi, ObjectNode properties) {
        dsi.setProjectId(getStringValue(properties, PROJECT_ID));
        dsi.setDatasetId(getStringValue(properties, DATASET_ID));
        dsi.setTable(getStringValue(properties, "Table"));
    }

    @Override
    protected void populateDataSourceItemParameters(RVBigQueryDataSourceItem dsi, ObjectNode parameters) {
        dsi.setCustomQuery(getStringValue(parameters, "RPCustomQuery"));
    }
}
