/*
 * Round-trips the Path property of a Dropbox item. The item is built without the data source or
 * the JSON root.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVDropboxDataSourceItem;

class DropboxDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVDropboxDataSourceItem> {

    DropboxDataSourceItemSerializer() {
        super("DROPBOXPROVIDER");
    }

    @Override
    protected RVDropboxDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        return new RVDropboxDataSourceItem();
    }

    @Override
    protected void populateProperties(RVDropboxDataSourceItem dsi, ObjectNode properties) {
        // A null path is still written, as a JSON null.
        properties.put("Path", dsi.getPath());
    }

    @Override
    protected void populateDataSourceItem(RVDropboxDataSourceItem dsi, ObjectNode properties) {
        dsi.setPath(getStringValue(properties, "Path"));
    }
}
