/*
 * Maps the single entity value of a QuickBooks data source item to and from the Properties object,
 * under the provider key passed to the base constructor.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVQuickBooksDataSource;
import io.drasanex.core.data.RVQuickBooksDataSourceItem;

/**
 * Serializes and deserializes QuickBooks DataSourceItems. The entity is stored under Properties.
 */
class QuickBooksDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVQuickBooksDataSourceItem> {
	QuickBooksDataSourceItemSerializer() {
		super("QUICK_BOOKS");
	}

	@Override
	protected RVQuickBooksDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		// The cast expects a QuickBooks data source, so a data source of any other type throws
		// ClassCastException.
		return new RVQuickBooksDataSourceItem((RVQuickBooksDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVQuickBooksDataSourceItem dsi, ObjectNode properties) {
		// A null entity is written as JSON null by Jackson's put.
		properties.put(PropertyNames.ENTITY, dsi.getEntity());
	}

	@Override
	protected void populateDataSourceItem(RVQuickBooksDataSourceItem dsi, ObjectNode properties) {
		// An absent key or JSON null reads back as null, so a null entity round-trips.
		dsi.setEntity(getStringValue(properties, PropertyNames.ENTITY));
	}
}
