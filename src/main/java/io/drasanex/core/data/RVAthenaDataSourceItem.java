package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to an Amazon Athena table.
 */
public class RVAthenaDataSourceItem extends RVDataSourceItem {
	
	/**
	 * The typed constructor only accepts an Athena source.
	 */
	public RVAthenaDataSourceItem(RVAthenaDataSource dataSource) {
		super(dataSource);
	}
	
    /**
     * The table name.
     */
    private String _table;
    
	/**
	 * The table name.
	 */
	public String setTable(String value) {
		return _table = value;
	}
	
	public String getTable() {
		return _table;
	}
	
    /**
     * The custom-defined query.
     */
	private String _customQuery;
	
	/**
	 * The custom-defined query.
	 */
	public String setCustomQuery(String value) {
		// Table and custom query are stored independently; setting one does not clear the other.
		return _customQuery = value;
	}

	public String getCustomQuery() {
		return _customQuery;
	}
}
