package io.drasanex.core.data;

/**
 * Encapsulates information about a Google Analytics data source.
 */
public class RVGoogleAnalytics4DataSource extends RVDashboardDataSource {

    /**
     * Key returned by getProviderKey to identify Google Analytics 4 sources.
     */
    public static final String PROVIDER_KEY = "GOOGLE_ANALYTICS_4";

    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
