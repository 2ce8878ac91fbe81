/*
 * Maps an OData item to JSON Properties as its URL, entity type and function name, and reads all
 * three back from the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVODataDataSource;
import io.drasanex.core.data.RVODataDataSourceItem;

/**
 * Serializes and deserializes OData DataSourceItems.
 */
class ODataDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVODataDataSourceItem> {
	private static final String ENTITY_TYPE = "EntityType";
	private static final String FUNCTION_Q_NAME = "FunctionQName";

	ODataDataSourceItemSerializer() {
		super("ODATAPROVIDER");
	}

	/**
	 * The parent must be an RVODataDataSource, or this cast throws ClassCastException.
	 */
	@Override
	protected RVODataDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		return new RVODataDataSourceItem((RVODataDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVODataDataSourceItem dsi, ObjectNode properties) {
		// "Url" is a literal here and in populateDataSourceItem, while the other two keys are
		// constants; all three must match between the two methods.
		properties.put("Url", dsi.getUrl());
		properties.put(ENTITY_TYPE, dsi.getEntityType());
		properties.put(FUNCTION_Q_NAME, dsi.getFunctionQName());
	}

	@Override
	protected void populateDataSourceItem(RVODataDataSourceItem dsi, ObjectNode properties) {
		dsi.setUrl(getStringValue(properties, "Url"));
		dsi.setEntityType(getStringValue(properties, ENTITY_TYPE));
		dsi.setFunctionQName(getStringValue(properties, FUNCTION_Q_NAME));
	}
}
