package io.drasanex.core.data;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Credentials supplied as headers in authentication requests. This can be used with any data source that supports credentials.
/// </summary>
public class RVHeadersDataSourceCredentials implements IRVDataSourceCredential {
    private final Map<String, String> headers;

    public RVHeadersDataSourceCredentials()
    {
        // Starts with an empty, mutable map so addHeader can put into it.
        this(new HashMap<>());
    }

    public RVHeadersDataSourceCredentials(Map<String,String> headers)
    {
        // The map is stored, not copied, so later changes on either side are shared. A null map
        // makes addHeader throw.
        this.headers = headers;
    }

    public RVHeadersDataSourceCredentials(String singleHeaderName, String singleHeaderValue) {
        this();
        this.addHeader(singleHeaderName, singleHeaderValue);
    }

    /// <summary>
    /// Adds a header to the headers collection.
    /// </summary>
    public void addHeader(String headerName, String headerValue)
    {
        // A pair with a null name or value is silently dropped. A repeated name replaces the
        // earlier value.
        if (headerName != null && headerValue != null)
        {
            this.headers.put(headerName, headerValue);
        }
    }

    public Map<String,String> getHeaders()
    {
        // Returns the live map, not a copy.
        return this.headers;
    }
}
