/*
 * Does the same job as the Azure SQL item serializer, for Azure Synapse under "AZURE_SYNAPSE".
 * Each override calls the SQL base first for shared fields, then adds the schema and procedure to
 * properties. Procedure parameters are exchanged with the parameters node.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAzureSynapseDataSource;
import io.drasanex.core.data.RVAzureSynapseDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

import java.util.HashMap;

class AzureSynapseDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVAzureSynapseDataSourceItem> {
    AzureSynapseDataSourceItemSerializer() {
        super("AZURE_SYNAPSE");
    }

    @Override
    protected RVAzureSynapseDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The cast requires an RVAzureSynapseDataSource, and throws ClassCastException for any
        // other type.
        return new RVAzureSynapseDataSourceItem((RVAzureSynapseDataSource)dataSource);
    }

    @Override
    protected void populateProperties(RVAzureSynapseDataSourceItem dsi, ObjectNode properties) {
        super.populateProperties(dsi, properties);
		properties.put("Schema", dsi.getSchema());
		properties.put("Procedure", dsi.getProcedure());
    }
    
    @Override
    protected void populateDataSourceItem(RVAzureSynapseDataSourceItem dsi, ObjectNode properties) {
        super.populateDataSourceItem(dsi, properties);

        // Populate the schema and procedure from the "Properties" sub-node of the JSON
    	dsi.setSchema(this.getStringValue(properties, "Schema"));
    	dsi.setProcedure(this.getStringValue(properties, "Procedure"));
    }
    
    @Override
    protected void populateParameters(RVAzureSynapseDataSourceItem dsi, ObjectNode parameters) {
        super.populateParameters(dsi, parameters);

        HashMap<String, Object> procParams = dsi.getProcedureParameters();
        // Writing is skipped unless the map exists and a non-empty procedure name is set, so
        // parameters are never emitted for an item without a procedure.
        if (procParams != null && dsi.getProcedure() != null && !dsi.getProcedure().isEmpty()) {
            SqlBasedDataSourceItemSerializer.putParametersFromMap(parameters, procParams);
        }	
	}

	@Override
    protected void populateDataSourceItemParameters(RVAzureSynapseDataSourceItem dsi, ObjectNode parameters) {
        super.populateDataSourceItemParameters(dsi, parameters);

        // Populate the procedure parameters from the "Parameters" sub-node of the JSON
        HashMap<String, Object> procParams = SqlBasedDataSourceItemSerializer.getParametersAsMap(parameters);
        // An empty or null result keeps whatever procedure parameters the item already holds.
        if (procParams != null && !procParams.isEmpty()) {
            dsi.setProcedureParameters(procParams);
        }
    }
}
