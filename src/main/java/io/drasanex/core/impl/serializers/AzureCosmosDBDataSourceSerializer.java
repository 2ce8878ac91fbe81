/*
 * Converts Azure Cosmos DB data sources to and from JSON properties under "AZURE_COSMOSDB". It
 * writes the endpoint, region, connection mode, certificate flag and database. The connection mode
 * enum is translated to and from the strings "Direct" and "Gateway" by two private helpers.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAzureCosmosDBConnectionMode;
import io.drasanex.core.data.RVAzureCosmosDBDataSource;

class AzureCosmosDBDataSourceSerializer extends JacksonDataSourceSerializer<RVAzureCosmosDBDataSource> {
	private static final String ACCOUNT_ENDPOINT = "AccountEndpoint";
	private static final String APPLICATION_REGION = "ApplicationRegion";
	private static final String CONNECTION_MODE = "ConnectionMode";
	private static final String ACCEPT_ANY_SERVER_CERTIFICATE = "AcceptAnyServerCertificate";

    AzureCosmosDBDataSourceSerializer() {
        super("AZURE_COSMOSDB");
    }

    @Override
    protected RVAzureCosmosDBDataSource createInstance(ObjectNode root) {
        return new RVAzureCosmosDBDataSource();
    }

    @Override
    protected void populateProperties(RVAzureCosmosDBDataSource ds, ObjectNode properties) {
        properties.put(ACCOUNT_ENDPOINT, ds.getAccountEndpoint());
        properties.put(APPLICATION_REGION, ds.getApplicationRegion());
        // The enum is converted through connectionModeToString, so the JSON holds "Direct" or
        // "Gateway" rather than the enum's own name.
        properties.put(CONNECTION_MODE, connectionModeToString(ds.getConnectionMode()));
        properties.put(ACCEPT_ANY_SERVER_CERTIFICATE, ds.getAcceptAnyServerCertificate());
        properties.put("Database", ds.getDatabase());
    }

    @Override
    protected void populateDataSource(RVAzureCosmosDBDataSource ds, ObjectNode properties) {
        ds.setAccountEndpoint(this.getStringValue(properties, ACCOUNT_ENDPOINT));
        ds.setApplicationRegion(this.getStringValue(properties, APPLICATION_REGION));
        ds.setConnectionMode(connectionModeFromString(this.getStringValue(properties, CONNECTION_MODE)));
        ds.setAcceptAnyServerCertificate(this.getBoolValue(properties, ACCEPT_ANY_SERVER_CERTIFICATE, false));
        ds.setDatabase(this.getStringValue(properties, "Database"));
    }

    /**
     * Only DIRECT becomes "Direct"; GATEWAY and null are both written as "Gateway".
     */
    private static String connectionModeToString(RVAzureCosmosDBConnectionMode mode) {
        if (mode == RVAzureCosmosDBConnectionMode.DIRECT) {
            return "Direct";
        } else {
            return "Gateway";
        }
    }

    /**
     * The match is exact and case-sensitive, so "direct", null or any other text reads as GATEWAY.
     * As a result, a null mode written out comes back as GATEWAY.
     */
    private static RVAzureCosmosDBConnectionMode connectionModeFromString(String value) {
        if ("Direct".equals(value)) {
            return RVAzureCosmosDBConnectionMode.DIRECT;
        } else {
            return RVAzureCosmosDBConnectionMode.GATEWAY;
        }
    }
}
