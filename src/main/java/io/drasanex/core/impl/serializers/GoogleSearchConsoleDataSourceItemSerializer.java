/*
 * Converts items with provider key GOOGLE_SEARCH_CONSOLE to and from JSON. The site URL is stored
 * in Properties under siteUrl, and the item is built around the rebuilt data source.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVGoogleSearchConsoleDataSource;
import io.drasanex.core.data.RVGoogleSearchConsoleDataSourceItem;

class GoogleSearchConsoleDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVGoogleSearchConsoleDataSourceItem> {

    private static final String SITE_URL = "siteUrl";

    GoogleSearchConsoleDataSourceItemSerializer() {
        super("GOOGLE_SEARCH_CONSOLE");
    }

    @Override
    protected RVGoogleSearchConsoleDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The cast fails with ClassCastException if the deserialized data source is of another
        // type.
        return new RVGoogleSearchConsoleDataSourceItem((RVGoogleSearchConsoleDataSource) dataSource);
    }

    @Override
    protected void populateProperties(RVGoogleSearchConsoleDataSourceItem dsi, ObjectNode properties) {
        properties.put(SITE_URL, dsi.getSiteUrl());
    }

    @Override
    protected void populateDataSourceItem(RVGoogleSearchConsoleDataSourceItem dsi, ObjectNode properties) {
        // The value is read from the same siteUrl key that populateProperties writes.
        dsi.setSiteUrl(getStringValue(properties, SITE_URL));
    }
}
