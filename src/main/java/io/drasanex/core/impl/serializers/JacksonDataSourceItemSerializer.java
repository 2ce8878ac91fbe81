/*
 * Base for the per-provider item serializers. serializeToNode builds a JSON object with identity
 * fields, the nested data source, optional Settings, Properties, Parameters and, for
 * resource-based items, a nested ResourceItem, and subclass hooks fill Properties and Parameters.
 * Deserializing runs the other way. The static entry points read DataSource.Provider and let a
 * caller-supplied selector pick the subclass. That instance rebuilds the nested resource item
 * first, then the data source, then the item, through createInstance and the populate hooks. Both
 * directions use the two registry serializers, which must be injected through the setters
 * beforehand.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IProcessDataOnServerDataSourceItem;
import io.drasanex.core.data.IRVResourceItem;
import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVDataSourceItem;
import io.drasanex.core.data.RVResourceBasedDataSourceItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

abstract class JacksonDataSourceItemSerializer<T extends RVDataSourceItem> extends JacksonSerializerBase {

    /**
     * Shared key for the server-processing flag, written and read by the base class for any item
     * implementing IProcessDataOnServerDataSourceItem.
     */
    final static String SERVER_AGGREGATION = "ServerAggregation";

    private final String providerKey;
    /**
     * Null until setDataSourceSerializer is called; serializing or deserializing before then
     * throws NullPointerException.
     */
    private DashboardDataSourceSerializer dataSourceSerializer;
    /**
     * Used to find the serializer for a nested resource item by that item's provider key.
     */
    private DataSourceItemSerializer dataSourceItemSerializer;

    protected JacksonDataSourceItemSerializer(String providerKey) {
        this.providerKey = providerKey;
    }

    void setDataSourceSerializer(DashboardDataSourceSerializer dataSourceSerializer) {
        this.dataSourceSerializer = dataSourceSerializer;
    }

    void setDataSourceItemSerializer(DataSourceItemSerializer dataSourceItemSerializer) {
        this.dataSourceItemSerializer = dataSourceItemSerializer;
    }

    String getProviderKey() {
        return providerKey;
    }

    String serializeToString(RVDataSourceItem dsi) {
        var root = serializeToNode(dsi);
        return root.toString();
    }

    /**
     * Fills the base fields, then calls the subclass hooks, then adds shared extras, so subclass
     * keys and base keys share one Properties object.
     */
    ObjectNode serializeToNode(RVDataSourceItem dsi) {
        var root = MAPPER.createObjectNode();
        var properties = MAPPER.createObjectNode();
        var parameters = MAPPER.createObjectNode();

        root.put("_type", "DataSourceItemType");
        root.put("Id", dsi.getId());
        root.put("Title", dsi.getTitle());
        root.put("Subtitle", dsi.getSubtitle());
        root.put("Description", dsi.getDescription());
        // The nested data source is serialized by its own provider key, looked up in the data
        // source registry.
        var jacksonDataSourceSerializer = dataSourceSerializer.getSerializerByProviderKey(dsi.getDataSource().getProviderKey());
        var dsNode = jacksonDataSourceSerializer.serializeToNode(dsi.getDataSource());
        root.set("DataSource", dsNode);
        // Settings is written only when a refresh rate exists, so the reader treats a missing node
        // as no rate.
        if (dsi.getDefaultRefreshRate() != null) {
            var settings = MAPPER.createObjectNode();
            settings.put("DefaultRefreshRate", dsi.getDefaultRefreshRate().intValue());
            root.set("Settings", settings);
        }

        // Unchecked cast; the caller must pick this serializer for an item of type T, or the hooks
        // fail with ClassCastException.
        var concreteDSI = (T) dsi;
        populateProperties(concreteDSI, properties);
        populateParameters(concreteDSI, parameters);

        // Written after populateProperties, so it overrides any ServerAggregation value a subclass
        // put there.
        if (dsi instanceof IProcessDataOnServerDataSourceItem pdsItem) {
            properties.put(SERVER_AGGREGATION, pdsItem.getProcessDataOnServer());
        }

        root.set("Properties", properties);
        root.set("Parameters", parameters);

        // A resource item that is itself an RVDataSourceItem is serialized recursively, with the
        // serializer for its own provider key, into ResourceItem.
        if (dsi instanceof RVResourceBasedDataSourceItem resourceBasedItem) {
            IRVResourceItem resourceItem = resourceBasedItem.getResourceItem();
            if (resourceItem instanceof RVDataSourceItem baseResourceItem) {
                var jacksonSerializer = dataSourceItemSerializer.getDataSourceItemSerializerByProviderKey(baseResourceItem.getDataSource().getProviderKey());
                var resourceItemNode = jacksonSerializer.serializeToNode(baseResourceItem);
                root.set("ResourceItem", resourceItemNode);
            }
        }

        return root;
    }

    /**
     * Rebuilds an item of this serializer's type; dataSourceNode is the already extracted
     * DataSource object of root.
     */
    T deserializeFromNode(ObjectNode root, ObjectNode dataSourceNode) {
        IRVResourceItem resourceItem = null;
        ObjectNode resourceNode = getObjectNode(root, "ResourceItem");

        if (resourceNode != null) {
            // Recurses through the static dispatcher, so the nested item is rebuilt by the
            // serializer chosen from its own DataSource.Provider.
            var resourceDsi = deserializeFromNode(resourceNode, dataSourceItemSerializer::getDataSourceItemSerializerByProviderKey);
            resourceItem = (IRVResourceItem) resourceDsi;
        }

        // Uses this serializer's provider key rather than the node's, which matches only because
        // the dispatcher chose this instance by that same key.
        var jacksonDSSerializer = dataSourceSerializer.getSerializerByProviderKey(getProviderKey());
        var dataSource = jacksonDSSerializer.deserializeFromNode(dataSourceNode);

        var dsi = createInstance(root, dataSource, resourceItem);

        // A subclass may return null from createInstance, and then no further fields are read.
        if (dsi == null) {
            return null;
        }

        dsi.setId(getStringValue(root, "Id"));
        dsi.setTitle(getStringValue(root, "Title"));
        dsi.setSubtitle(getStringValue(root, "Subtitle"));
        dsi.setDescription(getStringValue(root, "Description"));

        var settings = getObjectNode(root, "Settings");
        if (settings != null) {
            var defaultRefreshRate = getIntValue(settings, "DefaultRefreshRate");
            // A missing or non-integer rate leaves the item's default untouched.
            if (defaultRefreshRate != null) {
                dsi.setDefaultRefreshRate(defaultRefreshRate);
            }
        }

        var properties = getObjectNode(root, "Properties");
        if (properties != null) {
            populateDataSourceItem(dsi, properties);
        }

        var parameters = getObjectNode(root, "Parameters");
        if (parameters != null) {
            populateDataSourceItemParameters(dsi, parameters);
        }

        // The flag is read only when Properties exists and defaults to false when the key is
        // absent.
        if (dsi instanceof IProcessDataOnServerDataSourceItem pdsItem && properties != null) {
            pdsItem.setProcessDataOnServer(getBoolValue(properties, SERVER_AGGREGATION, false));
        }

        return dsi;
    }

    /**
     * Default ignores resourceItem; resource-based subclasses override this form to receive it.
     */
    protected T createInstance(ObjectNode root, RVDashboardDataSource dataSource, IRVResourceItem resourceItem) {
        return createInstance(root, dataSource);
    }

    protected abstract T createInstance(ObjectNode root, RVDashboardDataSource dataSource);

    protected abstract void populateProperties(T dsi, ObjectNode properties);

    /**
     * Optional hook; by default no parameters are written.
     */
    protected void populateParameters(T dsi, ObjectNode parameters) {

    }

    protected abstract void populateDataSourceItem(T dsi, ObjectNode properties);

    /**
     * Optional hook, called only when a Parameters node exists.
     */
    protected void populateDataSourceItemParameters(T dsi, ObjectNode parameters) {

    }

    /**
     * Parses a single JSON object; a non-object root makes the cast throw ClassCastException.
     */
    public static RVDataSourceItem deserialize(String json, Function<String, JacksonDataSourceItemSerializer<?>> itemSerializerSelector) throws IOException {
        var root = (ObjectNode) MAPPER.readTree(json);
        return deserializeFromNode(root, itemSerializerSelector);
    }

    static RVDataSourceItem deserializeFromObjectNode(ObjectNode root, Function<String, JacksonDataSourceItemSerializer<?>> itemSerializerSelector) {
        return deserializeFromNode(root, itemSerializerSelector);
    }

    public static List<RVDataSourceItem> deserializeList(String json, Function<String, JacksonDataSourceItemSerializer<?>> itemSerializerSelector) throws IOException {
        // Every element must be a JSON object, and the result keeps the array order; a failing
        // element ends the whole call.
        var arrayNode = (ArrayNode) MAPPER.readTree(json);
        List<RVDataSourceItem> itemList = new ArrayList<>();
        for (JsonNode node : arrayNode) {
            var objectNode = (ObjectNode) node;
            var item = deserializeFromNode(objectNode, itemSerializerSelector);
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * Dispatches on DataSource.Provider. If the selector returns null for an unknown provider, the
     * call throws NullPointerException.
     */
    private static RVDataSourceItem deserializeFromNode(ObjectNode root, Function<String, JacksonDataSourceItemSerializer<?>> itemSerializerSelector) {
        var dataSourceNode = getObjectNode(root, "DataSource");
        var provider = getStringValue(dataSourceNode, "Provider");
        var serializer = itemSerializerSelector.apply(provider);
        return serializer.deserializeFromNode(root, dataSourceNode);
    }
}
