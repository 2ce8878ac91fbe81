package io.drasanex.core.data;

/**
 * Encapsulates information about an SQL Server Analysis Services data source.
 */
public abstract class RVAnalysisServicesDataSource extends RVDashboardDataSource {
	
    /**
     * Subclasses such as the Azure variant override getProviderKey with their own key.
     */
    public static final String PROVIDER_KEY = "ANALYSISSERVICES";

    private String _catalog;
	
	/**
	 * The catalog name.
	 */
	public String setCatalog(String value) {
		// Setters in these classes return the assigned value instead of void.
		return _catalog = value;
	}
	
	public String getCatalog() {
		return _catalog;
	}
	
	@Override
    public String getProviderKey() {
		return PROVIDER_KEY;
	}
}
