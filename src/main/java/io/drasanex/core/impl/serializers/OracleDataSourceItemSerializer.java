/*
 * Oracle items use the shared SQL item serializer unchanged, apart from the ORACLE provider key
 * and creating each item bound to its Oracle data source.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVOracleDataSource;
import io.drasanex.core.data.RVOracleDataSourceItem;

/**
 * Serializes and deserializes Oracle DataSourceItems.
 */
class OracleDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVOracleDataSourceItem> {
	OracleDataSourceItemSerializer() {
		super("ORACLE");
	}

	/**
	 * The parent must be an RVOracleDataSource, or this cast throws ClassCastException.
	 */
	@Override
	protected RVOracleDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		return new RVOracleDataSourceItem((RVOracleDataSource)dataSource);
	}
}
