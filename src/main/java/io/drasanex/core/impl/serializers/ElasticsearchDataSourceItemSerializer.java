/*
 * Serializes Elasticsearch items entirely through the properties object. That object holds the
 * index name, the custom query and an optional field multi-value leniency flag.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVElasticsearchDataSource;
import io.drasanex.core.data.RVElasticsearchDataSourceItem;

class ElasticsearchDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVElasticsearchDataSourceItem> {

    /**
     * The index name is stored under the key Table, not Index, so anything reading this JSON must
     * look there.
     */
    private static final String INDEX = "Table";
    private static final String FIELD_MULTI_VALUE_LENIENCY = "FieldMultiValueLeniency";

    ElasticsearchDataSourceItemSerializer() {
        super("ELASTICSEARCH");
    }

    @Override
    protected RVElasticsearchDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        return new RVElasticsearchDataSourceItem((RVElasticsearchDataSource) dataSource);
    }

    @Override
    protected void populateProperties(RVElasticsearchDataSourceItem dsi, ObjectNode properties) {
        properties.put(INDEX, dsi.getIndex());
        // Here the custom query is kept in properties rather than in parameters.
        properties.put("RPCustomQuery", dsi.getCustomQuery());
        if (dsi.getFieldMultiValueLeniency() != null)
            properties.put(FIELD_MULTI_VALUE_LENIENCY, dsi.getFieldMultiValueLeniency());
    }

    @Override
    protected void populateDataSourceItem(RVElasticsearchDataSourceItem dsi, ObjectNode properties) {
        dsi.setIndex(getStringValue(properties, INDEX));
        dsi.setCustomQuery(getStringValue(properties, "RPCustomQuery"));
        // Guarded by has, so a missing key leaves the item's leniency as it was after
        // construction. A null flag is skipped on write, so it reads back as unset.
        if (properties.has(FIELD_MULTI_VALUE_LENIENCY))
            dsi.setFieldMultiValueLeniency(getBoolValue(properties, FIELD_MULTI_VALUE_LENIENCY));
    }
}
