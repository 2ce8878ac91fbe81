package io.drasanex.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.drasanex.core.data.IRVDataModelProvider;
import io.drasanex.core.data.IRVDataSourceProvider;
import io.drasanex.core.data.IRVInMemoryData;
import io.drasanex.core.data.RVBearerTokenDataSourceCredential;
import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVDashboardDataType;
import io.drasanex.core.data.RVDataModelCalculatedField;
import io.drasanex.core.data.RVDataModelField;
import io.drasanex.core.data.RVDataModelMeasure;
import io.drasanex.core.data.RVDataSourceItem;
import io.drasanex.core.data.RVInMemoryDataSourceItem;
import io.drasanex.core.data.RVMySqlDataSource;
import io.drasanex.core.data.RVMySqlDataSourceItem;
import io.drasanex.core.data.RVSchemaColumn;
import io.drasanex.core.data.RVSchemaColumnType;
import io.drasanex.core.impl.IHttpRequest;
import io.drasanex.core.impl.IHttpResponse;
import io.drasanex.core.impl.serializers.DashboardDataSourceSerializer;
import io.drasanex.core.impl.serializers.DataSourceItemSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every job of the SDK, through build() and the engine's stand-in from stubs/.
 */
class RevealServerTest {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final DashboardDataSourceSerializer DS_SERIALIZER = new DashboardDataSourceSerializer();
    private static final DataSourceItemSerializer ITEM_SERIALIZER = new DataSourceItemSerializer(DS_SERIALIZER);
    private static final User ANN = new User("ann");

    @TempDir
    static Path dashboards;
    private static IRevealServer server;

    record User(String id) implements IRVUserContext {
        public String getUserId() {
            return id;
        }

        public Map<String, Object> getProperties() {
            return Map.of();
        }
    }

    @BeforeAll
    static void start() {
        RevealPluginCallback echo = (user, data) -> CompletableFuture.completedFuture(user.getUserId() + ":" + data);
        RevealPluginCallback fail = (user, data) -> CompletableFuture.failedFuture(new IllegalStateException("boom"));
        server = new RevealServerBuilder()
            .setDashboardProvider(new RVDashboardProvider(dashboards.toString()))
            .setDataSourceProvider(new IRVDataSourceProvider() {
                public RVDashboardDataSource changeDataSource(IRVUserContext user, RVDashboardDataSource ds) {
                    ((RVMySqlDataSource) ds).setHost("db-of-" + user.getUserId());
                    return ds;
                }

                public RVDataSourceItem changeDataSourceItem(IRVUserContext user, String dashboardId, RVDataSourceItem item) {
                    item.setTitle(dashboardId + "/" + user.getUserId());
                    return item;
                }
            })
            .setAuthenticationProvider((user, ds) -> new RVBearerTokenDataSourceCredential("token-" + ds.getId(), user.getUserId()))
            .setObjectFilter((user, item) -> !"hidden".equals(item.getTitle()))
            .setDataModelProvider(new IRVDataModelProvider() {
                public CompletableFuture<List<RVDataModelCalculatedField>> getCalculatedFields(RVDataSourceItem item, IRequestContext user) {
                    return CompletableFuture.completedFuture(
                        List.of(new RVDataModelCalculatedField("Margin", RVDashboardDataType.Number, item.getTitle())));
                }

                public CompletableFuture<List<RVDataModelField>> editSchema(RVDataSourceItem item, List<RVDataModelField> fields, IRequestContext user) {
                    List<RVDataModelField> edited = new ArrayList<>(fields);
                    edited.add(new RVDataModelField("Added", RVDashboardDataType.Date));
                    return CompletableFuture.completedFuture(edited);
                }

                public CompletableFuture<List<RVDataModelMeasure>> getMeasures(RVDataSourceItem item, IRequestContext user) {
                    return CompletableFuture.completedFuture(List.of(new RVDataModelMeasure("Total", "Sum(Sales)", user.getUserId())));
                }
            })
            .addPlugin(new RevealPlugin("maps", "maps.dll", "Maps.Plugin", null, Map.of("echo", echo, "fail", fail)))
            .setSystemUserContextProvider(() -> new User("system"))
            .setDataProvider((user, item) -> !item.getDatasetId().equals("sales") ? null : new IRVInMemoryData() {
                public Iterable<RVSchemaColumn> getSchema() {
                    return List.of(new RVSchemaColumn("seller", "Seller", RVSchemaColumnType.TEXT),
                        new RVSchemaColumn("amount", "Amount", RVSchemaColumnType.NUMBER));
                }

                public Iterable<Iterable<Object>> getData() {
                    return List.of(List.of(user.getUserId(), 3), List.of("joe", 4.5));
                }
            })
            .build();
    }

    @AfterAll
    static void stop() throws Exception {
        server.shutdown();
    }

    /** The request and the response of one call to process(). */
    static final class Call implements IHttpRequest, IHttpResponse {
        private final String method;
        private final String path;
        private final String query;
        private final byte[] body;
        int status;
        final Map<String, String> headers = new java.util.HashMap<>();
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Call(String method, String pathAndQuery, String body) {
            this.method = method;
            String[] parts = pathAndQuery.split("\\?", 2);
            this.path = parts[0];
            this.query = parts.length > 1 ? parts[1] : null;
            this.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        }

        public String getMappingRelativePath() {
            return path;
        }

        public String getQueryString() {
            return query;
        }

        public String getMethod() {
            return method;
        }

        public Enumeration<String> getHeaderNames() {
            return Collections.enumeration(body == null ? List.of() : List.of("Content-Type"));
        }

        public Enumeration<String> getHeaders(String name) {
            return Collections.enumeration(body != null && name.equals("Content-Type") ? List.of("application/json") : List.of());
        }

        public long getContentLength() {
            return body == null ? -1 : body.length;
        }

        public InputStream getInputStream() {
            return body == null ? null : new ByteArrayInputStream(body);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void addHeader(String name, String value) {
            headers.put(name, value);
        }

        public OutputStream getOutputStream() {
            return out;
        }

        String text() {
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    static Call call(IRevealServer target, String method, String pathAndQuery, String body, IRVUserContext user) throws Exception {
        Call call = new Call(method, pathAndQuery, body);
        target.process(call, call, user).get(30, TimeUnit.SECONDS);
        return call;
    }

    private static Call call(String method, String pathAndQuery, String body) throws Exception {
        return call(server, method, pathAndQuery, body, ANN);
    }

    private static RVMySqlDataSourceItem item(String title) {
        RVMySqlDataSource ds = new RVMySqlDataSource();
        ds.setId("ds1");
        RVMySqlDataSourceItem item = new RVMySqlDataSourceItem(ds);
        item.setTitle(title);
        return item;
    }

    private static Set<ProcessHandle> children() {
        return ProcessHandle.current().children().collect(Collectors.toSet());
    }

    /** The one engine process started since {@code before} was taken. */
    private static ProcessHandle newEngine(Set<ProcessHandle> before) {
        Set<ProcessHandle> engines = children();
        engines.removeAll(before);
        assertEquals(1, engines.size());
        return engines.iterator().next();
    }

    @Test
    void dashboardsAreSavedAndLoaded() throws Exception {
        assertEquals(200, call("POST", "/dashboard-storage-provider?dashboardId=Sales%20Q1", "dashboard bytes").status);
        assertEquals("dashboard bytes", Files.readString(dashboards.resolve("Sales Q1.rdash")));
        Call loaded = call("GET", "/dashboard-provider?dashboardId=Sales%20Q1", null);
        assertEquals(200, loaded.status);
        assertEquals("dashboard bytes", loaded.text());
        assertEquals(404, call("GET", "/dashboard-provider?dashboardId=missing", null).status);
    }

    @Test
    void theDataSourceProviderChangesDataSourcesAndItems() throws Exception {
        Call ds = call("POST", "/datasource-provider", DS_SERIALIZER.serialize(item("t").getDataSource()));
        assertEquals("db-of-ann", ((RVMySqlDataSource) DS_SERIALIZER.deserialize(ds.text())).getHost());
        Call item = call("POST", "/datasource-item-provider?dashboardId=d1", ITEM_SERIALIZER.serialize(item("t")));
        assertEquals("d1/ann", ITEM_SERIALIZER.deserialize(item.text()).getTitle());
    }

    @Test
    void processCarriesTheUserContextToTheAuthenticationProvider() throws Exception {
        Call call = call(server, "POST", "/authentication-provider", DS_SERIALIZER.serialize(item("t").getDataSource()), new User("bob"));
        assertEquals(200, call.status);
        assertEquals(MAPPER.readTree("{\"type\":\"bearerToken\",\"token\":\"token-ds1\",\"userId\":\"bob\"}"), MAPPER.readTree(call.text()));
    }

    @Test
    void theDataProviderAnswersPerDatasetAndUser() throws Exception {
        Call call = call("POST", "/data-provider", ITEM_SERIALIZER.serialize(new RVInMemoryDataSourceItem("sales")));
        assertEquals(200, call.status);
        assertEquals(MAPPER.readTree("{\"schema\":[{\"name\":\"seller\",\"label\":\"Seller\",\"type\":\"TEXT\"},"
            + "{\"name\":\"amount\",\"label\":\"Amount\",\"type\":\"NUMBER\"}],\"data\":[[\"ann\",3],[\"joe\",4.5]]}"),
            MAPPER.readTree(call.text()));
        Call none = call("POST", "/data-provider", ITEM_SERIALIZER.serialize(new RVInMemoryDataSourceItem("other")));
        assertEquals(200, none.status);
        assertEquals("", none.text());
    }

    @Test
    void theObjectFilterAnswersPerItem() throws Exception {
        String list = "[" + ITEM_SERIALIZER.serialize(item("shown")) + "," + ITEM_SERIALIZER.serialize(item("hidden")) + "]";
        assertEquals("[true,false]", call("POST", "/dsi-list-filter", list).text());
    }

    @Test
    void theDataModelProviderAnswersTheThreePaths() throws Exception {
        String item = ITEM_SERIALIZER.serialize(item("Sales-Cost"));
        JsonNode schema = MAPPER.readTree(call("POST", "/data-model-edit-schema",
            "{\"dataSourceItem\":" + item + ",\"schema\":[{\"name\":\"Region\"}]}").text());
        assertEquals("Region,Added", schema.get(0).get("name").asText() + "," + schema.get(1).get("name").asText());
        assertEquals("Sales-Cost", MAPPER.readTree(call("POST", "/data-model-get-calculated-fields", item).text()).get(0).get("expression").asText());
        assertEquals("ann", MAPPER.readTree(call("POST", "/data-model-get-measures", item).text()).get(0).get("description").asText());
    }

    @Test
    void pluginCallbacksAnswerOrReportTheirFailure() throws Exception {
        Call echo = call("POST", "/plugin/maps/echo", "hello");
        assertEquals(200, echo.status);
        assertEquals("ann:hello", echo.text());
        Call fail = call("POST", "/plugin/maps/fail", "hello");
        assertEquals(500, fail.status);
        assertEquals("Plugin callback failed: boom", fail.text());
        assertEquals(400, call("POST", "/plugin/maps/none", "hello").status);
    }

    @Test
    void systemRequestsGetTheSystemUserContext() throws Exception {
        Call call = call("POST", "/system/authentication-provider", DS_SERIALIZER.serialize(item("t").getDataSource()));
        assertEquals("system", MAPPER.readTree(call.text()).get("userId").asText());
    }

    @Test
    void dashboardsExportToAFileAndToAStream() throws Exception {
        Files.write(dashboards.resolve("board.rdash"), new byte[] {1, 2, 3});
        PdfExportOptions options = new PdfExportOptions();
        options.setAuthor("Ann");
        Path target = dashboards.resolve("board.pdf");
        String path = server.getDashboardExporter().exportToPdf("board", target.toString(), ANN, options).get(30, TimeUnit.SECONDS);
        assertEquals(target.toString(), path);
        String content = Files.readString(target, StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("Format: Pdf\nOptions: {"), content);
        assertTrue(content.contains("\"Author\":\"Ann\"") && content.endsWith("\n\u0001\u0002\u0003"), content);
        try (InputStream in = server.getDashboardExporter().exportToCsv("board").get(30, TimeUnit.SECONDS)) {
            byte[] bytes = in.readAllBytes();
            assertEquals("Format: Csv\nOptions: null\n", new String(bytes, 0, bytes.length - 3, StandardCharsets.UTF_8));
            assertArrayEquals(new byte[] {1, 2, 3}, java.util.Arrays.copyOfRange(bytes, bytes.length - 3, bytes.length));
        }
    }

    @Test
    void aLicenceKeyStopsTheStartWithTheEnginesReason() {
        RuntimeException e = assertThrows(RuntimeException.class,
            () -> new RevealServerBuilder().addSettings(s -> s.setLicense("any key")).build());
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertEquals("The license key is missing or has expired.", cause.getMessage());
    }

    @Test
    void theCacheEncryptionPasswordReachesTheEngineOffItsCommandLine() throws Exception {
        Set<ProcessHandle> before = children();
        IRevealServer own = new RevealServerBuilder().addSettings(s -> {
            s.setCacheEncryptionEnabled(true);
            s.setCacheEncryptionPassword("pass-4321");
        }).build();
        String commandLine = newEngine(before).info().commandLine().orElseThrow();
        own.shutdown();
        assertTrue(commandLine.contains("callbacksPort") && !commandLine.contains("pass-4321"), commandLine);
    }

    @Test
    void aPartlyWrittenEngineFileIsExtractedAgain() throws Exception {
        byte[] engine;
        String version;
        try (InputStream in = getClass().getResourceAsStream("/RevealEnginePrg"); InputStream v = getClass().getResourceAsStream("/version")) {
            engine = in.readAllBytes();
            version = new String(v.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path extracted = Path.of(System.getProperty("java.io.tmpdir"), "drasanex", version, "RevealEnginePrg");
        Files.write(extracted, java.util.Arrays.copyOf(engine, engine.length / 2));
        new RevealServerBuilder().build().shutdown();
        assertArrayEquals(engine, Files.readAllBytes(extracted));
    }

    @Test
    void shutdownStopsTheEngine() throws Exception {
        Set<ProcessHandle> before = children();
        IRevealServer own = new RevealServerBuilder().build();
        ProcessHandle engine = newEngine(before);
        own.shutdown();
        engine.onExit().get(30, TimeUnit.SECONDS);
        assertFalse(engine.isAlive());
    }

    @Test
    void requestsGet503OnceTheEngineHasDied() throws Exception {
        Set<ProcessHandle> before = children();
        IRevealServer own = new RevealServerBuilder().setDashboardProvider(new RVDashboardProvider(dashboards.toString())).build();
        assertEquals(404, call(own, "GET", "/dashboard-provider?dashboardId=none", null, null).status);
        ProcessHandle engine = newEngine(before);
        engine.destroyForcibly();
        engine.onExit().get(30, TimeUnit.SECONDS);
        int status = 0;
        for (int i = 0; i < 100 && status != 503; i++) {
            Thread.sleep(50);
            status = call(own, "GET", "/dashboard-provider?dashboardId=none", null, null).status;
        }
        assertEquals(503, status);
        own.shutdown();
    }
}
