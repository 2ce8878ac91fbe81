package io.drasanex.core.data;

public class RVGoogleAnalytics4DataSourceItem extends RVDataSourceItem {

    /* Properties */
    private String _accountId;
    private String _propertyId;

    /**
     * Both ids stay null until their setters are called; the constructor only hands the data
     * source to the base class.
     */
    public RVGoogleAnalytics4DataSourceItem(RVGoogleAnalytics4DataSource dataSource) {
        super(dataSource);
    }

    /**
     * If set, gets or sets the account id to use to retrieve data, otherwise null.
     */
    public String setAccountId(String value) {
        // Stores the value as given, null included, and returns it.
        _accountId = value;
        return value;
    }

    public String getAccountId() {
        return _accountId;
    }
    /**
     * If set, gets or sets the property id to use to retrieve data, otherwise null.
     */
    public String setPropertyId(String value) {
        _propertyId = value;
        return value;
    }

    public String getPropertyId() {
        return _propertyId;
    }

}
