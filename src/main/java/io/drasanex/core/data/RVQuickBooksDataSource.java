package io.drasanex.core.data;

/// <summary>
/// QuickBooks data source.
/// </summary>
public class RVQuickBooksDataSource extends RVDashboardDataSource{
    /** The credential provider key that identifies an QuickBooks data source information. */
    public final static String PROVIDER_KEY = "QUICK_BOOKS";

    /** The QuickBooks service realm id. */
    private String _realmId;

    /**
     * Gets or sets the QuickBooks service realm id.
     */
    public String setRealmId(String _realmId) {
        // The realm id stays null until set and is stored without validation. The provider key
        // does not depend on it.
        this._realmId = _realmId;
        return _realmId;
    }

    public String getRealmId() {
        return _realmId;
    }

    /**
     * Gets the credential provider key that identifies an QuickBooks data source information.
     */
    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
