package io.drasanex.core.data;

import java.util.ArrayList;

/// <summary>
/// Class that represents a REST data source. This can be used to read from and from Web APIs.
/// </summary>
public class RVRESTDataSource extends RVDashboardDataSource {

    /**
     * Key returned by getProviderKey for every REST source.
     */
    public static final String PROVIDER_KEY = "REST";
    /** The Base URL for target service. */
    private String _url;
    /** Use anonymous authentication or not. */
    private boolean _useAnonymousAuthentication;
    /** HTTP Method Type for target service. */
    private String _method;
    /** HTTP Content Type for target service. */
    private String _contentType;
    /** The Body for target service. You can use replaceable parameters {parameterName}. */
    private String _body;
    /** The Additional datasource authentication headers */
    private ArrayList<String> _headers;
    /** Use preemptive authentication or not. */
    private boolean _usePreemptiveAuthentication;

    /**
     * Gets or sets the Base URL for target service.
     */
    public String setUrl(String value) {
        // Items read and write this field through their deprecated URL accessors, so changing it
        // affects every item built on this source.
        _url = value;
        return value;
    }

    public String getUrl() {
        return _url;
    }

    /**
     * Gets or sets whether or not to use anonymous authentication.
     * Otherwise, basic authentication is used.
     */
    public boolean setUseAnonymousAuthentication(boolean value) {
        // Defaults to false, so basic authentication applies until this is turned on.
        _useAnonymousAuthentication = value;
        return value;
    }

    public boolean getUseAnonymousAuthentication() {
        return _useAnonymousAuthentication;
    }

    /**
     * Gets or sets an HTTP request type (GET, POST, etc.).
     */
    public String setMethod(String value) {
        _method = value;
        return value;
    }

    public String getMethod() {
        return _method;
    }

    /**
     * Gets or sets the HTTP Content Type for target service.
     */
    public String setContentType(String value) {
        _contentType = value;
        return value;
    }

    public String getContentType() {
        return _contentType;
    }

    /**
     * Gets or sets the body of the request, which can contain replaceable parameters {parameterName}.
     */
    public String setBody(String value) {
        // Placeholders are written as {parameterName} and filled from an item's parameters map.
        // The text itself is stored as given.
        _body = value;
        return value;
    }

    public String getBody() {
        return _body;
    }

    /**
     * Gets or sets Additional datasource authentication headers
     */
    public ArrayList<String> setHeaders(ArrayList<String> value) {
        // The list is stored by reference and may stay null. No header format is checked here.
        _headers = value;
        return value;
    }

    public ArrayList<String> getHeaders() {
        return _headers;
    }

    /**
     * Gets or sets whether or not to use preemptive authentication.
     * If false, it will issue a request to get all the capabilities of REST server before sending any auth credentials.
     */
    public boolean setUsePreemptiveAuthentication(boolean value) {
        // Defaults to false and does not depend on the anonymous flag.
        _usePreemptiveAuthentication = value;
        return value;
    }

    public boolean getUsePreemptiveAuthentication() {
        return _usePreemptiveAuthentication;
    }

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
