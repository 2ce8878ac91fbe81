/*
 * Serializes Azure Analysis Services data sources as a URL and catalog under
 * "AZURE_ANALYSIS_SERVICES". A fixed Mode of "HTTP" is added when writing.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAzureAnalysisServicesDataSource;

class AzureAnalysisServicesDataSourceSerializer extends JacksonDataSourceSerializer<RVAzureAnalysisServicesDataSource> {
	AzureAnalysisServicesDataSourceSerializer()
	{
		super("AZURE_ANALYSIS_SERVICES");
	}
	
	@Override
	protected RVAzureAnalysisServicesDataSource createInstance(ObjectNode root) {
		return new RVAzureAnalysisServicesDataSource();
	}
	
	@Override
	protected void populateProperties(RVAzureAnalysisServicesDataSource ds, ObjectNode properties) {
		properties.put("Url", ds.getServerUrl());
		properties.put("Catalog", ds.getCatalog());
		// Mode is never read back, because createInstance always builds
		// RVAzureAnalysisServicesDataSource.
		properties.put("Mode", "HTTP");
	}
	
	@Override
	protected void populateDataSource(RVAzureAnalysisServicesDataSource ds, ObjectNode properties) {
		ds.setServerUrl(this.getStringValue(properties, "Url"));
		ds.setCatalog(this.getStringValue(properties, "Catalog"));
	}
}
