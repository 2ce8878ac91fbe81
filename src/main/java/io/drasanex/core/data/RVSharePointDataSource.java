/*
 * Holds the address and authentication method of a SharePoint connection and reports the
 * SHAREPOINT provider key that identifies this kind of source.
 */
package io.drasanex.core.data;

/**
 * A SharePoint connector that connects to SharePoint data.
 */
public class RVSharePointDataSource extends RVDashboardDataSource
{
    public static final String PROVIDER_KEY = "SHAREPOINT";

    private String _url;
    /**
     * Starts null, since no default method is chosen in this class.
     */
    private RVSharePointAuthenticationMethod _authenticationMethod;
    public String setUrl(String value)
    {
        _url = value;
        return value;
    }
    /**
     * SharePoint address.
     */
    public String getUrl()
    {
        return _url;
    }

    /**
     * Returns the value it stores, matching setUrl.
     */
    public RVSharePointAuthenticationMethod setAuthenticationMethod(RVSharePointAuthenticationMethod value)
    {
        _authenticationMethod = value;
        return value;
    }
    /** The authentication method.
     */
    public RVSharePointAuthenticationMethod getAuthenticationMethod()
    {
        return _authenticationMethod;
    }

    /**
     * Returns the same constant for every instance, so the key names the kind of source rather
     * than a particular connection.
     */
    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
