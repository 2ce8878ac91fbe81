package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVOneDriveDataSource;

/**
 * Serializes and deserializes OneDrive DataSources.
 */
class OneDriveDataSourceSerializer extends JacksonDataSourceSerializer<RVOneDriveDataSource> {
	/**
	 * Only the common envelope fields are stored. The provider key is the same "ONEDRIVEPROVIDER"
	 * used by the item serializer.
	 */
	OneDriveDataSourceSerializer() {
		super("ONEDRIVEPROVIDER");
	}

	@Override
	protected RVOneDriveDataSource createInstance(ObjectNode root) {
		return new RVOneDriveDataSource();
	}

	@Override
	protected void populateProperties(RVOneDriveDataSource ds, ObjectNode properties) {
		// OneDrive data source has no properties
	}

	@Override
	protected void populateDataSource(RVOneDriveDataSource ds, ObjectNode properties) {
		// OneDrive data source has no properties
	}
}
