/*
 * Round-trips an RVS3DataSource through a JSON properties node for the AMAZON_S3 provider key.
 * populateProperties writes the region and populateDataSource reads it back, and both must use the
 * same lowercase "region" key.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVS3DataSource;

class S3DataSourceSerializer extends JacksonDataSourceSerializer<RVS3DataSource> {

    S3DataSourceSerializer() {
        super("AMAZON_S3");
    }

    @Override
    protected RVS3DataSource createInstance(ObjectNode root) {
        // The root node is not read here; the region is filled in afterwards by
        // populateDataSource.
        return new RVS3DataSource();
    }

    @Override
    protected void populateProperties(RVS3DataSource ds, ObjectNode properties) {
        properties.put("region", ds.getRegion());
    }

    @Override
    protected void populateDataSource(RVS3DataSource ds, ObjectNode properties) {
        ds.setRegion(getStringValue(properties, "region"));
    }
}
