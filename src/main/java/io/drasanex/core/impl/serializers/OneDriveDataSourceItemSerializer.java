/*
 * Maps a OneDrive item to JSON by storing only its identifier in Properties and reading it back
 * from the same key.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVOneDriveDataSourceItem;

/**
 * Serializes and deserializes OneDrive DataSourceItems.
 */
class OneDriveDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVOneDriveDataSourceItem> {
	OneDriveDataSourceItemSerializer() {
		super("ONEDRIVEPROVIDER");
	}

	/**
	 * The data source and the root node are ignored, so the item is created without a reference to
	 * its parent.
	 */
	@Override
	protected RVOneDriveDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		return new RVOneDriveDataSourceItem();
	}

	@Override
	protected void populateProperties(RVOneDriveDataSourceItem dsi, ObjectNode properties) {
		properties.put("Identifier", dsi.getIdentifier());
	}

	@Override
	protected void populateDataSourceItem(RVOneDriveDataSourceItem dsi, ObjectNode properties) {
		dsi.setIdentifier(getStringValue(properties, "Identifier"));
	}
}
