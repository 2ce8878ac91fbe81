/*
 * Stores a MySQL data source's host, optional port and database in Properties and restores them
 * from the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVMySqlDataSource;

/**
 * Serializes and deserializes MySQL DataSources.
 */
class MySqlDataSourceSerializer extends JacksonDataSourceSerializer<RVMySqlDataSource> {
	MySqlDataSourceSerializer() {
		super("MYSQL");
	}

	@Override
	protected RVMySqlDataSource createInstance(ObjectNode root) {
		return new RVMySqlDataSource();
	}

	@Override
	protected void populateProperties(RVMySqlDataSource ds, ObjectNode properties) {
		properties.put("Host", ds.getHost());
		// Port is written only when it is positive, so 3306 gives "Port":3306 while 0 leaves the
		// key out.
		if (ds.getPort() > 0) {
			properties.put("Port", ds.getPort());
		}
		properties.put("Database", ds.getDatabase());
	}

	@Override
	protected void populateDataSource(RVMySqlDataSource ds, ObjectNode properties) {
		ds.setHost(getStringValue(properties, "Host"));
		// When Port is absent, the port the new instance already holds is kept.
		Integer port = getIntValue(properties, "Port");
		if (port != null) {
			ds.setPort(port);
		}
		ds.setDatabase(getStringValue(properties, "Database"));
	}
}
