/*
 * Serializes Box data sources under BOXPROVIDER; they have no settings, so both directions do
 * nothing and only a fresh instance is created.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVBoxDataSource;

class BoxDataSourceSerializer extends JacksonDataSourceSerializer<RVBoxDataSource> {

    BoxDataSourceSerializer() {
        super("BOXPROVIDER");
    }

    @Override
    protected RVBoxDataSource createInstance(ObjectNode root) {
        return new RVBoxDataSource();
    }

    @Override
    protected void populateProperties(RVBoxDataSource ds, ObjectNode properties) {
        // no config case
    }

    @Override
    protected void populateDataSource(RVBoxDataSource ds, ObjectNode properties) {
        // no config case
    }
}
