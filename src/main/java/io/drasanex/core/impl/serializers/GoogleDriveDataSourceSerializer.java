/*
 * Serializer for data sources with provider key GOOGLEDRIVEPROVIDER. It only creates instances and
 * has no provider-specific properties to write or read.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVGoogleDriveDataSource;

class GoogleDriveDataSourceSerializer extends JacksonDataSourceSerializer<RVGoogleDriveDataSource> {

    GoogleDriveDataSourceSerializer() {
        super("GOOGLEDRIVEPROVIDER");
    }

    @Override
    protected RVGoogleDriveDataSource createInstance(ObjectNode root) {
        return new RVGoogleDriveDataSource();
    }

    /**
     * Both property hooks are empty, so nothing beyond the base handling is stored for this data
     * source.
     */
    @Override
    protected void populateProperties(RVGoogleDriveDataSource ds, ObjectNode properties) {
    }

    @Override
    protected void populateDataSource(RVGoogleDriveDataSource ds, ObjectNode properties) {
    }
}
