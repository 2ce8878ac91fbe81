package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an Azure Synapse table.
 */
public class RVAzureSynapseDataSourceItem extends RVSqlServerDataSourceItem {

    /**
     * The typed constructor only accepts an Azure Synapse source.
     */
    public RVAzureSynapseDataSourceItem(RVAzureSynapseDataSource dataSource) {
        super(dataSource);
    }

}
