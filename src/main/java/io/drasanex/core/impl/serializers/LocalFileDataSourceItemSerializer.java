/*
 * Maps a local-file item to and from JSON for the LOCALFILE provider and stores only its URI in
 * Properties.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVLocalFileDataSourceItem;

/**
 * Serializes and deserializes LOCALFILE DataSourceItems.
 */
class LocalFileDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVLocalFileDataSourceItem> {
	private static final String URI = "URI";

	LocalFileDataSourceItemSerializer() {
		super("LOCALFILE");
	}

	@Override
	protected RVLocalFileDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		// The parent data source and the root node are ignored, so the item is created without a
		// link to its source.
		return new RVLocalFileDataSourceItem();
	}

	@Override
	protected void populateProperties(RVLocalFileDataSourceItem dsi, ObjectNode properties) {
		// Writes under the same "URI" key that populateDataSourceItem reads, so changing the
		// constant affects both directions.
		properties.put(URI, dsi.getUri());
	}

	@Override
	protected void populateDataSourceItem(RVLocalFileDataSourceItem dsi, ObjectNode properties) {
		dsi.setUri(getStringValue(properties, URI));
	}
}
