package io.drasanex.core.data;

/**
 * Encapsulates information about a Dropbox data source.
 */
public class RVDropboxDataSource extends RVDashboardDataSource {
	
	/**
	 * Key returned by getProviderKey to identify Dropbox sources.
	 */
	public static final String PROVIDER_KEY = "DROPBOXPROVIDER"; 

    @Override
    public String getProviderKey() {
    	return PROVIDER_KEY;
    }
}
