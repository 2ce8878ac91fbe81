/*
 * Serializes a BigQuery data source under BIG_QUERY, keeping only its project id.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVBigQueryDataSource;

class BigQueryDataSourceSerializer extends JacksonDataSourceSerializer<RVBigQueryDataSource> {

    /**
     * The key here is lowercase "projectId", while the item serializer writes "ProjectId" in its
     * own JSON object.
     */
    private static final String PROJECT_ID = "projectId";

    BigQueryDataSourceSerializer() {
        super("BIG_QUERY");
    }

    @Override
    protected RVBigQueryDataSource createInstance(ObjectNode root) {
        return new RVBigQueryDataSource();
    }

    @Override
    protected void populateProperties(RVBigQueryDataSource ds, ObjectNode properties) {
        properties.put(PROJECT_ID, ds.getProjectId());
    }

    @Override
    protected void populateDataSource(RVBigQueryDataSource ds, ObjectNode properties) {
        ds.setProjectId(getStringValue(properties, PROJECT_ID));
    }
}
