/*
 * Maps a Box item to and from JSON under BOXPROVIDER, carrying only its Identifier property.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVBoxDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

class BoxDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVBoxDataSourceItem> {

    BoxDataSourceItemSerializer() {
        super("BOXPROVIDER");
    }

    @Override
    protected RVBoxDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The data source argument is ignored, so the new item holds no link to it.
        return new RVBoxDataSourceItem();
    }

    @Override
    protected void populateProperties(RVBoxDataSourceItem dsi, ObjectNode properties) {
        properties.put("Identifier", dsi.getIdentifier());
    }

    @Override
    protected void populateDataSourceItem(RVBoxDataSourceItem dsi, ObjectNode properties) {
        dsi.setIdentifier(getStringValue(properties, "Identifier"));
    }
}
