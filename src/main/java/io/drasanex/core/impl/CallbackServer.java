/*
 * Runs an HTTP endpoint on a port the operating system picks, which the engine calls back into;
 * each call is turned into a call on one of the host's providers or plugin callbacks, and the
 * result is written back. start builds and starts the Jetty server and returns its local port. The
 * engine later reports its own port on /lifecycle-ready, which completes engineReadyFuture so that
 * waitForEngineReady can return it. The DrasaNex-RequestId header selects the user context, either
 * from the shared userContexts map or from the system user context provider. start must run before
 * waitForEngineReady, cancelEngineReadyWait or stop, because it creates both the future and the
 * server.
 */
package io.drasanex.core.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.IRVDashboardProvider;
import io.drasanex.core.IRVSystemUserContextProvider;
import io.drasanex.core.IRVUserContext;
import io.drasanex.core.RevealPlugin;
import io.drasanex.core.RevealPluginCallback;
import io.drasanex.core.RevealSettings;
import io.drasanex.core.data.IRVAuthenticationProvider;
import io.drasanex.core.data.IRVDataModelProvider;
import io.drasanex.core.data.IRVDataProvider;
import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.IRVDataSourceProvider;
import io.drasanex.core.data.IRVInMemoryData;
import io.drasanex.core.data.IRVObjectFilter;
import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVDataModelCalculatedField;
import io.drasanex.core.data.RVDataModelField;
import io.drasanex.core.data.RVDataModelMeasure;
import io.drasanex.core.data.RVDataSourceItem;
import io.drasanex.core.data.RVInMemoryDataSourceItem;
import io.drasanex.core.data.RVSchemaColumn;
import io.drasanex.core.impl.serializers.CredentialSerializer;
import io.drasanex.core.impl.serializers.DashboardDataSourceSerializer;
import io.drasanex.core.impl.serializers.DataModelSerializer;
import io.drasanex.core.impl.serializers.DataSourceItemSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.MultiMap;
import org.eclipse.jetty.util.UrlEncoded;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Local Jetty server the engine calls back into. Each request must carry the shared secret in
 * DrasaNex-Auth and is dispatched by URL path to the matching provider. Every handled path returns
 * true and completes the callback exactly once, either directly or through Content.Sink.write.
 */
class CallbackServer {
    /**
     * A callback that carries this value in DrasaNex-RequestId is served with the system
     * provider's user context instead of a lookup in userContexts.
     */
    private static final String SYSTEM_REQUEST_ID = "SYSTEM_USER_REQUEST";
    private static final Logger log = LoggerFactory.getLogger(CallbackServer.class);

    /**
     * One mapper is reused by every request, both for the filter result list and for in-memory
     * data output.
     */
    private static final ObjectMapper simpleObjectMapper = new ObjectMapper();

    /**
     * Created again on each start call. It is completed normally by /lifecycle-ready with the
     * engine's port, or exceptionally by cancelEngineReadyWait. It stays null until start runs.
     */
    private CompletableFuture<Integer> engineReadyFuture;
    private final IRVAuthenticationProvider authenticationProvider;
    private final IRVDashboardProvider dashboardProvider;
    private final IRVDataSourceProvider dataSourceProvider;
    private final IRVDataProvider dataProvider;
    private final IRVObjectFilter objectFilter;
    private final IRVDataModelProvider dataModelProvider;
    /**
     * Keyed by the DrasaNex-RequestId header value. This class only reads it, and a lookup miss
     * passes a null context to the provider.
     */
    private final ConcurrentMap<String, IRVUserContext> userContexts;
    /**
     * Compared by exact string equality with the header value, so a request with no DrasaNex-Auth
     * header never matches.
     */
    private final String callbackAuth;
    private final IRVSystemUserContextProvider systemUserContextProvider;
    /**
     * Maps plugin name to callback name to handler. It is built once in the constructor from the
     * settings' plugin list.
     */
    private final Map<String, Map<String, RevealPluginCallback>> pluginCallbacks;

    private final CredentialSerializer credentialSerializer = new CredentialSerializer();
    private final DashboardDataSourceSerializer dataSourceSerializer = new DashboardDataSourceSerializer();
    /**
     * Built from dataSourceSerializer, so that field must already be set; Java runs field
     * initializers in declaration order, and this order keeps that true.
     */
    private final DataSourceItemSerializer dataSourceItemSerializer = new DataSourceItemSerializer(dataSourceSerializer);
    private final DataModelSerializer dataModelSerializer = new DataModelSerializer();

    private Server server;

    /**
     * Stores references only. A null dashboard, data source, data, authentication, data model or
     * system user context provider is handled by its route: the dashboard routes reply 404, the
     * others reply 200 with an empty body, and the system context becomes null.
     */
    CallbackServer(RevealSettings settings, IRVAuthenticationProvider authenticationProvider, IRVDashboardProvider dashboardProvider, IRVDataSourceProvider dataSourceProvider, IRVDataProvider dataProvider, IRVObjectFilter objectFilter, IRVDataModelProvider dataModelProvider, ConcurrentMap<String, IRVUserContext> userContexts, String callbackAuth, IRVSystemUserContextProvider systemUserContextProvider) {
        this.userContexts = userContexts;
        this.authenticationProvider = authenticationProvider;
        this.dashboardProvider = dashboardProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dataProvider = dataProvider;
        this.objectFilter = objectFilter;
        this.dataModelProvider = dataModelProvider;
        this.callbackAuth = callbackAuth;
        this.systemUserContextProvider = systemUserContextProvider;
        this.pluginCallbacks = buildPluginCallbacks(settings);
    }

    /**
     * Builds a fresh server with one connector, sets the handler, starts it, and returns the port
     * the connector actually bound to.
     */
    int start() throws Exception {
        Server callbackServer = new Server();
        ServerConnector callbackServerConnector = new ServerConnector(callbackServer);
        callbackServerConnector.setPort(0); //auto select port
        callbackServer.addConnector(callbackServerConnector);

        // The future is created before the server starts, so a /lifecycle-ready callback that
        // arrives as soon as the connector listens already finds it.
        this.engineReadyFuture = new CompletableFuture<>();

        Handler callbackHandler = new Handler.Abstract() {
            @Override
            public boolean handle(Request request, Response response, Callback callback) throws IOException {
                String path = request.getHttpURI().getPath();
                IRVUserContext userContext = null;
                // A missing header leaves userContext null, and an id absent from userContexts
                // also yields null; providers receive that null as their context.
                String requestId = request.getHeaders().get("DrasaNex-RequestId");
                if (SYSTEM_REQUEST_ID.equals(requestId)) {
                    userContext = resolveSystemUserContext();
                } else if (requestId != null) {
                    userContext = userContexts.get(requestId);
                }
                // The check fails when the header is absent, because equals(null) is false. The
                // reply is then 404 with no body, and no route is tried.
                if (!callbackAuth.equals(request.getHeaders().get("DrasaNex-Auth"))) {
                    log.error("We've received an unauthenticated callback request");
                    response.setStatus(404);
                    callback.succeeded();
                    return true;
                }
                if ("/lifecycle-ready".equals(path)) {
                    MultiMap<String> queryParameters = getQueryParameters(request);
                    // The engine's port is the first value of the port query parameter; for
                    // example, ?port=5123 completes the future with 5123. complete has no effect
                    // if the future was already completed or cancelled.
                    int enginePort = Integer.parseInt(queryParameters.get("port").get(0));
                    engineReadyFuture.complete(enginePort);
                    callback.succeeded();
                    return true;
                }
                if ("/dashboard-provider".equals(path)) {
                    if (dashboardProvider == null) {
                        response.setStatus(404);
                        callback.succeeded();
                        return true;
                    }
                    MultiMap<String> queryParameters = getQueryParameters(request);
                    String dashboardId = queryParameters.getString("dashboardId");
                    // try-with-resources closes the provider's stream after it has been copied. A
                    // null resource is allowed there and is mapped to 404 below.
                    try (InputStream dashboardStream = dashboardProvider.getDashboard(userContext, dashboardId)) {
                        if (dashboardStream == null) {
                            response.setStatus(404);
                        } else {
                            response.setStatus(200);
                            response.getHeaders().put("Content-Type", "application/octet-stream");
                            // Use Content.Sink to write the response
                            try (OutputStream out = Content.Sink.asOutputStream(response)) {
                                // The whole dashboard is copied into the response before
                                // callback.succeeded runs.
                                dashboardStream.transferTo(out);
                            }
                        }
                        // Reached by both the 404 branch and the 200 branch, after the stream has
                        // been fully written.
                        callback.succeeded();
                    }
                    return true;
                }
                if (path.equals("/datasource-item-provider")) {
                    String responseBody = null;
                    if (dataSourceProvider != null) {
                        // The body holds the serialized item, and the query holds only the
                        // dashboard id.
                        RVDataSourceItem sdkDSI = readDataSourceItem(request);

                        MultiMap<String> queryParameters = getQueryParameters(request);
                        String dashboardId = queryParameters.getString("dashboardId");

                        // A null result means no replacement. The reply is then 200 with an empty
                        // body, unlike the 404 the dashboard routes use.
                        RVDataSourceItem newSdkDSI = dataSourceProvider.changeDataSourceItem(userContext, dashboardId, sdkDSI);
                        if (newSdkDSI != null) {
                            responseBody = dataSourceItemSerializer.serialize(newSdkDSI);
                        }
                    }
                    response.setStatus(200);
                    if (responseBody != null) {
                        response.getHeaders().put("Content-Type", "application/javascript");
                        Content.Sink.write(response, true, responseBody, callback);
                    } else {
                        callback.succeeded();
                    }
                    return true;
                }
                if (path.equals("/datasource-provider")) {
                    String responseBody = null;
                    if (dataSourceProvider != null) {
                        // The body is a serialized data source. When the provider returns null,
                        // the same empty 200 reply is sent.
                        RVDashboardDataSource sdkDS = readDashboardDataSource(request);
                        RVDashboardDataSource newSdkDS = dataSourceProvider.changeDataSource(userContext, sdkDS);
                        if (newSdkDS != null) {
                            responseBody = dataSourceSerializer.serialize(newSdkDS);
                        }
                    }
                    response.setStatus(200);
                    if (responseBody != null) {
                        response.getHeaders().put("Content-Type", "application/javascript");
                        Content.Sink.write(response, true, responseBody, callback);
                    } else {
                        callback.succeeded();
                    }
                    return true;
                }
                // The body is the in-memory item; the reply is its data, schema and rows.
                if (path.equals("/data-provider")) {
                    String responseBody = null;
                    if (dataProvider != null) {
                        RVInMemoryDataSourceItem sdkDSI = (RVInMemoryDataSourceItem) readDataSourceItem(request);
                        // When getData returns null, the reply is 200 with no body. Otherwise the
                        // body has the JSON shape that serializeInMemoryData documents.
                        IRVInMemoryData data = dataProvider.getData(userContext, sdkDSI);
                        if (data != null) {
                            responseBody = serializeInMemoryData(data);
                        }
                    }
                    response.setStatus(200);
                    if (responseBody != null) {
                        response.getHeaders().put("Content-Type", "application/javascript");
                        Content.Sink.write(response, true, responseBody, callback);
                    } else {
                        callback.succeeded();
                    }
                    return true;
                }
                if (path.equals("/dashboard-storage-provider")) {
                    if (dashboardProvider == null) {
                        response.setStatus(404);
                        callback.succeeded();
                        return true;
                    }
                    MultiMap<String> queryParameters = getQueryParameters(request);
                    String dashboardId = queryParameters.getString("dashboardId");

                    // Besides a missing provider, only an IOException while reading the body or
                    // saving maps to 404. Other exceptions propagate out of handle.
                    try (InputStream in = Request.asInputStream(request)) {
                        // The request body is passed to the provider as a stream;
                        // try-with-resources closes it after saveDashboard returns or throws.
                        dashboardProvider.saveDashboard(userContext, dashboardId, in);
                    } catch (IOException e) {
                        response.setStatus(404);
                        callback.succeeded();
                        return true;
                    }
                    // Status 200 is set only after saveDashboard has returned without an
                    // exception.
                    response.setStatus(200);
                    callback.succeeded();
                    return true;
                }


                if (path.equals("/authentication-provider")) {
                    String responseBody = null;
                    if (authenticationProvider != null) {
                        RVDashboardDataSource sdkDS = readDashboardDataSource(request);
                        // The data source in the body is the one credentials are asked for. A null
                        // credential gives 200 with no body.
                        IRVDataSourceCredential cred = authenticationProvider.resolveCredentials(userContext, sdkDS);
                        if (cred != null) {
                            responseBody = credentialSerializer.serialize(cred);
                        }
                    }
                    response.setStatus(200);
                    if (responseBody != null) {
                        response.getHeaders().put("Content-Type", "application/javascript");
                    Content.Sink.write(response, true, responseBody, callback);
                   } else {
                    callback.succeeded();
                }
                return true;
            }

                if (path.equals("/dsi-list-filter")) {
                    // The body is a JSON list of items. The reply is a JSON array of booleans,
                    // where each entry is the filter result for the item at the same index; for
                    // example, three items give three booleans in input order.
                    String requestBody = Content.Source.asString(request);
                    List<RVDataSourceItem> dsiList = dataSourceItemSerializer.deserializeList(requestBody);
                    var result = new ArrayList<Boolean>();
                    for (RVDataSourceItem dsi : dsiList) {
                        boolean filtered = objectFilter.filter(userContext, dsi);
                        result.add(filtered);
                    }
                    response.setStatus(200);
                    response.getHeaders().put("Content-Type", "application/javascript");
                    // A List<Boolean> serializes as a plain JSON array such as [true,false].
                    Content.Sink.write(response, true, simpleObjectMapper.writeValueAsString(result), callback);
                    return true;
                }

                if (path.equals("/data-model-edit-schema")) {
                    String responseBody = null;
                    if (dataModelProvider != null) {
                        String requestBody = Content.Source.asString(request);
                        var editSchemaRequest = dataModelSerializer.deserializeEditSchemaRequest(requestBody, dataSourceItemSerializer);

                        // join blocks this request thread until the provider's future completes. A
                        // failed future throws CompletionException out of handle.
                        List<RVDataModelField> editedSchema = dataModelProvider.editSchema(editSchemaRequest.dataSourceItem, editSchemaRequest.schema, userContext).join();
                        if (editedSchema != null) {
                            responseBody = dataModelSerializer.serializeFields(editedSchema);
                        }
                    }
                    response.setStatus(200);
                    if (responseBody != null) {
                        response.getHeaders().put("Content-Type", "application/javascript");
                        Content.Sink.write(response, true, responseBody, callback);
                    } else {
                        callback.succeeded();
                    }
                    return true;
                }

                if (path.equals("/data-model-get-calculated-fields")) {
                    String responseBody = null;
                    if (dataModelProvider != null) {
                        RVDataSourceItem sdkDSI = readDataSourceItem(request);
                        // join blocks here as well. A null list gives 200 with no body.
                        List<RVDataModelCalculatedField> calcFields = dataModelProvider.getCalculatedFields(sdkDSI, userContext).join();
                        if (calcFields != null) {
                            responseBody = dataModelSerializer.serializeCalculatedFields(calcFields);
                        }
                    }
                    response.setStatus(200);
                    if (responseBody != null) {
                        response.getHeaders().put("Content-Type", "application/javascript");
                        Content.Sink.write(response, true, responseBody, callback);
                    } else {
                        callback.succeeded();
                    }
                    return true;
                }

                if (path.equals("/data-model-get-measures")) {
                    String responseBody = null;
                    if (dataModelProvider != null) {
                        RVDataSourceItem sdkDSI = readDataSourceItem(request);
                        // Same flow as calculated fields: join blocks here, and a null list gives
                        // an empty 200.
                        List<RVDataModelMeasure> measures = dataModelProvider.getMeasures(sdkDSI, userContext).join();
                        if (measures != null) {
                            responseBody = dataModelSerializer.serializeMeasures(measures);
                        }
                    }
                    response.setStatus(200);
                    if (responseBody != null) {
                        response.getHeaders().put("Content-Type", "application/javascript");
                        Content.Sink.write(response, true, responseBody, callback);
                    } else {
                        callback.succeeded();
                    }
                    return true;
                }

                // Every path under /plugin/ goes to the plugin table. handlePluginCallback
                // completes the callback itself, possibly later and on another thread.
                if (path.startsWith("/plugin/")) {
                    handlePluginCallback(path, request, response, callback, userContext);
                    return true;
                }

                // Any authenticated path not matched above gets 400 with no body.
                response.setStatus(400);
                callback.succeeded();

                return true;
            }
        };

        callbackServer.setHandler(callbackHandler);
        // Starting the server binds the connector, so getLocalPort below returns the real chosen
        // port.
        callbackServer.start();
        this.server = callbackServer;

        return callbackServerConnector.getLocalPort();
    }

    /**
     * Blocks until /lifecycle-ready completes the future and then returns the engine's port. If
     * cancelEngineReadyWait ran first, it throws ExecutionException wrapping a RuntimeException
     * that carries the given reason.
     */
    int waitForEngineReady() throws ExecutionException, InterruptedException {
        return engineReadyFuture.get();
    }

    /**
     * Returns false if the future was already completed, for example because the ready callback
     * arrived first; in that case waitForEngineReady still returns the port.
     */
    boolean cancelEngineReadyWait(String reason) {
       return engineReadyFuture.completeExceptionally(new RuntimeException(reason));
    }

     void stop() throws Exception {
        // server is assigned only at the end of a successful start.
        this.server.stop();
    }

    private static MultiMap<String> getQueryParameters(Request request) {
        // Decodes the raw query string as UTF-8 into a multimap, so a repeated key keeps every
        // value.
        MultiMap<String> map = new MultiMap<>();
        UrlEncoded.decodeTo(request.getHttpURI().getQuery(), map, StandardCharsets.UTF_8);
        return map;
    }

    private RVDashboardDataSource readDashboardDataSource(Request request) throws IOException {
        // The whole body is read as a string and then deserialized. A request body can be consumed
        // only once, so each route reads it at most once.
        String requestBody = Content.Source.asString(request);
        return dataSourceSerializer.deserialize(requestBody);
    }

    private RVDataSourceItem readDataSourceItem(Request request) throws IOException {
        // Same as readDashboardDataSource, but parsed as a data source item. The result's concrete
        // type is whatever the deserializer produces.
        String requestBody = Content.Source.asString(request);
        return dataSourceItemSerializer.deserialize(requestBody);
    }

    /**
     * Writes {"schema":[{"name","label","type"}, ...], "data":[[row values], ...]}, the type by its
     * enum name.
     */
    private static String serializeInMemoryData(IRVInMemoryData data) throws IOException {
        ObjectNode root = simpleObjectMapper.createObjectNode();
        ArrayNode schema = root.putArray("schema");
        for (RVSchemaColumn column : data.getSchema()) {
            // A null column type is written as JSON null instead of calling name() on it.
            schema.addObject()
                .put("name", column.getName())
                .put("label", column.getLabel())
                .put("type", column.getType() == null ? null : column.getType().name());
        }
        ArrayNode rows = root.putArray("data");
        for (Iterable<Object> row : data.getData()) {
            ArrayNode values = rows.addArray();
            // addPOJO lets the mapper write each cell by its runtime type; for example, a row
            // holding 1 and "a" is written as [1,"a"].
            row.forEach(values::addPOJO);
        }
        return simpleObjectMapper.writeValueAsString(root);
    }

    private void handlePluginCallback(String path, Request request, Response response, Callback callback, IRVUserContext userContext) throws IOException {
        // The split limit is 4, so "/plugin/charts/export/pdf" gives "", "plugin", "charts",
        // "export/pdf", and the callback name can contain slashes. "/plugin/charts" gives only
        // three parts and is answered with 400.
        String[] parts = path.split("/", 4);
        if (parts.length < 4 || parts[2].isBlank() || parts[3].isBlank()) {
            response.setStatus(400);
            Content.Sink.write(response, true, "Invalid plugin callback path, expected /plugin/{pluginName}/{callbackName}", callback);
            return;
        }

        String pluginName = parts[2];
        String callbackName = parts[3];
        // An unknown plugin falls back to an empty map, so a missing plugin and a missing callback
        // both reach the null check below.
        RevealPluginCallback handler = pluginCallbacks.getOrDefault(pluginName, Map.of()).get(callbackName);

        if (handler == null) {
            log.warn("No handler registered for plugin callback: {}/{}", pluginName, callbackName);
            response.setStatus(400);
            Content.Sink.write(response, true, "Plugin callback not found: " + pluginName + "/" + callbackName, callback);
            return;
        }

        // The body is read on the request thread before the handler is invoked.
        String requestBody = Content.Source.asString(request);
        CompletableFuture<String> responseFuture;
        // A synchronous throw from invoke is reported exactly like a failed future: status 500
        // with the cause's message.
        try {
            responseFuture = handler.invoke(userContext, requestBody);
        } catch (Exception e) {
            writePluginCallbackError(pluginName, callbackName, response, callback, e);
            return;
        }
        // A null future is treated as success with an empty body.
        if (responseFuture == null) {
            responseFuture = CompletableFuture.completedFuture("");
        }
        // whenComplete can run on whichever thread completes the future, so the response may be
        // written after handle has already returned true. The exchange stays open until the
        // callback is completed.
        responseFuture.whenComplete((responseBody, error) -> {
            if (error != null) {
                writePluginCallbackError(pluginName, callbackName, response, callback, error);
                return;
            }

            response.setStatus(200);
            response.getHeaders().put("Content-Type", "text/plain");
            Content.Sink.write(response, true, responseBody == null ? "" : responseBody, callback);
        });
    }

    private IRVUserContext resolveSystemUserContext() {
        return systemUserContextProvider == null ? null : systemUserContextProvider.getUserContext();
    }

    private void writePluginCallbackError(String pluginName, String callbackName, Response response, Callback callback, Throwable error) {
        // Replaces the error with its direct cause when one is set, which strips one level of
        // wrapping such as a CompletionException. The log and the 500 body then show the inner
        // exception's message.
        Throwable cause = error.getCause() != null ? error.getCause() : error;
        log.error("Plugin callback {}/{} failed", pluginName, callbackName, cause);
        response.setStatus(500);
        Content.Sink.write(response, true, "Plugin callback failed: " + cause.getMessage(), callback);
    }

    /**
     * Plugins with no callbacks are left out. If two plugins share a name, the later one's map
     * replaces the earlier one's.
     */
    private static Map<String, Map<String, RevealPluginCallback>> buildPluginCallbacks(RevealSettings settings) {
        HashMap<String, Map<String, RevealPluginCallback>> handlers = new HashMap<>();
        for (RevealPlugin plugin : settings.getPlugins()) {
            if (!plugin.getCallbacks().isEmpty()) {
                handlers.put(plugin.getName(), plugin.getCallbacks());
            }
        }
        return handlers;
    }

}
