package io.drasanex.core.data;

/**
 * Class that represents the Google Search Console data source.
 */
public class RVGoogleSearchConsoleDataSource extends RVDashboardDataSource {

    /**
     * Fixed key returned by getProviderKey for every Search Console source.
     */
    public static final String PROVIDER_KEY = "GOOGLE_SEARCH_CONSOLE";

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
