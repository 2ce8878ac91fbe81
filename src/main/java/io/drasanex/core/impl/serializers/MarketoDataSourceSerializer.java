/*
 * Stores a Marketo data source's URL under "Url" in Properties and reads it back from the same
 * key, adding nothing else to the common fields.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVMarketoDataSource;

/**
 * Serializes and deserializes Marketo DataSources.
 */
class MarketoDataSourceSerializer extends JacksonDataSourceSerializer<RVMarketoDataSource> {
	MarketoDataSourceSerializer() {
		super("MARKETO");
	}

	@Override
	protected RVMarketoDataSource createInstance(ObjectNode root) {
		return new RVMarketoDataSource();
	}

	@Override
	protected void populateProperties(RVMarketoDataSource ds, ObjectNode properties) {
		properties.put("Url", ds.getUrl());
	}

	@Override
	protected void populateDataSource(RVMarketoDataSource ds, ObjectNode properties) {
		ds.setUrl(getStringValue(properties, "Url"));
	}
}
