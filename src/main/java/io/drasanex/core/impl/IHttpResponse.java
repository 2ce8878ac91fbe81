/*
 * Receives the status, headers and body bytes that EngineClient relays from the engine.
 */
package io.drasanex.core.impl;

import java.io.IOException;
import java.io.OutputStream;

public interface IHttpResponse {
    void setStatus(int status);
    void addHeader(String name, String value);
    OutputStream getOutputStream() throws IOException;
}
