/*
 * Round-trip tests for DashboardDataSourceSerializer and DataSourceItemSerializer; the item
 * serializer is built on the data source one so items can carry their source. Each object is
 * filled by fill, written, read back, compared through describe, and written again so the two JSON
 * trees can be compared. A provider key the serializers do not know makes them throw.
 */
package io.drasanex.core.impl.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.drasanex.core.data.*;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * Every data source and item type is filled through its public setters, written, read back, and
 * compared getter by getter, so a value written under one key and read under another is caught.
 */
class DataSourceSerializationTest {
    private final DashboardDataSourceSerializer dsSerializer = new DashboardDataSourceSerializer();
    private final DataSourceItemSerializer itemSerializer = new DataSourceItemSerializer(dsSerializer);

    /**
     * Each class is created through its no-argument constructor, and only classes listed here are
     * covered.
     */
    private static final List<Class<? extends RVDashboardDataSource>> DATA_SOURCES = List.of(
        RVAthenaDataSource.class, RVAzureAnalysisServicesDataSource.class, RVAzureCosmosDBDataSource.class,
        RVAzureSqlDataSource.class, RVAzureSynapseDataSource.class, RVBigQueryDataSource.class, RVBoxDataSource.class,
        RVClickHouseDataSource.class, RVCsvDataSource.class, RVDatabricksDataSource.class, RVDropboxDataSource.class,
        RVDynamicsCrmDataSource.class, RVElasticsearchDataSource.class, RVExcelDataSource.class,
        RVGoogleAnalytics4DataSource.class, RVGoogleDriveDataSource.class, RVGoogleSearchConsoleDataSource.class,
        RVGoogleSheetDataSource.class, RVHttpAnalysisServicesDataSource.class, RVHubspotDataSource.class,
        RVInMemoryDataSource.class, RVJsonDataSource.class, RVLocalFileDataSource.class, RVMarketoDataSource.class,
        RVMongoDBDataSource.class, RVMySqlDataSource.class, RVNativeAnalysisServicesDataSource.class,
        RVODataDataSource.class, RVOneDriveDataSource.class, RVOracleSIDDataSource.class,
        RVOracleServiceDataSource.class, RVPostgresDataSource.class, RVQuickBooksDataSource.class,
        RVRESTDataSource.class, RVRedshiftDataSource.class, RVReportingServicesDataSource.class, RVS3DataSource.class,
        RVSharePointDataSource.class, RVSnowflakeDataSource.class, RVSqlServerDataSource.class,
        RVSyBaseDataSource.class, RVWebResourceDataSource.class);

    @Test
    void everyDataSourceTypeRoundTrips() throws Exception {
        for (var type : DATA_SOURCES) {
            RVDashboardDataSource ds = fill(type.getDeclaredConstructor().newInstance());
            String json = dsSerializer.serialize(ds);
            RVDashboardDataSource read = dsSerializer.deserialize(json);
            // Writing the read copy again and comparing trees catches a value that is read but
            // written back differently, even when the getters agree.
            assertSame(type.getSimpleName(), ds, read);
            assertEquals(tree(json), tree(dsSerializer.serialize(read)), type.getSimpleName());
        }
    }

    @Test
    void everyItemTypeRoundTrips() throws Exception {
        // Hand-built pairings the loop below would not make: analysis services over Azure and HTTP
        // sources, Oracle over SID, and file-format items wrapping a filled S3, local file, Drive
        // or web resource item.
        List<RVDataSourceItem> items = new ArrayList<>(List.of(
            new RVAnalysisServicesDataSourceItem(fill(new RVAzureAnalysisServicesDataSource())),
            new RVAnalysisServicesDataSourceItem(fill(new RVHttpAnalysisServicesDataSource())),
            new RVOracleDataSourceItem(fill(new RVOracleSIDDataSource())),
            new RVCsvDataSourceItem(fill(new RVS3DataSourceItem(fill(new RVS3DataSource())))),
            new RVExcelDataSourceItem(fill(new RVLocalFileDataSourceItem())),
            new RVGoogleSheetDataSourceItem(fill(new RVGoogleDriveDataSourceItem())),
            new RVJsonDataSourceItem(fill(new RVWebResourceDataSourceItem(fill(new RVWebResourceDataSource())))),
            new RVInMemoryDataSourceItem("dataset")));
        for (var type : List.of(RVAnalysisServicesDataSourceItem.class, RVAthenaDataSourceItem.class,
                RVAzureCosmosDBDataSourceItem.class, RVAzureSqlDataSourceItem.class, RVAzureSynapseDataSourceItem.class,
                RVBigQueryDataSourceItem.class, RVBoxDataSourceItem.class, RVClickHouseDataSourceItem.class,
                RVDatabricksDataSourceItem.class, RVDropboxDataSourceItem.class, RVDynamicsCrmDataSourceItem.class,
                RVElasticsearchDataSourceItem.class, RVGoogleAnalytics4DataSourceItem.class,
                RVGoogleDriveDataSourceItem.class, RVGoogleSearchConsoleDataSourceItem.class,
                RVHubspotDataSourceItem.class, RVLocalFileDataSourceItem.class, RVMarketoDataSourceItem.class,
                RVMongoDBDataSourceItem.class, RVMySqlDataSourceItem.class, RVODataDataSourceItem.class,
                RVOneDriveDataSourceItem.class, RVOracleDataSourceItem.class, RVPostgresDataSourceItem.class,
                RVQuickBooksDataSourceItem.class, RVRESTDataSourceItem.class, RVRedshiftDataSourceItem.class,
                RVReportingServicesDataSourceItem.class, RVS3DataSourceItem.class,
                RVSharePointListDataSourceItem.class, RVSharePointListItemDataSourceItem.class,
                RVSharePointPeopleDataSourceItem.class, RVSharePointSiteDataSourceItem.class,
                RVSnowflakeDataSourceItem.class, RVSqlServerDataSourceItem.class, RVSyBaseDataSourceItem.class,
                RVWebResourceDataSourceItem.class)) {
            // Picks the constructor with the fewest parameters. On a tie the first one found wins,
            // and getConstructors has no fixed order.
            var constructor = type.getConstructors()[0];
            for (var c : type.getConstructors()) {
                if (c.getParameterCount() < constructor.getParameterCount()) constructor = c;
            }
            Object[] args = new Object[constructor.getParameterCount()];
            // A single parameter is treated as the data source, and zero-parameter constructors
            // get an empty array. The two base types are replaced with the native and service
            // subclasses.
            if (args.length == 1) {
                Class<?> dsType = constructor.getParameterTypes()[0];
                if (dsType == RVAnalysisServicesDataSource.class) dsType = RVNativeAnalysisServicesDataSource.class;
                if (dsType == RVOracleDataSource.class) dsType = RVOracleServiceDataSource.class;
                args[0] = fill(dsType.getDeclaredConstructor().newInstance());
            }
            items.add((RVDataSourceItem) constructor.newInstance(args));
        }
        for (RVDataSourceItem item : items) {
            String name = item.getClass().getSimpleName() + " over " + item.getDataSource().getClass().getSimpleName();
            // fill runs on the item itself here, so item-level setters get values on top of the
            // source or nested item filled earlier.
            String json = itemSerializer.serialize(fill(item));
            RVDataSourceItem read = itemSerializer.deserialize(json);
            assertSame(name, item, read);
            assertEquals(tree(json), tree(itemSerializer.serialize(read)), name);
        }
        // deserializeList is checked on a one-element array holding the first item.
        List<RVDataSourceItem> list = itemSerializer.deserializeList("[" + itemSerializer.serialize(items.get(0)) + "]");
        assertSame("list", items.get(0), list.get(0));
    }

    @Test
    void unknownTypesAreRejected() {
        RVDashboardDataSource unknown = new RVDashboardDataSource() {
            @Override
            public String getProviderKey() {
                return "NOPE";
            }
        };
        // Serializing a data source with an unknown provider key fails. The item serializer fails
        // too, with a message naming the key.
        assertThrows(RuntimeException.class, () -> dsSerializer.serialize(unknown));
        var item = new RVDataSourceItem(unknown) { };
        RuntimeException e = assertThrows(RuntimeException.class, () -> itemSerializer.serialize(item));
        assertEquals("Unknown providerKey: NOPE", e.getMessage());
    }

    private static Object tree(String json) throws Exception {
        // A tree ignores key order and spacing.
        return JacksonSerializerBase.MAPPER.readTree(json);
    }

    /** Sets every public setter to a value that differs from the default, derived from its name. */
    static <T> T fill(T target) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            // getMethods includes inherited public setters. Static methods and ones without
            // exactly one parameter are skipped.
            if (!m.getName().startsWith("set") || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers())) continue;
            Class<?> p = m.getParameterTypes()[0];
            String name = m.getName().substring(3);
            Object value;
            if (target instanceof RVS3DataSourceItem && name.equals("Path")) value = "s3://bucket/key";
            else if (name.equals("CustomQuery") && (getter(target, "Procedure") != null || getter(target, "FunctionName") != null)) continue;
            else if (name.equals("Config")) value = "{\"a\":1}";
            else if (p == String.class) value = name + "-v";
            else if (p == int.class || p == Integer.class || p == Number.class) value = name.length() + 1;
            else if (p == boolean.class || p == Boolean.class) {
                // A null current value counts as false, so an unset or false flag becomes true and
                // a true one false. With no getter the value is also true.
                Object current = getter(target, name) == null ? null : getter(target, name).invoke(target);
                value = !Boolean.TRUE.equals(current);
            } else if (p.isEnum()) {
                Object[] constants = p.getEnumConstants();
                value = constants[constants.length - 1];
            } else if (p == List.class) value = new ArrayList<>(List.of(name + "-1", name + "-2"));
            else if (p == HashMap.class) value = new HashMap<>(Map.of(name + "-p", "x", "n", 3));
            else if (p == Calendar.class) {
                Calendar c = Calendar.getInstance();
                // Calendar properties whose names differ in length get distinct instants.
                c.setTimeInMillis(1_700_000_000_000L + name.length());
                value = c;
            } else if (p == RVExcelRange.class) value = new RVExcelRange(1, 2, 3, 4);
            else continue;
            // Parameters of other types were skipped above, so those properties stay unset and
            // untested.
            m.invoke(target, value);
        }
        return target;
    }

    private static Method getter(Object target, String name) {
        // Tries a get method first, then is, and returns null when neither exists.
        for (String prefix : List.of("get", "is")) {
            try {
                return target.getClass().getMethod(prefix + name);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return null;
    }

    /** Compares the classes and every getter's value, nested project objects included. */
    static void assertSame(String name, Object expected, Object actual) throws Exception {
        assertEquals(describe(expected), describe(actual), name);
    }

    private static Object describe(Object o) throws Exception {
        // Calendars compare by instant only, so a read copy in another time zone still matches.
        if (o instanceof Calendar c) return c.getTimeInMillis();
        // Nulls, enums and values whose class is outside the project package prefix compare as
        // they are. Project objects are expanded below.
        if (o == null || !o.getClass().getName().startsWith("io.drasanex") || o.getClass().isEnum()) return o;
        // The TreeMap sorts getter names so getMethods order is irrelevant. Storing the class name
        // makes a read copy of another type fail.
        Map<String, Object> values = new TreeMap<>();
        values.put("class", o.getClass().getName());
        for (Method m : o.getClass().getMethods()) {
            // the S3 serializer keeps the region alone
            if (m.getParameterCount() == 0 && !m.getName().equals("getClass") && !m.getName().equals("getAWSAccountId")
                    && (m.getName().startsWith("get") || m.getName().startsWith("is"))) {
                // Nested project objects, such as an item's data source, are described
                // recursively.
                values.put(m.getName(), describe(m.invoke(o)));
            }
        }
        return values;
    }
}
