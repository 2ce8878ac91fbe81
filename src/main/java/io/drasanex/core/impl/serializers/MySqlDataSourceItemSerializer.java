/*
 * Extends the shared SQL item serializer for MySQL by adding a stored-procedure name to Properties
 * and the procedure's arguments to the parameters object. Each override calls the base class
 * first, so the base fields are written or read before the MySQL ones.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVMySqlDataSource;
import io.drasanex.core.data.RVMySqlDataSourceItem;

import java.util.HashMap;

/**
 * Serializes and deserializes MySQL DataSourceItems.
 */
class MySqlDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVMySqlDataSourceItem> {
	MySqlDataSourceItemSerializer() {
		super("MYSQL");
	}

	@Override
	protected RVMySqlDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		return new RVMySqlDataSourceItem((RVMySqlDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVMySqlDataSourceItem dsi, ObjectNode properties) {
		super.populateProperties(dsi, properties);
		properties.put("Procedure", dsi.getProcedure());
	}

	@Override
	protected void populateDataSourceItem(RVMySqlDataSourceItem dsi, ObjectNode properties) {
		super.populateDataSourceItem(dsi, properties);
		dsi.setProcedure(getStringValue(properties, "Procedure"));
	}

	@Override
	protected void populateParameters(RVMySqlDataSourceItem dsi, ObjectNode parameters) {
		super.populateParameters(dsi, parameters);
		HashMap<String, Object> procParams = dsi.getProcedureParameters();
		// Arguments are written only when the map exists and a procedure name is non-empty; a
		// blank procedure with a two-entry map writes none.
		if (procParams != null && !(dsi.getProcedure() == null || dsi.getProcedure().isEmpty())) {
			putParametersFromMap(parameters, procParams);
		}
	}

	@Override
	protected void populateDataSourceItemParameters(RVMySqlDataSourceItem dsi, ObjectNode parameters) {
		super.populateDataSourceItemParameters(dsi, parameters);
		// Unlike the write, the read does not check for a procedure name; a null or empty map
		// leaves the item's existing arguments unchanged.
		HashMap<String, Object> procParams = getParametersAsMap(parameters);
		if (procParams != null && !procParams.isEmpty()) {
			dsi.setProcedureParameters(procParams);
		}
	}
}
