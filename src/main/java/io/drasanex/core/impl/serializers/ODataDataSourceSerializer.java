/*
 * Stores an OData data source's URL and two authentication flags in Properties, and reads all
 * three back from the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVODataDataSource;

/**
 * Serializes and deserializes OData DataSources.
 */
class ODataDataSourceSerializer extends JacksonDataSourceSerializer<RVODataDataSource> {
	ODataDataSourceSerializer() {
		super("ODATAPROVIDER");
	}

	@Override
	protected RVODataDataSource createInstance(ObjectNode root) {
		return new RVODataDataSource();
	}

	@Override
	protected void populateProperties(RVODataDataSource ds, ObjectNode properties) {
		properties.put("Url", ds.getUrl());

		// The flag keys start with "_rp" and must be spelled exactly the same in
		// populateDataSource for the settings to round-trip.
		properties.put("_rpUseAnonymousAuthentication", ds.getUseAnonymousAuthentication());
		properties.put("_rpUsePreemptiveAuthentication", ds.getUsePreemptiveAuthentication());
	}

	@Override
	protected void populateDataSource(RVODataDataSource ds, ObjectNode properties) {
		ds.setUrl(getStringValue(properties, "Url"));

		ds.setUseAnonymousAuthentication(getBoolValue(properties, "_rpUseAnonymousAuthentication", false));
		ds.setUsePreemptiveAuthentication(getBoolValue(properties, "_rpUsePreemptiveAuthentication", false));
	}
}
