/*
 * Tests DataModelSerializer's JSON for data model fields, calculated fields, measures and the
 * edit-schema request. Fields are written and read back, and reading is checked against unmatched
 * enum text, missing properties and unnamed fields. The edit-schema case builds its item JSON with
 * DataSourceItemSerializer, which reading is also given to decode the item.
 */
package io.drasanex.core.impl.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.drasanex.core.data.RVDashboardAggregationType;
import io.drasanex.core.data.RVDashboardDataType;
import io.drasanex.core.data.RVDataModelCalculatedField;
import io.drasanex.core.data.RVDataModelField;
import io.drasanex.core.data.RVDataModelMeasure;
import io.drasanex.core.data.RVMySqlDataSourceItem;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataModelSerializerTest {
    private final DataModelSerializer serializer = new DataModelSerializer();

    @Test
    void fieldsRoundTripAndNullsAreSkipped() throws Exception {
        RVDataModelField field = new RVDataModelField("Sales", RVDashboardDataType.Number);
        field.setLabel("Sales Amount");
        field.setWeekLevelEnabled(true);
        field.setDefaultAggregation(RVDashboardAggregationType.Sum);
        // The null entry is dropped. The exact string fixes the key order as name, label, type,
        // weekLevelEnabled, defaultAggregation.
        String json = serializer.serializeFields(Arrays.asList(field, null));
        assertEquals("[{\"name\":\"Sales\",\"label\":\"Sales Amount\",\"type\":\"Number\",\"weekLevelEnabled\":true,"
            + "\"defaultAggregation\":\"Sum\"}]", json);
        RVDataModelField read = serializer.deserializeFields(json).get(0);
        assertEquals(List.of("Sales", "Sales Amount", RVDashboardDataType.Number, true, RVDashboardAggregationType.Sum),
            List.of(read.getName(), read.getLabel(), read.getType(), read.isWeekLevelEnabled(), read.getDefaultAggregation()));
        // A null list is written as an empty array, not null.
        assertEquals("[]", serializer.serializeFields(null));
    }

    @Test
    void unknownOrMissingTypesFallBack() throws Exception {
        // Enum text is matched by case, so number and sum match nothing. An unmatched type falls
        // back to String, while an unmatched aggregation falls back to Auto.
        List<RVDataModelField> fields = serializer.deserializeFields(
            "[{\"name\":\"a\",\"type\":\"number\",\"defaultAggregation\":\"sum\"},{\"name\":\"b\"}]");
        assertEquals(RVDashboardDataType.String, fields.get(0).getType());
        assertEquals(RVDashboardAggregationType.Auto, fields.get(0).getDefaultAggregation());
        assertEquals(RVDashboardDataType.String, fields.get(1).getType());
        // With the property absent, the aggregation stays null rather than Auto, and week level
        // reads as false.
        assertNull(fields.get(1).getDefaultAggregation());
        assertFalse(fields.get(1).isWeekLevelEnabled());
    }

    @Test
    void aFieldWithoutANameIsRejected() {
        // The first field is valid, yet one later unnamed field fails the whole list. A name of
        // only spaces counts as missing.
        assertThrows(IllegalArgumentException.class, () -> serializer.deserializeFields("[{\"name\":\"a\"},{\"type\":\"Date\"}]"));
        assertThrows(IllegalArgumentException.class, () -> serializer.deserializeFields("[{\"name\":\" \"}]"));
    }

    @Test
    void calculatedFieldsAndMeasuresCarryTheirExpressions() throws Exception {
        // With no label set, label is omitted, while weekLevelEnabled false is still written and
        // the expression follows the plain field keys.
        assertEquals("[{\"name\":\"Margin\",\"type\":\"Number\",\"weekLevelEnabled\":false,\"expression\":\"[Sales]-[Cost]\"}]",
            serializer.serializeCalculatedFields(List.of(
                new RVDataModelCalculatedField("Margin", RVDashboardDataType.Number, "[Sales]-[Cost]"))));
        // For measures a null expression is written as null, while a null description is left out.
        assertEquals("[{\"name\":\"Total\",\"expression\":\"Sum(Sales)\"},{\"name\":\"Avg\",\"expression\":null,\"description\":\"d\"}]",
            serializer.serializeMeasures(List.of(new RVDataModelMeasure("Total", "Sum(Sales)", null),
                new RVDataModelMeasure("Avg", null, "d"))));
    }

    @Test
    void editSchemaRequestCarriesTheItemAndTheSchema() throws Exception {
        var dsSerializer = new DashboardDataSourceSerializer();
        var itemSerializer = new DataSourceItemSerializer(dsSerializer);
        var item = new RVMySqlDataSourceItem(new io.drasanex.core.data.RVMySqlDataSource());
        item.setTable("orders");
        var request = serializer.deserializeEditSchemaRequest("{\"dataSourceItem\":" + itemSerializer.serialize(item)
            + ",\"schema\":[{\"name\":\"Region\",\"type\":\"String\"}]}", itemSerializer);
        assertEquals("orders", ((RVMySqlDataSourceItem) request.dataSourceItem).getTable());
        assertEquals("Region", request.schema.get(0).getName());
        // Without a schema key the request gets an empty schema list, not null.
        assertEquals(0, serializer.deserializeEditSchemaRequest("{\"dataSourceItem\":" + itemSerializer.serialize(item) + "}",
            itemSerializer).schema.size());
    }
}
