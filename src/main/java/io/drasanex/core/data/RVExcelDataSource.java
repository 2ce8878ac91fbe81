package io.drasanex.core.data;

/**
 * Encapsulates information about an Excel data source.
 */
public class RVExcelDataSource extends RVDashboardDataSource {
	
    /**
     * Key returned by getProviderKey to identify Excel sources.
     */
    public static final String PROVIDER_KEY = "EXCELLOCALFILEPROVIDER";

    @Override
    public String getProviderKey() {
    	return PROVIDER_KEY;
    }
}
