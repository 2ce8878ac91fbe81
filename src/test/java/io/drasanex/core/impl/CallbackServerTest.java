/*
 * Starts a callback server, which reports the port it bound, and checks that requests are gated by
 * a shared secret header. A request with no header or a wrong value gets the same 404 as an
 * unknown path.
 */
package io.drasanex.core.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.drasanex.core.RevealSettings;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

class CallbackServerTest {
    @Test
    void onlyCallsCarryingTheSharedSecretAreServed() throws Exception {
        CallbackServer server = new CallbackServer(new RevealSettings(), null, null, null, null, null, null,
            new ConcurrentHashMap<>(), "secret", null);
        int port = server.start();
        try {
            HttpClient client = HttpClient.newHttpClient();
            URI uri = URI.create("http://localhost:" + port + "/unknown");
            assertEquals(404, client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.discarding()).statusCode());
            assertEquals(404, client.send(HttpRequest.newBuilder(uri).header("DrasaNex-Auth", "wrong").build(),
                HttpResponse.BodyHandlers.discarding()).statusCode());
            // With the right secret the same unknown path gets 400 instead, so the 404 responses
            // above come from the secret check and not from routing.
            assertEquals(400, client.send(HttpRequest.newBuilder(uri).header("DrasaNex-Auth", "secret").build(),
                HttpResponse.BodyHandlers.discarding()).statusCode());
        } finally {
            server.stop();
        }
    }
}
