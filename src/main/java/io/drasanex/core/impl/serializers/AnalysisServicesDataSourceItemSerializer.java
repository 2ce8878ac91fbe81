package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAnalysisServicesDataSource;
import io.drasanex.core.data.RVAnalysisServicesDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

/**
 * Maps Analysis Services items to and from JSON under the "ANALYSISSERVICES" type key, or the
 * key given, such as "AZURE_ANALYSIS_SERVICES" for items over an Azure data source.
 */
class AnalysisServicesDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVAnalysisServicesDataSourceItem> {
	AnalysisServicesDataSourceItemSerializer()
	{
		this("ANALYSISSERVICES");
	}

	AnalysisServicesDataSourceItemSerializer(String providerKey)
	{
		super(providerKey);
	}

	@Override
	protected RVAnalysisServicesDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		// The data source must be an RVAnalysisServicesDataSource, or the cast throws
		// ClassCastException.
		return new RVAnalysisServicesDataSourceItem((RVAnalysisServicesDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVAnalysisServicesDataSourceItem dsi, ObjectNode properties) {
		// These keys must match the ones read back in populateDataSourceItem, or the values are
		// lost on a round trip.
		properties.put("Catalog", dsi.getCatalog());
		properties.put("Cube", dsi.getCube());
	}
	
	@Override
	protected void populateDataSourceItem(RVAnalysisServicesDataSourceItem dsi, ObjectNode properties) {
		dsi.setCatalog(this.getStringValue(properties, "Catalog"));
		dsi.setCube(this.getStringValue(properties, "Cube"));
	}
}
