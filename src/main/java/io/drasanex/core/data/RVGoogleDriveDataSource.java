/*
 * Identifies a dashboard data source as Google Drive through one fixed provider key.
 */
package io.drasanex.core.data;

public class RVGoogleDriveDataSource extends RVDashboardDataSource {

    public static final String PROVIDER_KEY = "GOOGLEDRIVEPROVIDER";

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }

}
