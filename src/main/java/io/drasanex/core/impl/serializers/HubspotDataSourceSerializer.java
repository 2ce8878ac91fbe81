package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVHubspotDataSource;

/**
 * HubSpot data sources have no provider-specific fields. The key matches the item serializer's.
 */
class HubspotDataSourceSerializer extends JacksonDataSourceSerializer<RVHubspotDataSource> {

    HubspotDataSourceSerializer() {
        super("HUBSPOT");
    }

    @Override
    protected RVHubspotDataSource createInstance(ObjectNode root) {
        return new RVHubspotDataSource();
    }

    @Override
    protected void populateProperties(RVHubspotDataSource ds, ObjectNode properties) {

    }

    @Override
    protected void populateDataSource(RVHubspotDataSource ds, ObjectNode properties) {

    }
}
