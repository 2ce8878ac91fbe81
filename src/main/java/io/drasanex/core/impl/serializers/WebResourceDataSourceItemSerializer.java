/*
 * Serializes RVWebResourceDataSourceItem, whose only property is its Url. The Url is written and
 * read under the same "Url" key, and no parameters are handled.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVWebResourceDataSource;
import io.drasanex.core.data.RVWebResourceDataSourceItem;

class WebResourceDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVWebResourceDataSourceItem> {

    WebResourceDataSourceItemSerializer() {
        super("WEBSERVICE");
    }

    @Override
    protected RVWebResourceDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // A non-null source that is not an RVWebResourceDataSource throws ClassCastException.
        return new RVWebResourceDataSourceItem((RVWebResourceDataSource)dataSource);
    }

    @Override
    protected void populateProperties(RVWebResourceDataSourceItem dsi, ObjectNode properties) {
        properties.put("Url", dsi.getUrl());
    }

    @Override
    protected void populateDataSourceItem(RVWebResourceDataSourceItem dsi, ObjectNode properties) {
        // Reads the same "Url" key that populateProperties writes.
        dsi.setUrl(getStringValue(properties, "Url"));
    }
}
