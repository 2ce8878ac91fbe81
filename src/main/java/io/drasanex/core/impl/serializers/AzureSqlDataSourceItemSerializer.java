/*
 * Extends the shared SQL item serializer for Azure SQL under "AZURE_SQL". Each override calls
 * super first so the base fields are handled, then adds the schema and procedure to properties and
 * the procedure parameters to the parameters node.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAzureSqlDataSource;
import io.drasanex.core.data.RVAzureSqlDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

import java.util.HashMap;

class AzureSqlDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVAzureSqlDataSourceItem> {
    AzureSqlDataSourceItemSerializer() {
        super("AZURE_SQL");
    }

    @Override
    protected RVAzureSqlDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        return new RVAzureSqlDataSourceItem((RVAzureSqlDataSource)dataSource);
    }
    
    @Override
    protected void populateProperties(RVAzureSqlDataSourceItem dsi, ObjectNode properties) {
        super.populateProperties(dsi, properties);
        properties.put("Schema", dsi.getSchema());
        properties.put("Procedure", dsi.getProcedure());
    }
    
    @Override
    protected void populateDataSourceItem(RVAzureSqlDataSourceItem dsi, ObjectNode properties) {
    	super.populateDataSourceItem(dsi, properties);
    	dsi.setSchema(this.getStringValue(properties, "Schema"));
    	dsi.setProcedure(this.getStringValue(properties, "Procedure"));
    }

    @Override
    protected void populateParameters(RVAzureSqlDataSourceItem dsi, ObjectNode parameters) {
        super.populateParameters(dsi, parameters);

        HashMap<String, Object> procParams = dsi.getProcedureParameters();
        // Procedure parameters are written only when the map is non-null and a non-empty procedure
        // name is set, so stray parameters without a procedure never reach the JSON.
        if (procParams != null && dsi.getProcedure() != null && !dsi.getProcedure().isEmpty()) {
            SqlBasedDataSourceItemSerializer.putParametersFromMap(parameters, procParams);
        }	
	}

    @Override
    protected void populateDataSourceItemParameters(RVAzureSqlDataSourceItem dsi, ObjectNode parameters) {
        super.populateDataSourceItemParameters(dsi, parameters);

        // The whole parameters node is read as a map.
        HashMap<String, Object> procParams = SqlBasedDataSourceItemSerializer.getParametersAsMap(parameters);
        // A null or empty map leaves the item's current procedure parameters unchanged instead of
        // clearing them.
        if (procParams != null && !procParams.isEmpty()) {
            dsi.setProcedureParameters(procParams);
        }
    }
}
