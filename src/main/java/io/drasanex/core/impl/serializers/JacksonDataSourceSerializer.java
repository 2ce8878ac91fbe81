/*
 * Converts a dashboard data source to and from a Jackson JSON tree, and subclasses supply the
 * provider-specific fields through three abstract hooks. serializeToNode writes a common header
 * with the type tag, Id, Provider, Description (taken from the title) and Subtitle, then an
 * optional Settings object. It then calls populateProperties and adds server-processing flags for
 * sources that implement IProcessDataOnServerDataSource. deserializeFromNode mirrors this by
 * building the object with createInstance and then reading the same keys back. The static
 * deserialize reads Provider and asks the caller's selector which subclass to use.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IProcessDataOnServerDataSource;
import io.drasanex.core.data.RVDashboardDataSource;

import java.io.IOException;
import java.util.function.Function;

/**
 * Serializes and deserializes DataSources.
 */
abstract class JacksonDataSourceSerializer<T extends RVDashboardDataSource> extends JacksonSerializerBase {
	/**
	 * These keys are put into Properties after populateProperties runs, so a subclass field with
	 * the same name would be replaced.
	 */
	static final String SERVER_AGGREGATION_DEFAULT = "ServerAggregationDefault";
	static final String SERVER_AGGREGATION_READ_ONLY = "ServerAggregationReadOnly";

	/**
	 * This key is only written on serialize; deserializeFromNode never compares the incoming
	 * Provider against it.
	 */
	private final String providerKey;

	protected JacksonDataSourceSerializer(String providerKey) {
		this.providerKey = providerKey;
	}

	String getProviderKey() {
		return providerKey;
	}

	String serializeToString(RVDashboardDataSource ds) {
		ObjectNode root = serializeToNode(ds);
		return root.toString();
	}

	ObjectNode serializeToNode(RVDashboardDataSource ds) {

		ObjectNode root = MAPPER.createObjectNode();
		ObjectNode properties = MAPPER.createObjectNode();

		// The title travels under "Description", and deserializeFromNode maps that key back to the
		// title.
		root.put("_type", "DataSourceType");
		root.put("Id", ds.getId());
		root.put("Provider", this.providerKey);
		root.put("Description", ds.getTitle());
		root.put("Subtitle", ds.getSubtitle());

		// Add Settings if DefaultRefreshRate is set
		if (ds.getDefaultRefreshRate() != null) {
			// Settings is left out entirely when no refresh rate is set; a rate of 30 produces
			// "Settings":{"DefaultRefreshRate":30}.
			ObjectNode settings = MAPPER.createObjectNode();
			settings.put("DefaultRefreshRate", ds.getDefaultRefreshRate().intValue());
			root.set("Settings", settings);
		}

		// This cast is unchecked, so a data source of a different type only fails with
		// ClassCastException once the subclass override receives it.
		populateProperties((T)ds, properties);

		if (ds instanceof IProcessDataOnServerDataSource) {
			IProcessDataOnServerDataSource pdsDs = (IProcessDataOnServerDataSource)ds;

			properties.put(SERVER_AGGREGATION_DEFAULT, pdsDs.getProcessDataOnServerDefaultValue());
			properties.put(SERVER_AGGREGATION_READ_ONLY, pdsDs.getProcessDataOnServerReadOnly());
		}

		root.set("Properties", properties);

		return root;
	}

	RVDashboardDataSource deserializeFromNode(ObjectNode root) {

		T ds = createInstance(root);

		ds.setId(getStringValue(root, "Id"));
		ds.setTitle(getStringValue(root, "Description"));
		ds.setSubtitle(getStringValue(root, "Subtitle"));

		// Deserialize Settings (DefaultRefreshRate)
		ObjectNode settings = getObjectNode(root, "Settings");
		// If Settings or its DefaultRefreshRate is missing, the refresh rate the new instance
		// already holds is kept.
		if (settings != null) {
			Integer defaultRefreshRate = getIntValue(settings, "DefaultRefreshRate");
			if (defaultRefreshRate != null) {
				ds.setDefaultRefreshRate(defaultRefreshRate);
			}
		}

		ObjectNode properties = getObjectNode(root, "Properties");
		// Without a Properties object, both populateDataSource and the server-processing flags are
		// skipped, and those fields keep their constructor values.
		if (properties != null) {
			populateDataSource(ds, properties);

			if (ds instanceof IProcessDataOnServerDataSource) {
				IProcessDataOnServerDataSource pdsDs = (IProcessDataOnServerDataSource)ds;

				pdsDs.setProcessDataOnServerDefaultValue(getBoolValue(properties, SERVER_AGGREGATION_DEFAULT, true));
				pdsDs.setProcessDataOnServerReadOnly(getBoolValue(properties, SERVER_AGGREGATION_READ_ONLY, false));
			}
		}

		return ds;
	}

	/**
	 * populateProperties and populateDataSource must use the same key names, or a value written on
	 * serialize is not found on read.
	 */
	protected abstract T createInstance(ObjectNode root);

	protected abstract void populateProperties(T ds, ObjectNode properties);

	protected abstract void populateDataSource(T ds, ObjectNode properties);

	/**
	 * Deserializes a JSON string to a data source.
	 * @param json The JSON string
	 * @param serializerSelector Selects the appropriate serializer based on the provider name
	 * @return The deserialized data source
	 * @throws IOException If the JSON cannot be parsed
	 */
	public static RVDashboardDataSource deserialize(String json, Function<String, JacksonDataSourceSerializer<?>> serializerSelector) throws IOException {
		// A top-level JSON array or scalar fails this cast, and a missing Provider key leaves
		// providerNode null.
		ObjectNode root = (ObjectNode)MAPPER.readTree(json);
		JsonNode providerNode = root.get("Provider");
		String provider = providerNode.asText();

		// For {"Provider":"MYSQL",...} the selector receives "MYSQL", and the serializer it
		// returns must accept that document's Properties layout.
		JacksonDataSourceSerializer<?> serializer = serializerSelector.apply(provider);

		return serializer.deserializeFromNode(root);
	}
}
