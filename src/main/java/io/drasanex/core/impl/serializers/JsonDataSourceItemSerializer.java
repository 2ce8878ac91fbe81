package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVResourceItem;
import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVJsonDataSourceItem;

/**
 * Serializes and deserializes JSON DataSourceItems.
 */
class JsonDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVJsonDataSourceItem> {
	/**
	 * Parameter key that holds the config as nested JSON, not as a string.
	 */
	private static final String CONFIG = "config";

	JsonDataSourceItemSerializer() {
		super("JSON");
	}

	@Override
	protected RVJsonDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource, IRVResourceItem resourceItem) {
		return new RVJsonDataSourceItem(resourceItem);
	}

	/**
	 * Only the overload that takes a resource item can create this type; this one always throws.
	 */
	@Override
	protected RVJsonDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		// JSON requires IRVResourceItem, this method should not be called
		throw new RuntimeException("ResourceItem is required to create RVJsonDataSourceItem");
	}

	@Override
	protected void populateProperties(RVJsonDataSourceItem dsi, ObjectNode properties) {
		// Do nothing - config is serialized as parameters
	}

	/**
	 * The config is embedded as parsed JSON, so an unparsable string makes serialization throw a
	 * RuntimeException. A null config writes no key.
	 */
	@Override
	protected void populateParameters(RVJsonDataSourceItem dsi, ObjectNode parameters) {
		// Serialize config as a structured JSON object
		String configJson = dsi.getConfig();
		if (configJson != null) {
			try {
				// Parse the config JSON string and add it as a structured object
				JsonNode configNode = MAPPER.readTree(configJson);
				parameters.set(CONFIG, configNode);
			} catch (JsonProcessingException e) {
				throw new RuntimeException("Failed to parse config JSON", e);
			}
		}
	}

	@Override
	protected void populateDataSourceItem(RVJsonDataSourceItem dsi, ObjectNode properties) {
		// Do nothing - config is in parameters
	}

	@Override
	protected void populateDataSourceItemParameters(RVJsonDataSourceItem dsi, ObjectNode parameters) {
		// Deserialize config from parameters
		JsonNode configNode = parameters.get(CONFIG);
		// toString emits compact JSON, so the stored config may differ in whitespace and
		// formatting from the original string.
		if (configNode != null) {
			// Convert the structured config back to JSON string for storage
			dsi.setConfig(configNode.toString());
		}
	}
}
