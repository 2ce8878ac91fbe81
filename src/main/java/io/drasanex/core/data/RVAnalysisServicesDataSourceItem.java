package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an SQL Server Analysis Services Tabular cube.
 */
public class RVAnalysisServicesDataSourceItem extends RVDataSourceItem {	
	
	public RVAnalysisServicesDataSourceItem(RVAnalysisServicesDataSource dataSource) {
		super(dataSource);
	}
	
	/**
	 * Kept on the item separately from the data source's catalog; neither value is copied to the
	 * other here.
	 */
	private String _catalog;
	
	/**
	 * The catalog name.
	 */
	public String setCatalog(String value) {
		return _catalog = value;
	}
	public String getCatalog() {
		return _catalog;
	}
	
	private String _cube;

	/**
	 * The cube to access.
	 */
	public String setCube(String value) {
		return _cube = value;
	}

	public String getCube() {
		return _cube;
	}
}
