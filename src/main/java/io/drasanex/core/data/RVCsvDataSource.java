package io.drasanex.core.data;

/**
 * Encapsulates information about a CSV data source.
 */
public class RVCsvDataSource extends RVDashboardDataSource {
	
    /**
     * Key returned by getProviderKey to identify CSV sources.
     */
    public static final String PROVIDER_KEY = "CSVLOCALFILEPROVIDER";

    @Override
    public String getProviderKey() {
    	return PROVIDER_KEY;
    }
}
