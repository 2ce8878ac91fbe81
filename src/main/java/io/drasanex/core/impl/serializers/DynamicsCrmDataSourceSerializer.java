/*
 * Stores and restores the Url of a Dynamics CRM data source, its only provider-specific property,
 * under the key Url.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDynamicsCrmDataSource;

class DynamicsCrmDataSourceSerializer extends JacksonDataSourceSerializer<RVDynamicsCrmDataSource> {

    DynamicsCrmDataSourceSerializer() {
        super("DYNAMICS_CRM");
    }

    @Override
    protected RVDynamicsCrmDataSource createInstance(ObjectNode root) {
        return new RVDynamicsCrmDataSource();
    }

    @Override
    protected void populateProperties(RVDynamicsCrmDataSource ds, ObjectNode properties) {
        // A null Url is written as JSON null rather than left out.
        properties.put("Url", ds.getUrl());
    }

    @Override
    protected void populateDataSource(RVDynamicsCrmDataSource ds, ObjectNode properties) {
        ds.setUrl(getStringValue(properties, "Url"));
    }
}
