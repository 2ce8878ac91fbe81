/*
 * Converts Azure Synapse data sources to and from JSON properties under "AZURE_SYNAPSE". It uses
 * the same keys and omission rules as the Azure SQL data source serializer: host, positive port,
 * database, schema, and flags only when non-null.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAzureSynapseDataSource;

class AzureSynapseDataSourceSerializer extends JacksonDataSourceSerializer<RVAzureSynapseDataSource> {
	AzureSynapseDataSourceSerializer()
	{
		super("AZURE_SYNAPSE");
	}

	@Override
	protected RVAzureSynapseDataSource createInstance(ObjectNode root) {
		return new RVAzureSynapseDataSource();
	}

	@Override
	protected void populateProperties(RVAzureSynapseDataSource ds, ObjectNode properties) {
		properties.put("Host", ds.getHost());
		// Zero or a negative port is omitted, and on read an absent port is not set.
		if (ds.getPort() > 0)
			properties.put("Port", ds.getPort());
		properties.put("Database", ds.getDatabase());
		properties.put("Schema", ds.getSchema());
		// Each flag key is present only when its value is non-null.
		if (ds.getTrustServerCertificate() != null)
			properties.put("TrustServerCertificate", ds.getTrustServerCertificate());
		if (ds.getEncrypt() != null)
			properties.put("Encrypt", ds.getEncrypt());
	}
	
	@Override
	protected void populateDataSource(RVAzureSynapseDataSource ds, ObjectNode properties) {
		ds.setHost(this.getStringValue(properties, "Host"));
		Integer port = this.getIntValue(properties, "Port");
		if (port != null)
			ds.setPort(port);
		ds.setDatabase(this.getStringValue(properties, "Database"));
        ds.setSchema(this.getStringValue(properties, "Schema"));
        ds.setTrustServerCertificate(this.getBoolValue(properties, "TrustServerCertificate"));
        ds.setEncrypt(this.getBoolValue(properties, "Encrypt"));
	}
}
