package io.drasanex.core.data;

/**
 * Describes a dashboard item that refers to a BigQuery table.
 */
public class RVBigQueryDataSourceItem extends RVDataSourceItem {
	
	/**
	 * Only links the source; the project id is not copied from it.
	 */
	public RVBigQueryDataSourceItem(RVBigQueryDataSource dataSource) {
		super(dataSource);
	}
	
    /**
     * The ID of the Google Cloud project (also known as project name).
     */
    private String _projectId;
    
	/**
	 * The ID of the Google Cloud project (also known as project name).
	 */
	public String setProjectId(String value) {
		// Project holding the dataset, which may differ from the source's billing project.
		return _projectId = value;
	}
	
	public String getProjectId() {
		return _projectId;
	}
	
    /**
     * The dataset ID (also known as dataset name).
     */
	private String _datasetId;
	
	/**
	 * The dataset ID (also known as dataset name).
	 */
	public String setDatasetId(String value) {
		return _datasetId = value;
	}
	
	public String getDatasetId() {
		return _datasetId;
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
		// Custom query and table are stored independently; neither setter clears the other.
		return _customQuery = value;
	}
	
	public String getCustomQuery() {
		return _customQuery;
	}
	
}
