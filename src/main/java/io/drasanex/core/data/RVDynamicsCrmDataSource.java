package io.drasanex.core.data;

/**
 * Encapsulates information about a Dynamics CRM data source.
 */
public class RVDynamicsCrmDataSource extends RVDashboardDataSource {

	public static final String PROVIDER_KEY = "DYNAMICS_CRM";
	
	/**
	 * Dynamics CRM data source constructor.
	 */
	public RVDynamicsCrmDataSource() {}
	
    /**
     * Stored as given; no scheme or trailing-slash handling is done here.
     */
    private String _url;
    
	/**
	 * The URL.
	 */
	public String setUrl(String value) {
		return _url = value;
	}
	
	public String getUrl() {
		return _url;
	}
	
	@Override
    public String getProviderKey() {
		return PROVIDER_KEY;
	}
}
