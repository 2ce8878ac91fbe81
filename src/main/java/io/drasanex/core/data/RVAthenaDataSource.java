package io.drasanex.core.data;

/**
 * Encapsulates information about an Amazon Athena data source.
 */
public class RVAthenaDataSource extends RVDashboardDataSource {
	
    /**
     * Key returned by getProviderKey to identify this data source type.
     */
    public static final String PROVIDER_KEY = "AMAZON_ATHENA";

    /**
     * The region, for example, AWSRegion.APSoutheast1
     */
    private String _region;
    
	/**
	 * The region, for example, AWSRegion.APSoutheast1
	 */
	public String setRegion(String value) {
		// Stored as a plain string; nothing here checks it against known regions.
		return _region = value;
	}
	
	public String getRegion() {
		return _region;
	}
	
    /**
     * The Data Catalog, for example, AwsDataCatalog
     */
    private String _dataCatalog;
    
	/**
	 * The Data Catalog, for example, AwsDataCatalog
	 */
	public String setDataCatalog(String value) {
		return _dataCatalog = value;
	}
	
	public String getDataCatalog() {
		return _dataCatalog;
	}
	
    /**
     * The Database, for example, default
     */
    private String _database;
    
	/**
	 * The Database, for example, default
	 */
	public String setDatabase(String value) {
		return _database = value;
	}
	
	public String getDatabase() {
		return _database;
	}
	
    /**
     * The Workgroup, for example, primary
     */
    private String _workgroup;
    
	/**
	 * The Workgroup, for example, primary
	 */
	public String setWorkgroup(String value) {
		return _workgroup = value;
	}
	
	public String getWorkgroup() {
		return _workgroup;
	}
	
    /**
     * The Output Location, for example, s3://mybucket
     */
	private String _outputLocation;
	
	/**
	 * The Output Location, for example, s3://mybucket
	 */
	public String setOutputLocation(String value) {
		// Stored as given; no check is made that the value is an S3 location.
		return _outputLocation = value;
	}
	
	public String getOutputLocation() {
		return _outputLocation;
	}
	
	/**
	 * Overrides the base key so this source is identified as Athena.
	 */
	@Override
    public String getProviderKey() {
		return PROVIDER_KEY;
	}
}
