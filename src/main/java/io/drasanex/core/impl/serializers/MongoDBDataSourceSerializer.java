/*
 * Stores a MongoDB data source's connection string and database name in Properties and reads them
 * back from the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVMongoDBDataSource;

/**
 * Serializes and deserializes MongoDB DataSources.
 */
class MongoDBDataSourceSerializer extends JacksonDataSourceSerializer<RVMongoDBDataSource> {
	/**
	 * This key is shared by the write in populateProperties and the read in populateDataSource, so
	 * renaming it changes the stored format for both.
	 */
	private static final String CONNECTION_STRING = "ConnectionString";

	MongoDBDataSourceSerializer() {
		super("MONGODB");
	}

	@Override
	protected RVMongoDBDataSource createInstance(ObjectNode root) {
		return new RVMongoDBDataSource();
	}

	@Override
	protected void populateProperties(RVMongoDBDataSource ds, ObjectNode properties) {
		properties.put(CONNECTION_STRING, ds.getConnectionString());
		properties.put("Database", ds.getDatabase());
	}

	@Override
	protected void populateDataSource(RVMongoDBDataSource ds, ObjectNode properties) {
		ds.setConnectionString(getStringValue(properties, CONNECTION_STRING));
		ds.setDatabase(getStringValue(properties, "Database"));
	}
}
