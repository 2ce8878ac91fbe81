/*
 * Converts items with provider key GOOGLE_ANALYTICS_4 to and from JSON. It writes the account and
 * property identifiers into the Properties object and reads them back from it. Everything else is
 * left to the shared item-serializer steps.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVGoogleAnalytics4DataSource;
import io.drasanex.core.data.RVGoogleAnalytics4DataSourceItem;

class GoogleAnalytics4DataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVGoogleAnalytics4DataSourceItem> {

    private static final String ACCOUNT_ID = "ga4AccountId";
    private static final String PROPERTY_ID = "PropertyId";

    GoogleAnalytics4DataSourceItemSerializer() {
        super("GOOGLE_ANALYTICS_4");
    }

    @Override
    protected RVGoogleAnalytics4DataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The cast throws ClassCastException if the data source rebuilt from the DataSource node
        // is not an RVGoogleAnalytics4DataSource.
        return new RVGoogleAnalytics4DataSourceItem((RVGoogleAnalytics4DataSource) dataSource);
    }

    @Override
    protected void populateProperties(RVGoogleAnalytics4DataSourceItem dsi, ObjectNode properties) {
        properties.put(ACCOUNT_ID, dsi.getAccountId());
        properties.put(PROPERTY_ID, dsi.getPropertyId());
    }

    @Override
    protected void populateDataSourceItem(RVGoogleAnalytics4DataSourceItem dsi, ObjectNode properties) {
        // The keys read here must match the ones written in populateProperties, or the values do
        // not survive a round trip.
        dsi.setAccountId(getStringValue(properties, ACCOUNT_ID));
        dsi.setPropertyId(getStringValue(properties, PROPERTY_ID));
    }
}
