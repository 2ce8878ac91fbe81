package io.drasanex.core.data;

/// <summary>
/// OneDrive data source.
/// </summary>
public class RVOneDriveDataSource extends RVDashboardDataSource {


    /// <summary>
    /// The credential provider key that identifies an OneDrive data source information.
    /// </summary>
    public static final String PROVIDER_KEY = "ONEDRIVEPROVIDER";


    /// <summary>
    /// The credential provider key that identifies an OneDrive data source information.
    /// </summary>
    public String getProviderKey() {
        // The same key for every instance; no property on the source changes it.
        return PROVIDER_KEY;
    }
}
