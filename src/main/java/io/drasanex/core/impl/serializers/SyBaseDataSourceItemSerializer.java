/*
 * Serializes RVSyBaseDataSourceItem through the SQL-based item serializer. Super covers Database,
 * Table and RPCustomQuery, and this class adds only Schema, in both directions.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVSyBaseDataSource;
import io.drasanex.core.data.RVSyBaseDataSourceItem;

class SyBaseDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVSyBaseDataSourceItem> {

    SyBaseDataSourceItemSerializer() {
        super("SYBASE");
    }

    @Override
    protected RVSyBaseDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // A non-null source of another type throws ClassCastException.
        return new RVSyBaseDataSourceItem((RVSyBaseDataSource)dataSource);
    }

    @Override
    protected void populateProperties(RVSyBaseDataSourceItem dsi, ObjectNode properties) {
        // super runs first so that Database and Table are written along with Schema.
        super.populateProperties(dsi, properties);

        properties.put("Schema", dsi.getSchema());
    }

    @Override
    protected void populateDataSourceItem(RVSyBaseDataSourceItem dsi, ObjectNode properties) {
        super.populateDataSourceItem(dsi, properties);

        dsi.setSchema(getStringValue(properties, "Schema"));
    }
}
