package io.drasanex.core.data;

/// <summary>
/// HubSpot data source.
/// </summary>
public class RVHubspotDataSource extends RVDashboardDataSource {
    /** The credential provider key that identifies an HubSpot data source information. */
    public final static String PROVIDER_KEY = "HUBSPOT";

    /**
     * Gets the credential provider key that identifies an HubSpot data source information.
     */
    @Override
    public String getProviderKey() {
        // Always the HUBSPOT constant, the same for every instance whatever its state.
        return PROVIDER_KEY;
    }
}
