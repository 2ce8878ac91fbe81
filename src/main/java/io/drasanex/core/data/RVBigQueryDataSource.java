package io.drasanex.core.data;

/**
 * Encapsulates information about a BigQuery data source.
 */
public class RVBigQueryDataSource extends RVDashboardDataSource {
	
    public static final String PROVIDER_KEY = "BIG_QUERY";

    /**
     * Billing project; items carry their own project id, which can differ from this one.
     */
    private String _projectId;
    
	/**
	 * The ID of the Google Cloud project (also known as project name) where billing is made.
	 */
	public String setProjectId(String value) {
		return _projectId = value;
	}
	
	public String getProjectId() {
		return _projectId;
	}
	
	@Override
    public String getProviderKey() {
		return PROVIDER_KEY;
	}
}
