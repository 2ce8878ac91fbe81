package io.drasanex.core.data;

/**
 * Encapsulates information about an Azure SQL data source.
 */
public class RVAzureSqlDataSource extends RVSqlServerDataSource {

    /**
     * Reuses all SQL Server settings; only the provider key differs.
     */
    public static final String PROVIDER_KEY = "AZURE_SQL";

    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
