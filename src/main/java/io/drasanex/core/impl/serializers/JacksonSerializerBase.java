package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared JSON helpers of the serializers. Every reader returns null, or the default given, when
 * the node or the key is absent or holds JSON null.
 */
abstract class JacksonSerializerBase {
    static final ObjectMapper MAPPER = new ObjectMapper();

    private static JsonNode getValue(ObjectNode node, String key) {
        JsonNode value = node == null ? null : node.get(key);
        return value == null || value.isNull() ? null : value;
    }

    static String getStringValue(ObjectNode node, String key) {
        JsonNode value = getValue(node, key);
        return value == null ? null : value.asText();
    }

    static Integer getIntValue(ObjectNode node, String key) {
        JsonNode value = getValue(node, key);
        return value == null ? null : value.asInt();
    }

    static Boolean getBoolValue(ObjectNode node, String key) {
        JsonNode value = getValue(node, key);
        return value == null ? null : value.asBoolean();
    }

    static boolean getBoolValue(ObjectNode node, String key, boolean defaultValue) {
        Boolean value = getBoolValue(node, key);
        return value == null ? defaultValue : value;
    }

    /**
     * Returns null when the key holds anything but an object.
     */
    static ObjectNode getObjectNode(ObjectNode node, String key) {
        JsonNode value = getValue(node, key);
        return value instanceof ObjectNode ? (ObjectNode) value : null;
    }

    static List<String> getStringList(ObjectNode node, String key) {
        JsonNode value = getValue(node, key);
        if (value == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        value.forEach(item -> list.add(item.asText()));
        return list;
    }

    /**
     * A null list writes no key.
     */
    static void putStringList(ObjectNode node, String key, List<String> list) {
        if (list != null) {
            ArrayNode array = node.putArray(key);
            list.forEach(array::add);
        }
    }

    /**
     * Reads every key of the node, each value as the plain Java value Jackson maps it to.
     */
    static HashMap<String, Object> getParametersAsMap(ObjectNode node) {
        if (node == null) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        node.properties().forEach(e -> map.put(e.getKey(), MAPPER.convertValue(e.getValue(), Object.class)));
        return map;
    }

    static void putParametersFromMap(ObjectNode node, Map<String, Object> map) {
        map.forEach((key, value) -> node.set(key, MAPPER.valueToTree(value)));
    }
}
