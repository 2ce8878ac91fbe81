package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVJsonDataSource;

/**
 * Serializes and deserializes JSON DataSources.
 */
class JsonDataSourceSerializer extends JacksonDataSourceSerializer<RVJsonDataSource> {
	/**
	 * Shares the "JSON" provider key with the item serializer. Only the common envelope fields are
	 * stored.
	 */
	JsonDataSourceSerializer() {
		super("JSON");
	}

	@Override
	protected RVJsonDataSource createInstance(ObjectNode root) {
		return new RVJsonDataSource();
	}

	@Override
	protected void populateProperties(RVJsonDataSource ds, ObjectNode properties) {
		// JSON data source has no properties
	}

	@Override
	protected void populateDataSource(RVJsonDataSource ds, ObjectNode properties) {
		// JSON data source has no properties
	}
}
