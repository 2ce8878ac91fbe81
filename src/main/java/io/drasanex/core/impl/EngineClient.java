package io.drasanex.core.impl;

import io.drasanex.core.RevealSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.client.InputStreamRequestContent;
import org.eclipse.jetty.client.Request;
import org.eclipse.jetty.client.Response;
import org.eclipse.jetty.client.Result;
import org.eclipse.jetty.client.transport.HttpClientTransportDynamic;
import org.eclipse.jetty.http.HttpCookieStore;
import org.eclipse.jetty.http.HttpField;
import org.eclipse.jetty.http.HttpFields;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.io.ClientConnector;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.util.thread.QueuedThreadPool;

class EngineClient {
    /**
     * Names are compared in lower case, so a client's "Keep-Alive" or "TE" is dropped both from
     * the forwarded request and from the relayed response.
     */
    private static final Set<String> HOP_HEADERS =
        Set.of("connection", "keep-alive", "proxy-authorization", "proxy-authenticate",
            "proxy-connection", "transfer-encoding", "te", "trailer", "upgrade");
    private final RevealSettings settings;
    private final String proxyTo;
    /**
     * Total time per request in milliseconds, read from jetty.timeout with a default of 60000;
     * start() also uses it as the default idle timeout.
     */
    private final long timeout;
    /**
     * Assigned only at the end of start(), after the client is running and its decoders and
     * handlers are cleared; process() and stop() dereference it, so calling either before start()
     * throws NullPointerException.
     */
    private HttpClient client; // jetty client

    EngineClient(int port, RevealSettings settings) throws Exception {
        this.settings = settings;
        proxyTo = "http://127.0.0.1:" + port;
        // note: jetty advanced settings start with "jetty."
        timeout = getLongAdvancedSettingValue("timeout", 60000L);
    }

    void start() throws Exception {
        ClientConnector clientConnector = new ClientConnector();
        clientConnector.setSslContextFactory(new SslContextFactory.Client());
        clientConnector.setSelectors(getIntAdvancedSettingValue("selectors", 1));

        HttpClient client = new HttpClient(new HttpClientTransportDynamic(clientConnector));
        // Redirects reach the caller as the engine sent them, and the empty cookie store keeps no
        // cookies, so nothing from one proxied request is sent with another.
        client.setFollowRedirects(false);
        client.setHttpCookieStore(new HttpCookieStore.Empty());

        Integer maxThreads = getIntAdvancedSettingValue("maxThreads", null);
        // Without jetty.maxThreads, the pool uses Jetty's own default size.
        QueuedThreadPool executor = maxThreads != null ? new QueuedThreadPool(maxThreads) : new QueuedThreadPool();
        executor.setName("HttpClient");
        client.setExecutor(executor);
        client.setMaxConnectionsPerDestination(getIntAdvancedSettingValue("maxConnections", 256));
        // idleTimeout defaults to the request timeout
        client.setIdleTimeout(getLongAdvancedSettingValue("idleTimeout", this.timeout));

        // Buffer sizes change only when configured; otherwise Jetty's defaults stay.
        Integer intSettingValue = getIntAdvancedSettingValue("requestBufferSize", null);
        if (intSettingValue != null) {
            client.setRequestBufferSize(intSettingValue);
        }
        intSettingValue = getIntAdvancedSettingValue("responseBufferSize", null);
        if (intSettingValue != null) {
            client.setResponseBufferSize(intSettingValue);
        }

        client.start();

        // Disable content decoders and protocol handlers.
        client.getContentDecoderFactories().clear();
        // With the content decoders cleared, a compressed engine body is relayed as received along
        // with its Content-Encoding header; with the protocol handlers cleared, statuses such as
        // 401 pass to the caller without the client acting on them.
        client.getProtocolHandlers().clear();

        this.client = client;
    }

    CompletableFuture<Void> process(String requestId, String userId, IHttpRequest request, IHttpResponse response) {
        String rewrittenTarget = rewriteTarget(request);

        Request engineRequest = client.newRequest(rewrittenTarget)
            .method(request.getMethod());

        // Add the client headers to the engine request.
        copyRequestHeaders(request, engineRequest);

        // extra headers
        engineRequest.headers(headers -> {
            // put() replaces any value the client sent, so a caller cannot choose its own request
            // id. When userId is null, a client-supplied DrasaNex-UserId is removed rather than
            // forwarded.
            headers.put("DrasaNex-RequestId", requestId);
            if (userId != null) {
                headers.put("DrasaNex-UserId", userId);
            } else {
                headers.remove("DrasaNex-UserId");
            }
        });

        // On expiry the exchange ends in onComplete with a failed Result, which fails the returned
        // future.
        engineRequest.timeout(timeout, TimeUnit.MILLISECONDS);

        InputStream bodyInput;
        try {
            bodyInput = request.getInputStream();
        } catch (IOException e) {
            // If the body stream can't be opened, the returned future fails at once and nothing is
            // sent to the engine.
            return CompletableFuture.failedFuture(e);
        }
        CompletableFuture<Void> cf = new CompletableFuture<>();
        // A null stream sends the request with no body.
        if (bodyInput != null) {
            engineRequest.body(new InputStreamRequestContent(bodyInput) {
                @Override
                public long getLength() {
                    // The declared length is the client's Content-Length, not anything measured
                    // from the stream.
                    return request.getContentLength();
                }

                @Override
                public Content.Chunk read() {
                    Content.Chunk chunk = super.read();
                    if (Content.Chunk.isFailure(chunk)) {
                        // Content has failed, propagate the failure.
                        Throwable failure = chunk.getFailure();
                        if (!chunk.isLast())
                            fail(failure);

                        // A CompletableFuture completes only once, so if onComplete also reports a
                        // failure, whichever completion comes second has no effect.
                        engineRequest.abort(failure).whenComplete((aborted, x) -> {
                            if (!aborted) {
                                // The abort() did not take effect, so complete the proxying here.
                                cf.completeExceptionally(failure);
                            }
                        });
                    }
                    return chunk;
                }
            });
        }

        engineRequest.send(new Response.Listener() {
            @Override
            public void onBegin(Response proxyResponse) {
                // The status is set as soon as the engine's response line arrives, before any
                // header or body is written.
                response.setStatus(proxyResponse.getStatus());
            }

            @Override
            public void onHeaders(Response engineResponse) {
                for (HttpField field : engineResponse.getHeaders()) {
                    String headerName = field.getName();
                    if (HOP_HEADERS.contains(headerName.toLowerCase(Locale.ENGLISH)))
                        continue;
                    // Headers are added, not set, so a header the engine repeats, such as
                    // Set-Cookie, keeps every value.
                    response.addHeader(headerName, field.getValue());
                }
            }

            @Override
            public void onContent(Response proxyResponse, Content.Chunk chunk, Runnable demander) {
                ByteBuffer content = chunk.getByteBuffer();
                int length = content.remaining();
                byte[] buffer = null;
                int offset = 0;
                if (content.hasArray()) {
                    buffer = content.array();
                    offset = content.arrayOffset();
                } else {
                    buffer = new byte[length];
                    content.get(buffer);
                }

                // retain() keeps the chunk's buffer alive during the write. The callback then
                // releases it and, on success, runs demander so the next chunk is read; on failure
                // it aborts the engine response, which then ends in onComplete with a failure.
                chunk.retain();
                Callback callback = Callback.from(chunk::release,
                    Callback.from(demander, proxyResponse::abort)
                );
                try {
                    // The write happens on the listener's thread, so the next chunk is not
                    // demanded until this one has been written.
                    response.getOutputStream().write(buffer, offset, length);
                    callback.succeeded();
                } catch (Throwable x) {
                    callback.failed(x);
                }
            }

            @Override
            public void onComplete(Result result) {
                // This is the only place cf completes normally; a timeout, abort or engine failure
                // arrives here as a failed Result.
                if (result.isSucceeded())
                    cf.complete(null);
                else
                    cf.completeExceptionally(result.getFailure());
            }
        });
        return cf;
    }

    void stop() throws Exception {
        client.stop();
    }

    private String rewriteTarget(IHttpRequest request) {
        StringBuilder uri = new StringBuilder(proxyTo);
        String path = request.getMappingRelativePath();
        // The relative path is appended right after the port, so it needs a leading slash to form
        // a valid URI.
        uri.append(path);
        String query = request.getQueryString();
        if (query != null)
            uri.append("?").append(query);
        return URI.create(uri.toString()).normalize().toString();
    }

    private static void copyRequestHeaders(IHttpRequest request, Request engineRequest) {
        // Copy the client headers, dropping hop-by-hop ones.
        HttpFields.Mutable newHeaders = HttpFields.build();

        // Null when the client sent no Connection header, which the check below allows for.
        Set<String> headersToRemove = findConnectionHeaders(request);

        // Add original existing headers.
        for (Enumeration<String> headerNames = request.getHeaderNames(); headerNames.hasMoreElements(); ) {
            String headerName = headerNames.nextElement();
            String lowerHeaderName = headerName.toLowerCase(Locale.ENGLISH);

            // Remove the host and hop-by-hop headers.
            if (HttpHeader.HOST.is(headerName) || HOP_HEADERS.contains(lowerHeaderName))
                continue;

            // Remove the headers specified in the Connection header.
            if (headersToRemove != null && headersToRemove.contains(lowerHeaderName))
                continue;

            for (Enumeration<String> headerValues = request.getHeaders(headerName); headerValues.hasMoreElements(); ) {
                String headerValue = headerValues.nextElement();
                // Null values are skipped, so a header name can end up with no copied value at
                // all.
                if (headerValue != null)
                    newHeaders.add(headerName, headerValue);
            }
        }

        // The client's Host value is never copied; a Host already on the engine request is
        // re-added because the clear below would otherwise drop it.
        String host = engineRequest.getHeaders().get(HttpHeader.HOST);
        if (host != null) newHeaders.add(HttpHeader.HOST, host);

        // Replace all headers with the copied ones.
        engineRequest.headers(headers -> headers.clear().add(newHeaders));
    }

    private static Set<String> findConnectionHeaders(IHttpRequest clientRequest) {
        Set<String> hopHeaders = null;
        // Any header listed by the Connection header must be removed.
        for (Enumeration<String> values = clientRequest.getHeaders(HttpHeader.CONNECTION.asString()); values.hasMoreElements(); ) {
            String value = values.nextElement();
            String[] names = value.split(",");
            for (String name : names) {
                name = name.trim().toLowerCase(Locale.ENGLISH);
                if (hopHeaders == null)
                    hopHeaders = new HashSet<>();
                hopHeaders.add(name);
            }
        }
        // Returns null, not an empty set, when no names were found.
        return hopHeaders;
    }

    /**
     * The stored setting must already be an Integer here (and a Long in the long variant), or the
     * cast throws ClassCastException.
     */
    private Integer getIntAdvancedSettingValue(String name, Integer defValue) {
        return (Integer)getAdvancedSettingValue(name, defValue);
    }

    private Long getLongAdvancedSettingValue(String name, Long defValue) {
        return (Long)getAdvancedSettingValue(name, defValue);
    }

    private Object getAdvancedSettingValue(String name, Object defValue) {
        // For example, name "timeout" reads jetty.timeout; a missing setting falls back to
        // defValue, which may itself be null.
        String key = "jetty." + name;
        Object val = settings.getAdvancedSetting(key);
        return val != null ? val : defValue;
    }


}
