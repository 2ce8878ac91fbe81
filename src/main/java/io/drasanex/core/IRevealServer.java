/*
 * Gives access to the dashboard exporter, processes an HTTP request and response asynchronously
 * for a user context, and shuts down.
 */
package io.drasanex.core;

import io.drasanex.core.impl.IHttpRequest;
import io.drasanex.core.impl.IHttpResponse;

import java.util.concurrent.CompletableFuture;

public interface IRevealServer {
    IDashboardExporter getDashboardExporter();
    CompletableFuture<Void> process(IHttpRequest request, IHttpResponse response, IRVUserContext userContext);
    void shutdown() throws Exception;
}
