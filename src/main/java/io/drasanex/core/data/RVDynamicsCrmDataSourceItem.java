package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an entity in a Dynamics CRM server.
 */
public class RVDynamicsCrmDataSourceItem extends RVDataSourceItem {
	
	/**
	 * The typed constructor only accepts a Dynamics CRM source.
	 */
	public RVDynamicsCrmDataSourceItem(RVDynamicsCrmDataSource dataSource) {
		super(dataSource);
	}
	
    private String _organization;
    
	/**
	 * The unique name of the organization.
	 */
	public String setOrganization(String value) {
		return _organization = value;
	}
	
	public String getOrganization() {
		return _organization;
	}
	
    private String _entity;
    
	/**
	 * The entity logical name.
	 */
	public String setEntity(String value) {
		return _entity = value;
	}
	
	public String getEntity() {
		return _entity;
	}
	
    /**
     * Entity and custom query are stored independently; setting one leaves the other unchanged.
     */
    private String _customQuery;
    
	/**
	 * The custom-defined query.
	 */
	public String setCustomQuery(String value) {
		return _customQuery = value;
	}
	
	public String getCustomQuery() {
		return _customQuery;
	}
}
