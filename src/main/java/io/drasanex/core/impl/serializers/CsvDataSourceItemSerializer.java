/*
 * Serializes CSV file items under CSVLOCALFILEPROVIDER. Date format, encoding and separator are
 * all stored under parameters, and properties stay empty. Items can only be created from a
 * resource item through the three-argument createInstance, because the two-argument form throws.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVResourceItem;
import io.drasanex.core.data.RVCsvDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

class CsvDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVCsvDataSourceItem> {

    private static final String DATE_FORMAT = "DateFormat";
    private static final String ENCODING = "Encoding";
    private static final String SEPARATOR = "Separator";

    CsvDataSourceItemSerializer() {
        super("CSVLOCALFILEPROVIDER");
    }

    @Override
    protected RVCsvDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource, IRVResourceItem resourceItem) {
        // The item is built around the given resource item, and the data source argument is not
        // used.
        return new RVCsvDataSourceItem(resourceItem);
    }

    @Override
    protected RVCsvDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        throw new RuntimeException("ResourceItem is required to create RVCsvDataSourceItem");
    }

    @Override
    protected void populateProperties(RVCsvDataSourceItem dsi, ObjectNode properties) {
        // no impl
    }

    @Override
    protected void populateParameters(RVCsvDataSourceItem dsi, ObjectNode parameters) {
        parameters.put(DATE_FORMAT, dsi.getDateFormat());
        parameters.put(ENCODING, dsi.getEncoding());
        parameters.put(SEPARATOR, dsi.getSeparator());
    }

    @Override
    protected void populateDataSourceItem(RVCsvDataSourceItem dsi, ObjectNode properties) {
        // no properties to read
    }

    @Override
    protected void populateDataSourceItemParameters(RVCsvDataSourceItem dsi, ObjectNode parameters) {
        // Reading mirrors populateParameters key for key, so the date format, encoding and
        // separator round-trip through the same three constants.
        dsi.setDateFormat(getStringValue(parameters, DATE_FORMAT));
        dsi.setEncoding(getStringValue(parameters, ENCODING));
        dsi.setSeparator(getStringValue(parameters, SEPARATOR));
    }
}
