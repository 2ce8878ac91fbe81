/*
 * Routes serialization and deserialization of dashboard data sources to a provider-specific
 * serializer chosen by provider key. A static block creates one instance of each serializer and
 * indexes them by getProviderKey(). serialize picks a serializer by the data source's provider
 * key, while deserialize passes the same lookup function to the static
 * JacksonDataSourceSerializer.deserialize.
 */
package io.drasanex.core.impl.serializers;

import io.drasanex.core.data.RVDashboardDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardDataSourceSerializer {

    /**
     * The map is unmodifiable once the static block finishes, and it is shared by all instances.
     */
    private static final Map<String, JacksonDataSourceSerializer<?>> serializersByProvider;

    static {
        List<JacksonDataSourceSerializer<?>> allSerializers = List.of(
            new AthenaDataSourceSerializer(),
            new BigQueryDataSourceSerializer(),
            new BoxDataSourceSerializer(),
            new CsvDataSourceSerializer(),
            new DropboxDataSourceSerializer(),
            new DynamicsCrmDataSourceSerializer(),
            new ElasticsearchDataSourceSerializer(),
            new AzureCosmosDBDataSourceSerializer(),
            new ExcelDataSourceSerializer(),
            new GoogleAnalytics4DataSourceSerializer(),
            new GoogleDriveDataSourceSerializer(),
            new GoogleSearchConsoleDataSourceSerializer(),
            new GoogleSheetDataSourceSerializer(),
            new HubspotDataSourceSerializer(),
            new InMemoryDataSourceSerializer(),
            new JsonDataSourceSerializer(),
            new LocalFileDataSourceSerializer(),
            new MarketoDataSourceSerializer(),
            new MongoDBDataSourceSerializer(),
            new ODataDataSourceSerializer(),
            new OneDriveDataSourceSerializer(),
            new QuickBooksDataSourceSerializer(),
            new RESTDataSourceSerializer(),
            new ReportingServicesDataSourceSerializer(),
            new S3DataSourceSerializer(),
            new SharePointDataSourceSerializer(),
            new WebResourceDataSourceSerializer(),
            new AzureAnalysisServicesDataSourceSerializer(),
            new AnalysisServicesDataSourceSerializer(),
            new ClickHouseDataSourceSerializer(),
            new DatabricksDataSourceSerializer(),
            new MySqlDataSourceSerializer(),
            new PostgresDataSourceSerializer(),
            new SnowflakeDataSourceSerializer(),
            new SqlServerDataSourceSerializer(),
            new AzureSqlDataSourceSerializer(),
            new AzureSynapseDataSourceSerializer(),
            new OracleDataSourceSerializer(),
            new RedshiftDataSourceSerializer(),
            new SyBaseDataSourceSerializer());

        Map<String, JacksonDataSourceSerializer<?>> byProvider = new HashMap<>();
        // HashMap.put overwrites existing keys, so if two serializers report the same provider
        // key, the one later in the list wins without any error.
        for (JacksonDataSourceSerializer<?> serializer : allSerializers) {
            byProvider.put(serializer.getProviderKey(), serializer);
        }
        // Map.copyOf gives an unmodifiable copy and throws on null keys, so a serializer reporting
        // a null provider key fails class initialization.
        serializersByProvider = Map.copyOf(byProvider);
    }

    public String serialize(RVDashboardDataSource dataSource) {
        JacksonDataSourceSerializer<?> serializer = serializersByProvider.get(dataSource.getProviderKey());
        if (serializer == null) {
            // An unregistered provider key produces a RuntimeException whose message names the
            // data source's runtime class.
            throw new RuntimeException("Unknown data source class: " + dataSource.getClass().getName());
        }

        return serializer.serializeToString(dataSource);
    }

    public RVDashboardDataSource deserialize(String json) throws IOException {
        // The method reference returns null for any provider key that is not registered.
        return JacksonDataSourceSerializer.deserialize(json, serializersByProvider::get);
    }

    /**
     * This package-private lookup returns null when no serializer is registered for the key.
     */
    JacksonDataSourceSerializer<?> getSerializerByProviderKey(String providerKey) {
        return serializersByProvider.get(providerKey);
    }
}
