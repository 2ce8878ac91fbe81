package io.drasanex.core.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * The view of an incoming request that EngineClient forwards. getMappingRelativePath() is appended
 * right after host:port, so a non-empty path must start with "/".
 */
public interface IHttpRequest {
    /**
     * Returns the path of the requested resource, relative to the mapped endpoint.
     * <p/>
     * This method returns the portion of the request path that is after the part
     * that was matched by the path template associated with this servlet,
     * excluding any query parameters.
     *
     * @return  a String indicating the requested resource's path,
     *          minus query parameters, and relative to the mapped endpoint's path.
     */
    String getMappingRelativePath();

    /**
     * Returns the query string that is contained in the request
     * URL after the path, or {@code null} if there is none.
     *
     * @return  a String containing the query string, 
     *          or <code>null</code> if the URL contains no query string.
     */
    String getQueryString();

    String getMethod();
    Enumeration<String> getHeaderNames();
	Enumeration<String> getHeaders(String name);

    /**
     * Sent to the engine as the body length.
     */
    long getContentLength();

    /**
     * A null stream means the engine request is sent without a body.
     */
    InputStream getInputStream() throws IOException;
}
