package io.drasanex.core.data;

/**
 * Encapsulates information about an Azure Synapse data source.
 */
public class RVAzureSynapseDataSource extends RVSqlServerDataSource {

    /**
     * Reuses all SQL Server settings; only the provider key differs.
     */
    public static final String PROVIDER_KEY = "AZURE_SYNAPSE";

    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
