/*
 * Holds the address of a RESTful web resource and whether anonymous authentication is used, and
 * reports the WEBSERVICE provider key.
 */
package io.drasanex.core.data;

public class RVWebResourceDataSource extends RVDashboardDataSource
{
    public static final String PROVIDER_KEY = "WEBSERVICE";

    public RVWebResourceDataSource()
    {
        super();
    }

    /**
     * The web server address of RESTful service.
     */
    private String _url;
    /**
     * Items built from this source read the URL once in their constructor, so setting it
     * afterwards does not update items already made.
     */
    public String setUrl(String value)
    {
        _url = value;
        return value;
    }

    public String getUrl()
    {
        return _url;
    }

    /**
     * A Java boolean field defaults to false, so anonymous authentication is off until set.
     */
    private boolean _useAnonymousAuthentication;
    public boolean setUseAnonymousAuthentication(boolean value)
    {
        _useAnonymousAuthentication = value;
        return value;
    }

    /**
     * A value indicating whether Anonymous authentication is used.
     */
    public boolean getUseAnonymousAuthentication()
    {
        return _useAnonymousAuthentication;
    }

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
