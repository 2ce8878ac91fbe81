/*
 * Starts and fronts the engine. Construction brings up the callback server and then the engine
 * process, which is given the callback port and a shared secret. It then waits for the engine's
 * port before building the EngineClient that forwards requests. Each process() call gets a fresh
 * request id, and while the request runs its user context sits in a map shared with the callback
 * server. An engine exit during startup stops the callback server, while a later exit marks the
 * service unavailable. shutdown() sets stopping first, so the exit that processMan.stop() causes
 * is not treated as an error.
 */
package io.drasanex.core.impl;

import io.drasanex.core.IDashboardExporter;
import io.drasanex.core.IRVDashboardProvider;
import io.drasanex.core.IRVSystemUserContextProvider;
import io.drasanex.core.IRVUserContext;
import io.drasanex.core.IRevealServer;
import io.drasanex.core.RVDashboardProvider;
import io.drasanex.core.RevealSettings;
import io.drasanex.core.data.IRVAuthenticationProvider;
import io.drasanex.core.data.IRVDataModelProvider;
import io.drasanex.core.data.IRVDataProvider;
import io.drasanex.core.data.IRVDataSourceProvider;
import io.drasanex.core.data.IRVObjectFilter;
import io.drasanex.core.impl.exporter.DefaultDashboardExporter;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RevealServer implements IRevealServer {
    private static final Logger log = LoggerFactory.getLogger(RevealServer.class);
    private final RevealSettings settings;
    private final IRVAuthenticationProvider authenticationProvider;
    private final IRVDashboardProvider dashboardProvider;
    private final IRVDataSourceProvider dataSourceProvider;
    private final IRVDataProvider dataProvider;
    private final IRVObjectFilter objectFilter;
    private final IRVDataModelProvider dataModelProvider;
    private final IRVSystemUserContextProvider systemUserContextProvider;
    // user contexts by request id, shared with the callback server;
    // entries are added and removed around each processed request
    private final ConcurrentMap<String, IRVUserContext> userContexts = new ConcurrentHashMap<>();
    /**
     * Set once the engine dies after startup; nothing in this class clears it, so every later
     * process() call answers 503.
     */
    private final AtomicBoolean serviceUnavailable = new AtomicBoolean(false);
    private volatile boolean stopping = false; // when true, the engine exit is not treated as an error
    private CallbackServer callbackServer;
    private EngineProcessHandler processMan;
    private EngineClient engineClient;
    private final IDashboardExporter dashboardExporter;

    public RevealServer(
        RevealSettings settings,
        IRVAuthenticationProvider authenticationProvider,
        IRVDashboardProvider dashboardProvider,
        IRVDataSourceProvider dataSourceProvider,
        IRVDataProvider dataProvider,
        IRVObjectFilter objectFilter,
        IRVDataModelProvider dataModelProvider,
        IRVSystemUserContextProvider systemUserContextProvider
    ) throws Exception {
        this.settings = settings;
        this.authenticationProvider = authenticationProvider;
        // A null dashboard provider is replaced by a default RVDashboardProvider before it reaches
        // the callback server.
        this.dashboardProvider = dashboardProvider == null? new RVDashboardProvider() : dashboardProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dataProvider = dataProvider;
        this.objectFilter = objectFilter;
        this.dataModelProvider = dataModelProvider;
        this.systemUserContextProvider = systemUserContextProvider;
        this.dashboardExporter = new DefaultDashboardExporter(this);
        // The constructor blocks in start() until the engine reports ready, and any failure there
        // propagates out of the constructor.
        start();
    }

    private void start() throws Exception {
        // AUTHENTICATION between engine and callback server requests
        String callbackAuth = UUID.randomUUID().toString();

        // !!! WARNING !!! - must start the callback server first and get the port before the engine process is started
        callbackServer = new CallbackServer(settings, authenticationProvider, dashboardProvider,
            dataSourceProvider, dataProvider, objectFilter, dataModelProvider, userContexts, callbackAuth, systemUserContextProvider);
        int csPort = callbackServer.start();

        // The two flags are derived only from whether objectFilter and dataModelProvider are
        // non-null.
        processMan = new EngineProcessHandler(settings, objectFilter != null, dataModelProvider != null, callbackAuth, csPort);
        // Start the engine process
        processMan.start(reason -> {
            if (stopping) {
                // this is not an error, ignore
                return;
            }
            // A true result is handled as a startup failure, so only the callback server is
            // stopped; a false result marks the service unavailable.
            boolean isStartupError = callbackServer.cancelEngineReadyWait(reason);
            if (isStartupError) {
                try {
                    callbackServer.stop();
                } catch (Exception e) {
                    log.error("Could not perform cleanup of the callback server", e);
                }
            } else {
                log.error("The engine process has died unexpectedly with reason {}", reason);
                serviceUnavailable.set(true);
            }
        });

        // engineClient stays null until this returns, so process() must not be reached before
        // construction completes.
        int engPort = callbackServer.waitForEngineReady(); // blocks until engine is ready

        engineClient = new EngineClient(engPort, settings);
        engineClient.start();
    }

    @Override
    public IDashboardExporter getDashboardExporter() {
        return dashboardExporter;
    }

    @Override
    public CompletableFuture<Void> process(IHttpRequest request, IHttpResponse response, IRVUserContext userContext) {
        if (serviceUnavailable.get()) {
            // No headers or body are written, and the future completes normally rather than
            // failing.
            response.setStatus(503);
            return CompletableFuture.completedFuture(null);
        }
        // A fresh id per request is sent to the engine as DrasaNex-RequestId and keys the user
        // context while the request runs.
        String requestId = UUID.randomUUID().toString();
        // A null user context is not stored, and null-keyed values are never put into the
        // concurrent map.
        if (userContext != null) {
            userContexts.put(requestId, userContext);
        }
        String userId = userContext != null ? userContext.getUserId() : null;
        CompletableFuture<Void> cf = new CompletableFuture<>();
        engineClient.process(requestId, userId, request, response).whenComplete((r, t) -> {
            if (userContext != null) {
                // Removal runs whether the proxying succeeded or failed, so finished requests
                // leave no entry behind.
                userContexts.remove(requestId);
            }
            if (t != null) {
                cf.completeExceptionally(t);
            } else {
                cf.complete(r);
            }
        });
        return cf;
    }

    @Override
    public void shutdown() throws Exception {
        // Set before anything is stopped, so the exit listener ignores the engine exit that
        // processMan.stop() triggers.
        stopping = true;
        engineClient.stop();
        processMan.stop();
        callbackServer.stop();
    }
}
