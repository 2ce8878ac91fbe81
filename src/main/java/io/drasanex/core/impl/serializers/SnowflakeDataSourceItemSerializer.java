/*
 * Serializes RVSnowflakeDataSourceItem on top of the SQL-based item serializer. Each override
 * calls super first, so Database, Table and RPCustomQuery are handled before Schema, Procedure and
 * the procedure parameters are added. Procedure parameters are written as flat entries in the
 * shared parameters node and are read back as a map.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVSnowflakeDataSource;
import io.drasanex.core.data.RVSnowflakeDataSourceItem;

import java.util.HashMap;

class SnowflakeDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVSnowflakeDataSourceItem> {

    SnowflakeDataSourceItemSerializer() {
        super("SNOWFLAKE");
    }

    @Override
    protected RVSnowflakeDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // A non-null source of any type other than RVSnowflakeDataSource throws ClassCastException
        // here.
        return new RVSnowflakeDataSourceItem((RVSnowflakeDataSource)dataSource);
    }

    @Override
    protected void populateProperties(RVSnowflakeDataSourceItem dsi, ObjectNode properties) {
        // Without this call to super, Database and Table would be missing from the properties
        // node.
        super.populateProperties(dsi, properties);

        properties.put("Schema", dsi.getSchema());
        properties.put("Procedure", dsi.getProcedure());
    }

    @Override
    protected void populateDataSourceItem(RVSnowflakeDataSourceItem dsi, ObjectNode properties) {
        super.populateDataSourceItem(dsi, properties);

        dsi.setSchema(getStringValue(properties, "Schema"));
        dsi.setProcedure(getStringValue(properties, "Procedure"));
    }

    @Override
    protected void populateParameters(RVSnowflakeDataSourceItem dsi, ObjectNode parameters) {
        super.populateParameters(dsi, parameters);

        // Serialize procedure parameters as flat parameters when a procedure is set
        HashMap<String, Object> procParams = dsi.getProcedureParameters();
        // The parameters are written only when there is both a map and a procedure name that is
        // not empty. For example, procedure "p" with {x:1} adds x beside RPCustomQuery, while an
        // empty name writes no x.
        if (procParams != null && dsi.getProcedure() != null && !dsi.getProcedure().isEmpty()) {
            putParametersFromMap(parameters, procParams);
        }
    }

    @Override
    protected void populateDataSourceItemParameters(RVSnowflakeDataSourceItem dsi, ObjectNode parameters) {
        super.populateDataSourceItemParameters(dsi, parameters);

        // Deserialize flat parameters into procedure parameters
        HashMap<String, Object> procParams = getParametersAsMap(parameters);
        // A null or empty map leaves the item's procedure parameters unset instead of storing an
        // empty map.
        if (procParams != null && !procParams.isEmpty()) {
            dsi.setProcedureParameters(procParams);
        }
    }
}
