/*
 * Serializer for data sources with provider key GOOGLE_SEARCH_CONSOLE. It creates empty instances
 * and contributes no Properties entries in either direction.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVGoogleSearchConsoleDataSource;

class GoogleSearchConsoleDataSourceSerializer extends JacksonDataSourceSerializer<RVGoogleSearchConsoleDataSource> {

    GoogleSearchConsoleDataSourceSerializer() {
        super("GOOGLE_SEARCH_CONSOLE");
    }

    @Override
    protected RVGoogleSearchConsoleDataSource createInstance(ObjectNode root) {
        return new RVGoogleSearchConsoleDataSource();
    }

    /**
     * Left empty because the data source has no provider-specific fields.
     */
    @Override
    protected void populateProperties(RVGoogleSearchConsoleDataSource ds, ObjectNode properties) {

    }

    @Override
    protected void populateDataSource(RVGoogleSearchConsoleDataSource ds, ObjectNode properties) {

    }
}
