/*
 * Binds the Excel local-file provider key to RVExcelDataSource and stores no provider-specific
 * properties. Both populate methods are empty, so reading yields a fresh instance plus whatever
 * the base class restores.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVExcelDataSource;

class ExcelDataSourceSerializer extends JacksonDataSourceSerializer<RVExcelDataSource> {

    ExcelDataSourceSerializer() {
        super("EXCELLOCALFILEPROVIDER");
    }

    @Override
    protected RVExcelDataSource createInstance(ObjectNode root) {
        return new RVExcelDataSource();
    }

    @Override
    protected void populateProperties(RVExcelDataSource ds, ObjectNode properties) {
        // No standard properties for Excel data source
    }

    @Override
    protected void populateDataSource(RVExcelDataSource ds, ObjectNode properties) {
        // No properties to read
    }
}
