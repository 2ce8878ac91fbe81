/*
 * Serializer for data sources with provider key GOOGLESHEETLOCALFILEPROVIDER. It only creates
 * instances and adds no properties.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVGoogleSheetDataSource;

class GoogleSheetDataSourceSerializer extends JacksonDataSourceSerializer<RVGoogleSheetDataSource> {

    GoogleSheetDataSourceSerializer() {
        super("GOOGLESHEETLOCALFILEPROVIDER");
    }

    @Override
    protected RVGoogleSheetDataSource createInstance(ObjectNode root) {
        return new RVGoogleSheetDataSource();
    }

    /**
     * Both property hooks stay empty, so this data source has no extra JSON fields.
     */
    @Override
    protected void populateProperties(RVGoogleSheetDataSource ds, ObjectNode properties) {

    }

    @Override
    protected void populateDataSource(RVGoogleSheetDataSource ds, ObjectNode properties) {

    }
}
