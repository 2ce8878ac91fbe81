/*
 * Maps Athena data source items to JSON under "AMAZON_ATHENA". The table goes into the properties
 * node and the custom query into the parameters node as "RPCustomQuery"; the two populate methods
 * read them back from the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAthenaDataSource;
import io.drasanex.core.data.RVAthenaDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

class AthenaDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVAthenaDataSourceItem> {
	AthenaDataSourceItemSerializer()
	{
		super("AMAZON_ATHENA");
	}

	@Override
	protected RVAthenaDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		// The cast requires the given data source to be an RVAthenaDataSource, and throws
		// ClassCastException otherwise.
		return new RVAthenaDataSourceItem((RVAthenaDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVAthenaDataSourceItem dsi, ObjectNode properties) {
		properties.put("Table", dsi.getTable());
	}

	@Override
	protected void populateParameters(RVAthenaDataSourceItem dsi, ObjectNode parameters) {
		parameters.put("RPCustomQuery", dsi.getCustomQuery());
	}

	@Override
	protected void populateDataSourceItem(RVAthenaDataSourceItem dsi, ObjectNode properties) {
		dsi.setTable(getStringValue(properties, "Table"));
	}
	
	@Override
	protected void populateDataSourceItemParameters(RVAthenaDataSourceItem dsi, ObjectNode parameters) {
		dsi.setCustomQuery(getStringValue(parameters, "RPCustomQuery"));
	}
}
