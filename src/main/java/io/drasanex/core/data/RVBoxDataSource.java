package io.drasanex.core.data;

/**
 * Encapsulates information about a Box data source.
 */
public class RVBoxDataSource extends RVDashboardDataSource {
	
    /**
     * Key returned by getProviderKey to identify Box sources.
     */
    public static final String PROVIDER_KEY = "BOXPROVIDER";

    @Override
    public String getProviderKey() {
    	return PROVIDER_KEY;
    }
}
