package io.drasanex.core.data;

/**
 * Encapsulates information about an Azure CosmosDB data source.
 */
public class RVAzureCosmosDBDataSource extends RVDashboardDataSource implements IProcessDataOnServerDataSource{

    /**
     * Key returned by getProviderKey to identify this data source type.
     */
    public static final String PROVIDER_KEY = "AZURE_COSMOSDB";

    /**
     * Gets the endpoint URL.
     */
    private String accountEndpoint;

    /**
     * The region.
     */
    private String applicationRegion;

    /**
     * The connection mode.
     */
    private RVAzureCosmosDBConnectionMode connectionMode;

    /**
     * Determines whether untrusted SSL certificates from the server should be accepted or not.
     */
    private boolean acceptAnyServerCertificate;

    /**
     * The default database.
     */
    private String database;

    /**
     * Whether the datasource process the data on the server
     */
    private boolean processDataOnServerDefaultValue;
    
    /**
     * If true, the user isn't able to change the processDataOnServer property
     */
    private boolean processDataOnServerReadOnly;

    public String getAccountEndpoint() {
        return accountEndpoint;
    }

    public void setAccountEndpoint(String accountEndpoint) {
        this.accountEndpoint = accountEndpoint;
    }

    public String getApplicationRegion() {
        return applicationRegion;
    }

    /**
     * Stored as given; nothing here validates the region.
     */
    public void setApplicationRegion(String applicationRegion) {
        this.applicationRegion = applicationRegion;
    }

    /**
     * Returns null until a mode has been set; no default mode is assigned here.
     */
    public RVAzureCosmosDBConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public void setConnectionMode(RVAzureCosmosDBConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
    }

    public boolean getAcceptAnyServerCertificate() {
        return acceptAnyServerCertificate;
    }

    /**
     * Starts false because the primitive field is never initialised.
     */
    public void setAcceptAnyServerCertificate(boolean acceptAnyServerCertificate) {
        this.acceptAnyServerCertificate = acceptAnyServerCertificate;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }
    
    /**
     * Gets a value indicating whether the result table should be generated at the server side.
     */
    @Override
    public boolean getProcessDataOnServerDefaultValue() { 
    	// Both server-processing flags start false until set; this value is only the default, not
    	// a per-item choice.
    	return this.processDataOnServerDefaultValue; 
    }
    
    /**
     * Setting the default does not check the read-only flag; the two are stored independently.
     */
    @Override
    public void setProcessDataOnServerDefaultValue(boolean value) { 
    	this.processDataOnServerDefaultValue = value; 
    }

    @Override
    public boolean getProcessDataOnServerReadOnly() { 
    	return this.processDataOnServerReadOnly; 
    }
    
    @Override
    public void setProcessDataOnServerReadOnly(boolean value) { 
    	this.processDataOnServerReadOnly = value; 
    }
    
    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
