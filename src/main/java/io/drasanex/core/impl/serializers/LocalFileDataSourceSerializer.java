package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVLocalFileDataSource;

/**
 * Serializes and deserializes LOCALFILE DataSources.
 */
class LocalFileDataSourceSerializer extends JacksonDataSourceSerializer<RVLocalFileDataSource> {
	/**
	 * The LOCALFILE data source stores only the common envelope fields; the file location lives on
	 * the item under "URI".
	 */
	LocalFileDataSourceSerializer() {
		super("LOCALFILE");
	}

	@Override
	protected RVLocalFileDataSource createInstance(ObjectNode root) {
		return new RVLocalFileDataSource();
	}

	@Override
	protected void populateProperties(RVLocalFileDataSource ds, ObjectNode properties) {
		// LOCALFILE data source has no properties
	}

	@Override
	protected void populateDataSource(RVLocalFileDataSource ds, ObjectNode properties) {
		// LOCALFILE data source has no properties
	}
}
