/*
 * Serializes RVSqlServerDataSourceItem by extending the SQL-based item serializer. Each hook runs
 * super first to handle Database, Table and RPCustomQuery, and then adds Schema, Procedure and any
 * procedure parameters. Procedure parameters are stored flat in the same parameters node that
 * holds RPCustomQuery and are collected back into a map on read.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVSqlServerDataSource;
import io.drasanex.core.data.RVSqlServerDataSourceItem;

import java.util.HashMap;

class SqlServerDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVSqlServerDataSourceItem> {

    SqlServerDataSourceItemSerializer() {
        super("SQLSERVER");
    }

    @Override
    protected RVSqlServerDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // A non-null source that is not an RVSqlServerDataSource throws ClassCastException.
        return new RVSqlServerDataSourceItem((RVSqlServerDataSource)dataSource);
    }

    @Override
    protected void populateProperties(RVSqlServerDataSourceItem dsi, ObjectNode properties) {
        // Running super first puts Database and Table into the node ahead of Schema and Procedure.
        super.populateProperties(dsi, properties);

        properties.put("Schema", dsi.getSchema());
        properties.put("Procedure", dsi.getProcedure());
    }

    @Override
    protected void populateDataSourceItem(RVSqlServerDataSourceItem dsi, ObjectNode properties) {
        super.populateDataSourceItem(dsi, properties);

        dsi.setSchema(getStringValue(properties, "Schema"));
        dsi.setProcedure(getStringValue(properties, "Procedure"));
    }

    @Override
    protected void populateParameters(RVSqlServerDataSourceItem dsi, ObjectNode parameters) {
        super.populateParameters(dsi, parameters);

        // Serialize procedure parameters as flat parameters when a procedure is set
        HashMap<String, Object> procParams = dsi.getProcedureParameters();
        // The parameters are written only when a map exists and the procedure name is non-null and
        // not empty. A custom query with no procedure therefore writes only RPCustomQuery.
        if (procParams != null && dsi.getProcedure() != null && !dsi.getProcedure().isEmpty()) {
            putParametersFromMap(parameters, procParams);
        }
    }

    @Override
    protected void populateDataSourceItemParameters(RVSqlServerDataSourceItem dsi, ObjectNode parameters) {
        super.populateDataSourceItemParameters(dsi, parameters);

        // Deserialize flat parameters into procedure parameters
        HashMap<String, Object> procParams = getParametersAsMap(parameters);
        // An empty or null map is not applied, so the item keeps the procedure parameters it was
        // created with.
        if (procParams != null && !procParams.isEmpty()) {
            dsi.setProcedureParameters(procParams);
        }
    }
}
