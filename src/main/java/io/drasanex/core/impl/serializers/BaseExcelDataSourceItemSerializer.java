/*
 * Maps an Excel data source item's sheet, cell range, named range, pivot table and
 * first-row-titles flag to and from Jackson object nodes, as a shared base for Excel-type item
 * serializers. Writing puts the sheet, range, named range and pivot table under properties and the
 * titles flag under parameters; reading restores each field from the same keys. The two-argument
 * createInstance always throws, so items cannot be built through it.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVExcelDataSourceItem;
import io.drasanex.core.data.RVExcelRange;

abstract class BaseExcelDataSourceItemSerializer<T extends RVExcelDataSourceItem> extends JacksonDataSourceItemSerializer<T> {

    private static final String SHEET = "Sheet";
    private static final String RANGE = "Range";
    private static final String NAMED_RANGE = "NamedRange";
    private static final String PIVOT_TABLE = "PivotTable";
    private static final String TITLES_IN_FIRST_ROW = "TITLES_IN_FIRST_ROW";
    private static final String LOCATION_X = "LocationX";
    private static final String LOCATION_Y = "LocationY";
    private static final String LENGTH_X = "LengthX";
    private static final String LENGTH_Y = "LengthY";

    BaseExcelDataSourceItemSerializer(String providerKey) {
        super(providerKey);
    }

    @Override
    protected T createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // Throws unconditionally, because an item of this kind needs a resource item to be
        // created.
        throw new RuntimeException("ResourceItem is required to create this data source item.");
    }

    @Override
    protected void populateProperties(T dsi, ObjectNode properties) {
        properties.put(SHEET, dsi.getSheet());
        // Range is optional: when it is null no Range object is written, and on reading a missing
        // Range leaves the item's range as it was.
        if (dsi.getRange() != null) {
            RVExcelRange range = dsi.getRange();
            ObjectNode rangeNode = properties.putObject(RANGE);
            rangeNode.put(LOCATION_X, range.getLocationX());
            rangeNode.put(LOCATION_Y, range.getLocationY());
            rangeNode.put(LENGTH_X, range.getLengthX());
            rangeNode.put(LENGTH_Y, range.getLengthY());
        }
        properties.put(NAMED_RANGE, dsi.getNamedRange());
        properties.put(PIVOT_TABLE, dsi.getPivotTable());
    }

    @Override
    protected void populateParameters(T dsi, ObjectNode parameters) {
        parameters.put(TITLES_IN_FIRST_ROW, dsi.getFirstRowContainsLabels());
    }

    @Override
    protected void populateDataSourceItem(T dsi, ObjectNode properties) {
        dsi.setSheet(getStringValue(properties, SHEET));
        ObjectNode rangeNode = getObjectNode(properties, RANGE);
        if (rangeNode != null) {
            // Each coordinate falls back to 0 when its key is missing, so
            // {"LocationX":2,"LengthY":5} becomes RVExcelRange(2, 0, 0, 5).
            int locX = getIntValue(rangeNode, LOCATION_X) != null ? getIntValue(rangeNode, LOCATION_X) : 0;
            int locY = getIntValue(rangeNode, LOCATION_Y) != null ? getIntValue(rangeNode, LOCATION_Y) : 0;
            int lenX = getIntValue(rangeNode, LENGTH_X) != null ? getIntValue(rangeNode, LENGTH_X) : 0;
            int lenY = getIntValue(rangeNode, LENGTH_Y) != null ? getIntValue(rangeNode, LENGTH_Y) : 0;
            dsi.setRange(new RVExcelRange(locX, locY, lenX, lenY));
        }
        dsi.setNamedRange(getStringValue(properties, NAMED_RANGE));
        dsi.setPivotTable(getStringValue(properties, PIVOT_TABLE));
    }

    @Override
    protected void populateDataSourceItemParameters(T dsi, ObjectNode parameters) {
        var titlesNode = parameters.get(TITLES_IN_FIRST_ROW);
        // A missing or JSON-null flag defaults to true, and asBoolean(true) also returns true for
        // a present value that Jackson cannot convert to a boolean.
        if (titlesNode != null && !titlesNode.isNull()) {
            dsi.setFirstRowContainsLabels(titlesNode.asBoolean(true));
        } else {
            dsi.setFirstRowContainsLabels(true);
        }
    }
}
