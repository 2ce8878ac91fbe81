/*
 * Serializer for data sources with provider key GOOGLE_ANALYTICS_4. It creates a fresh instance
 * and adds nothing to, or reads nothing from, the Properties object.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVGoogleAnalytics4DataSource;

class GoogleAnalytics4DataSourceSerializer extends JacksonDataSourceSerializer<RVGoogleAnalytics4DataSource> {

    GoogleAnalytics4DataSourceSerializer() {
        super("GOOGLE_ANALYTICS_4");
    }

    @Override
    protected RVGoogleAnalytics4DataSource createInstance(ObjectNode root) {
        return new RVGoogleAnalytics4DataSource();
    }

    /**
     * Left empty because the data source carries no provider-specific fields to write.
     */
    @Override
    protected void populateProperties(RVGoogleAnalytics4DataSource ds, ObjectNode properties) {

    }

    @Override
    protected void populateDataSource(RVGoogleAnalytics4DataSource ds, ObjectNode properties) {

    }
}
