/*
 * Maps a MongoDB item to JSON Properties as a collection name plus an optional custom query, and
 * reads both back from the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVMongoDBDataSource;
import io.drasanex.core.data.RVMongoDBDataSourceItem;

/**
 * Serializes and deserializes MongoDB DataSourceItems.
 */
class MongoDBDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVMongoDBDataSourceItem> {
	/**
	 * The collection is stored under the key "Table", not "Collection", and both directions must
	 * keep that name.
	 */
	private static final String COLLECTION = "Table";

	MongoDBDataSourceItemSerializer() {
		super("MONGODB");
	}

	/**
	 * The item is bound to its parent, which must be an RVMongoDBDataSource, or the cast throws
	 * ClassCastException.
	 */
	@Override
	protected RVMongoDBDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		return new RVMongoDBDataSourceItem((RVMongoDBDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVMongoDBDataSourceItem dsi, ObjectNode properties) {
		properties.put(COLLECTION, dsi.getCollection());
		properties.put("RPCustomQuery", dsi.getCustomQuery());
	}

	@Override
	protected void populateDataSourceItem(RVMongoDBDataSourceItem dsi, ObjectNode properties) {
		dsi.setCollection(getStringValue(properties, COLLECTION));
		dsi.setCustomQuery(getStringValue(properties, "RPCustomQuery"));
	}
}
