package io.drasanex.core.data;

/**
 * Encapsulates information about an SQL Server Analysis Services data source in Azure.
 */
public class RVAzureAnalysisServicesDataSource extends RVAnalysisServicesDataSource {

	/**
	 * Replaces the parent key, so this subclass reports AZURE_ANALYSIS_SERVICES rather than
	 * ANALYSISSERVICES.
	 */
	public static final String PROVIDER_KEY = "AZURE_ANALYSIS_SERVICES";
	
    private String _serverUrl;
    
	/**
	 * The server URL.
	 */
	public String setServerUrl(String value) { 
		return _serverUrl = value; 
	}
	
	public String getServerUrl() {
		return _serverUrl;
	}
	
	@Override
    public String getProviderKey() {
		return PROVIDER_KEY;
	}
	
}
