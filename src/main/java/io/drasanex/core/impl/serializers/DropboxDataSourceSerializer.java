/*
 * Binds the Dropbox provider key to RVDropboxDataSource and adds no provider-specific properties.
 * Both populate methods are empty, so only what JacksonDataSourceSerializer itself handles is
 * kept.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDropboxDataSource;

class DropboxDataSourceSerializer extends JacksonDataSourceSerializer<RVDropboxDataSource> {

    DropboxDataSourceSerializer() {
        super("DROPBOXPROVIDER");
    }

    @Override
    protected RVDropboxDataSource createInstance(ObjectNode root) {
        return new RVDropboxDataSource();
    }

    @Override
    protected void populateProperties(RVDropboxDataSource ds, ObjectNode properties) {
        // No standard properties for Dropbox data source
    }

    @Override
    protected void populateDataSource(RVDropboxDataSource ds, ObjectNode properties) {
        // No properties to read
    }
}
