/*
 * Reads and writes an Athena data source's region, data catalog, database, output location and
 * workgroup as string properties under the "AMAZON_ATHENA" key. A fresh RVAthenaDataSource is
 * always created regardless of the JSON content.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAthenaDataSource;

class AthenaDataSourceSerializer extends JacksonDataSourceSerializer<RVAthenaDataSource> {
	/**
	 * These constants are shared by the write and read methods, so each key is spelled the same
	 * way in both directions.
	 */
	private static final String DATA_CATALOG = "dataCatalog";
	private static final String OUTPUT_LOCATION = "outputLocation";
	private static final String WORKGROUP = "workgroup";

	AthenaDataSourceSerializer()
	{
		super("AMAZON_ATHENA");
	}

	@Override
	protected RVAthenaDataSource createInstance(ObjectNode root) {
		return new RVAthenaDataSource();
	}

	@Override
	protected void populateProperties(RVAthenaDataSource ds, ObjectNode properties) {
		// Key casing differs between entries ("region" is lowercase, "Database" is capitalised),
		// and reads must match it exactly.
		properties.put("region", ds.getRegion());
		properties.put(DATA_CATALOG, ds.getDataCatalog());
		properties.put("Database", ds.getDatabase());
		properties.put(OUTPUT_LOCATION, ds.getOutputLocation());
		properties.put(WORKGROUP, ds.getWorkgroup());
	}
	
	@Override
	protected void populateDataSource(RVAthenaDataSource ds, ObjectNode properties) {
		ds.setRegion(this.getStringValue(properties, "region"));
		ds.setDataCatalog(this.getStringValue(properties, DATA_CATALOG));
		ds.setDatabase(this.getStringValue(properties, "Database"));
		ds.setOutputLocation(this.getStringValue(properties, OUTPUT_LOCATION));
		ds.setWorkgroup(this.getStringValue(properties, WORKGROUP));
	}
}
