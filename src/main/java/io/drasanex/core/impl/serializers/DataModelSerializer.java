package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardAggregationType;
import io.drasanex.core.data.RVDashboardDataType;
import io.drasanex.core.data.RVDataModelCalculatedField;
import io.drasanex.core.data.RVDataModelField;
import io.drasanex.core.data.RVDataModelMeasure;
import io.drasanex.core.data.RVDataSourceItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles serialization and deserialization of data model objects.
 *
 * Wire format for field lists:
 * <pre>
 * [ { "name": "Sales", "type": "Number", "label": "Sales Amount" }, ... ]
 * </pre>
 * where "type" is the RVDashboardDataType enum name; unknown or missing types map to String.
 *
 * Wire format for edit-schema requests:
 * <pre>
 * { "dataSourceItem": { ... },
 *   "schema": [ { "name": "Region", "type": "String", "defaultAggregation": "Auto" } ] }
 * </pre>
 *
 * Wire format for measures:
 * <pre>
 * [ { "name": "MyMeasure", "expression": "Sum(Sales)", "description": "..." }, ... ]
 * </pre>
 */
public class DataModelSerializer {

    /**
     * One mapper is shared by every method and instance. Jackson's ObjectMapper can be shared
     * across threads as long as its configuration is not changed after creation.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Holds the deserialized edit-schema request body. */
    public static class EditSchemaRequest {
        /**
         * The item and schema are final, so a request keeps the values it was built with.
         */
        public final RVDataSourceItem dataSourceItem;
        public final List<RVDataModelField> schema;

        EditSchemaRequest(RVDataSourceItem dataSourceItem, List<RVDataModelField> schema) {
            this.dataSourceItem = dataSourceItem;
            this.schema = schema;
        }
    }

    // -----------------------------------------------------------------------
    // Request deserialization
    // -----------------------------------------------------------------------

    /**
     * Deserializes the edit-schema request body.
     * Expects {@code { "dataSourceItem": { ... }, "schema": [ ... ] }}.
     *
     * @param body              JSON body
     * @param dsiSerializer     serializer to resolve the dataSourceItem polymorphism
     */
    public EditSchemaRequest deserializeEditSchemaRequest(String body, DataSourceItemSerializer dsiSerializer) throws IOException {
        JsonNode root = MAPPER.readTree(body);
        // The data source item is resolved before the schema. A bad item therefore fails the
        // request before any field is parsed.
        RVDataSourceItem dsi = dsiSerializer.deserialize(root.path("dataSourceItem"));
        // A missing "schema" key yields a missing node, and iterating a missing node gives no
        // elements. The request then carries an empty list.
        List<RVDataModelField> schema = deserializeFields(root.path("schema"));
        return new EditSchemaRequest(dsi, schema);
    }

    // -----------------------------------------------------------------------
    // List serialization
    // -----------------------------------------------------------------------

    /**
     * Serializes a list of {@link RVDataModelField} objects to a JSON array string.
     * Each element: {@code name, label, description, type, weekLevelEnabled, defaultAggregation}.
     */
    public String serializeFields(List<RVDataModelField> fields) throws IOException {
        ArrayNode array = MAPPER.createArrayNode();
        // A null list serializes to "[]", never to JSON null.
        if (fields == null) return MAPPER.writeValueAsString(array);
        for (RVDataModelField field : fields) {
            // Null elements are skipped, so the output array can be shorter than the input list.
            if (field != null) array.add(fieldToNode(field));
        }
        return MAPPER.writeValueAsString(array);
    }

    /**
     * Serializes a list of {@link RVDataModelCalculatedField} objects to a JSON array string.
     * Extends the base field node with {@code "expression"}.
     */
    public String serializeCalculatedFields(List<RVDataModelCalculatedField> fields) throws IOException {
        ArrayNode array = MAPPER.createArrayNode();
        if (fields == null) return MAPPER.writeValueAsString(array);
        for (RVDataModelCalculatedField field : fields) {
            if (field != null) array.add(calculatedFieldToNode(field));
        }
        return MAPPER.writeValueAsString(array);
    }

    /**
     * Serializes a list of {@link RVDataModelMeasure} objects to a JSON array string.
     * Each element: {@code name, expression, description}.
     */
    public String serializeMeasures(List<RVDataModelMeasure> measures) throws IOException {
        ArrayNode array = MAPPER.createArrayNode();
        if (measures == null) return MAPPER.writeValueAsString(array);
        for (RVDataModelMeasure measure : measures) {
            if (measure != null) {
                ObjectNode node = MAPPER.createObjectNode();
                // "name" and "expression" are always written, as JSON null when unset.
                // "description" is omitted when null.
                node.put("name", measure.getName());
                node.put("expression", measure.getExpression());
                if (measure.getDescription() != null) node.put("description", measure.getDescription());
                array.add(node);
            }
        }
        return MAPPER.writeValueAsString(array);
    }

    // -----------------------------------------------------------------------
    // List deserialization
    // -----------------------------------------------------------------------

    /**
     * Deserializes a JSON array string (or already-parsed {@link JsonNode}) into
     * a list of {@link RVDataModelField} objects.
     */
    public List<RVDataModelField> deserializeFields(String json) throws IOException {
        // Malformed JSON surfaces as an IOException from readTree.
        return deserializeFields(MAPPER.readTree(json));
    }

    /** Overload that accepts an already-parsed {@link JsonNode} array. */
    public List<RVDataModelField> deserializeFields(JsonNode array) {
        List<RVDataModelField> result = new ArrayList<>();
        for (JsonNode node : array) {
            // One invalid element throws out of the loop, so the whole list is rejected with no
            // partial result.
            result.add(nodeToField(node));
        }
        return result;
    }

    // -----------------------------------------------------------------------
    // Private helpers — serialization
    // -----------------------------------------------------------------------

    private ObjectNode fieldToNode(RVDataModelField field) {
        ObjectNode node = MAPPER.createObjectNode();
        // "name" is always written. On read, nodeToField rejects a null or blank name, so an
        // unnamed field will not round-trip.
        node.put("name", field.getName());
        if (field.getLabel() != null) node.put("label", field.getLabel());
        if (field.getDescription() != null) node.put("description", field.getDescription());
        // The enum's name() is written so that parseDataType's valueOf reads it back exactly.
        if (field.getType() != null) node.put("type", field.getType().name());
        // weekLevelEnabled is written even when false, unlike the optional keys.
        node.put("weekLevelEnabled", field.isWeekLevelEnabled());
        if (field.getDefaultAggregation() != null) node.put("defaultAggregation", field.getDefaultAggregation().name());
        return node;
    }

    private ObjectNode calculatedFieldToNode(RVDataModelCalculatedField field) {
        // Builds on the base node so calculated fields carry the same keys plus "expression".
        ObjectNode node = fieldToNode(field);
        if (field.getExpression() != null) node.put("expression", field.getExpression());
        return node;
    }

    // -----------------------------------------------------------------------
    // Private helpers — deserialization
    // -----------------------------------------------------------------------

    private RVDataModelField nodeToField(JsonNode node) {
        // asText(null) returns null for both an absent key and a JSON null, so both fail the check
        // below.
        String name = node.path("name").asText(null);
        if (name == null || name.isBlank()) {
            throw new IllegalArgumentException("Field is missing a required non-blank 'name' property");
        }
        String typeName = node.path("type").asText(null);
        // An absent or null "type" becomes String. An unrecognised name also becomes String,
        // inside parseDataType.
        RVDashboardDataType type = (typeName != null) ?
                parseDataType(typeName) : RVDashboardDataType.String;

        RVDataModelField field = new RVDataModelField(name, type);
        // Label and description are set only when their key exists, so an absent key leaves the
        // constructor default.
        if (node.has("label")) field.setLabel(node.path("label").asText());
        if (node.has("description")) field.setDescription(node.path("description").asText());
        // A missing weekLevelEnabled reads as false.
        field.setWeekLevelEnabled(node.path("weekLevelEnabled").asBoolean(false));
        // An unrecognised aggregation name falls back to Auto rather than failing.
        if (node.has("defaultAggregation")) field.setDefaultAggregation(parseAggregationType(node.path("defaultAggregation").asText()));
        return field;
    }

    /**
     * valueOf is case-sensitive. For example, "Number" maps to Number, but "number" falls back to
     * String.
     */
    private static RVDashboardDataType parseDataType(String value) {
        try {
            return RVDashboardDataType.valueOf(value);
        } catch (IllegalArgumentException e) {
            return RVDashboardDataType.String;
        }
    }

    /**
     * The same rule applies here, with a fallback of Auto. For example, "sum" in the wrong case
     * becomes Auto.
     */
    private static RVDashboardAggregationType parseAggregationType(String value) {
        try {
            return RVDashboardAggregationType.valueOf(value);
        } catch (IllegalArgumentException e) {
            return RVDashboardAggregationType.Auto;
        }
    }
}
