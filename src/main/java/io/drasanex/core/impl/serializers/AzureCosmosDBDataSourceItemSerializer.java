/*
 * Maps Azure Cosmos DB items to JSON under "AZURE_COSMOSDB", storing the database and container in
 * the properties node.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAzureCosmosDBDataSource;
import io.drasanex.core.data.RVAzureCosmosDBDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

class AzureCosmosDBDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVAzureCosmosDBDataSourceItem> {
	AzureCosmosDBDataSourceItemSerializer()
	{
		super("AZURE_COSMOSDB");
	}

	@Override
	protected RVAzureCosmosDBDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		// The cast requires an RVAzureCosmosDBDataSource; any other data source type throws
		// ClassCastException.
		return new RVAzureCosmosDBDataSourceItem((RVAzureCosmosDBDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVAzureCosmosDBDataSourceItem dsi, ObjectNode properties) {
		properties.put("Database", dsi.getDatabase());
		// The container is stored under the "Table" key, and populateDataSourceItem reads it from
		// that same key.
		properties.put("Table", dsi.getContainer());
	}
	
	@Override
	protected void populateDataSourceItem(RVAzureCosmosDBDataSourceItem dsi, ObjectNode properties) {
		dsi.setDatabase(this.getStringValue(properties, "Database"));
		dsi.setContainer(this.getStringValue(properties, "Table"));
	}
}
