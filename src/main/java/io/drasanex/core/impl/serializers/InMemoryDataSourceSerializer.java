/*
 * Serializer for data sources with provider key InMemory. It creates empty instances and has no
 * provider-specific properties.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVInMemoryDataSource;

class InMemoryDataSourceSerializer extends JacksonDataSourceSerializer<RVInMemoryDataSource> {

    InMemoryDataSourceSerializer() {
        super("InMemory");
    }

    @Override
    protected RVInMemoryDataSource createInstance(ObjectNode root) {
        return new RVInMemoryDataSource();
    }

    /**
     * Both hooks are empty because this data source stores no extra JSON fields.
     */
    @Override
    protected void populateProperties(RVInMemoryDataSource ds, ObjectNode properties) {

    }

    @Override
    protected void populateDataSource(RVInMemoryDataSource ds, ObjectNode properties) {

    }
}
