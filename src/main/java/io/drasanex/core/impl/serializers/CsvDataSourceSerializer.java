/*
 * Serializes CSV data sources under CSVLOCALFILEPROVIDER; they carry no settings, so both
 * directions do nothing beyond creating an instance.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVCsvDataSource;

class CsvDataSourceSerializer extends JacksonDataSourceSerializer<RVCsvDataSource> {

    CsvDataSourceSerializer() {
        super("CSVLOCALFILEPROVIDER");
    }

    @Override
    protected RVCsvDataSource createInstance(ObjectNode root) {
        return new RVCsvDataSource();
    }

    @Override
    protected void populateProperties(RVCsvDataSource ds, ObjectNode properties) {
        // no config case
    }

    @Override
    protected void populateDataSource(RVCsvDataSource ds, ObjectNode properties) {
        // no config case
    }
}
