/*
 * Routes data source item serialization to per-provider serializers, looked up by provider key.
 * The constructor fills the map through register, then gives each registered serializer the shared
 * data source serializer and a reference back to this object. Serializing picks a serializer from
 * the item's data source provider key. The deserialize methods pass the map's get, as a lookup
 * function, to static helpers on JacksonDataSourceItemSerializer. The map is written only in the
 * constructor and only read afterwards.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDataSourceItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceItemSerializer {
    /**
     * Maps provider key to serializer and is filled only by register during construction. If a
     * serializer reports a provider key that is already in the map, it replaces the earlier entry.
     */
    private final Map<String, JacksonDataSourceItemSerializer<?>> serializersByProviderKey = new HashMap<>();

    public DataSourceItemSerializer(DashboardDataSourceSerializer dataSourceSerializer) {
        register(new SqlServerDataSourceItemSerializer());
        register(new AzureSqlDataSourceItemSerializer());
        register(new AzureSynapseDataSourceItemSerializer());
        register(new ClickHouseDataSourceItemSerializer());
        register(new MySqlDataSourceItemSerializer());
        register(new PostgresDataSourceItemSerializer());
        register(new OracleDataSourceItemSerializer());
        register(new SyBaseDataSourceItemSerializer());
        register(new RedshiftDataSourceItemSerializer());
        register(new SnowflakeDataSourceItemSerializer());
        register(new DatabricksDataSourceItemSerializer());
        register(new DropboxDataSourceItemSerializer());
        register(new GoogleDriveDataSourceItemSerializer());
        register(new BoxDataSourceItemSerializer());
        register(new OneDriveDataSourceItemSerializer());
        register(new S3DataSourceItemSerializer());
        register(new SharePointDataSourceItemSerializer());
        register(new AnalysisServicesDataSourceItemSerializer());
        // The same serializer class is registered again with an explicit key. It gets its own map
        // entry only if its getProviderKey differs from that of the default-constructed instance
        // above.
        register(new AnalysisServicesDataSourceItemSerializer("AZURE_ANALYSIS_SERVICES"));
        register(new DynamicsCrmDataSourceItemSerializer());
        register(new WebResourceDataSourceItemSerializer());
        register(new LocalFileDataSourceItemSerializer());
        register(new InMemoryDataSourceItemSerializer());
        register(new RESTDataSourceItemSerializer());
        register(new ODataDataSourceItemSerializer());
        register(new BigQueryDataSourceItemSerializer());
        register(new AthenaDataSourceItemSerializer());
        register(new MongoDBDataSourceItemSerializer());
        register(new ElasticsearchDataSourceItemSerializer());
        register(new AzureCosmosDBDataSourceItemSerializer());
        register(new GoogleAnalytics4DataSourceItemSerializer());
        register(new GoogleSearchConsoleDataSourceItemSerializer());
        register(new MarketoDataSourceItemSerializer());
        register(new QuickBooksDataSourceItemSerializer());
        register(new HubspotDataSourceItemSerializer());
        register(new ReportingServicesDataSourceItemSerializer());
        register(new ExcelDataSourceItemSerializer());
        register(new GoogleSheetDataSourceItemSerializer());
        register(new CsvDataSourceItemSerializer());
        register(new JsonDataSourceItemSerializer());

        // Give each item serializer access to the data source serializer and to this serializer
        for (JacksonDataSourceItemSerializer<?> serializer : serializersByProviderKey.values()) {
            // This loop runs after every register call, so only serializers still in the map
            // receive both references. One replaced through a duplicate key is not wired.
            serializer.setDataSourceSerializer(dataSourceSerializer);
            serializer.setDataSourceItemSerializer(this);
        }
    }

    private void register(JacksonDataSourceItemSerializer<?> serializer) {
        serializersByProviderKey.put(serializer.getProviderKey(), serializer);
    }

    public String serialize(RVDataSourceItem dsi) throws IOException {
        // The lookup key comes from the item's data source, not from the item itself.
        String providerKey = dsi.getDataSource().getProviderKey();
        JacksonDataSourceItemSerializer<?> serializer = serializersByProviderKey.get(providerKey);
        // An unregistered key fails at once with an unchecked RuntimeException instead of
        // producing empty output.
        if (serializer == null) {
            throw new RuntimeException("Unknown providerKey: " + providerKey);
        }
        return serializer.serializeToString(dsi);
    }

    public RVDataSourceItem deserialize(JsonNode node) {
        // The node is cast to ObjectNode, so a missing, array or scalar node throws
        // ClassCastException before any lookup. One example is the result of path on an absent
        // property. The map's get is the resolver and yields null for unknown keys.
        return JacksonDataSourceItemSerializer.deserializeFromObjectNode(
                (ObjectNode) node, serializersByProviderKey::get);
    }

    public RVDataSourceItem deserialize(String json) throws IOException {
        return JacksonDataSourceItemSerializer.deserialize(json, serializersByProviderKey::get);
    }

    public List<RVDataSourceItem> deserializeList(String json) throws IOException {
        return JacksonDataSourceItemSerializer.deserializeList(json, serializersByProviderKey::get);
    }

    // Looks up the item serializer registered for a provider key
    JacksonDataSourceItemSerializer<?> getDataSourceItemSerializerByProviderKey(String providerKey) {
        // Returns null when no serializer is registered for the key.
        return serializersByProviderKey.get(providerKey);
    }
}
