/*
 * Converts items with provider key GOOGLEDRIVEPROVIDER to and from JSON. Its only
 * provider-specific value is the Identifier entry in Properties.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVGoogleDriveDataSourceItem;

class GoogleDriveDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVGoogleDriveDataSourceItem> {

    GoogleDriveDataSourceItemSerializer() {
        super("GOOGLEDRIVEPROVIDER");
    }

    @Override
    protected RVGoogleDriveDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The dataSource argument is not passed to the item here, unlike providers whose item
        // constructor takes it.
        return new RVGoogleDriveDataSourceItem();
    }

    @Override
    protected void populateProperties(RVGoogleDriveDataSourceItem dsi, ObjectNode properties) {
        // Written and read under the same literal key, so both sides must change together.
        properties.put("Identifier", dsi.getIdentifier());
    }

    @Override
    protected void populateDataSourceItem(RVGoogleDriveDataSourceItem dsi, ObjectNode properties) {
        dsi.setIdentifier(getStringValue(properties, "Identifier"));
    }

}
