/*
 * Hooks ClickHouse items into the SQL-based item serializer under CLICKHOUSE, adding only instance
 * creation.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVClickHouseDataSource;
import io.drasanex.core.data.RVClickHouseDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;

class ClickHouseDataSourceItemSerializer extends SqlBasedDataSourceItemSerializer<RVClickHouseDataSourceItem> {

    ClickHouseDataSourceItemSerializer() {
        super("CLICKHOUSE");
    }

    @Override
    protected RVClickHouseDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The cast throws ClassCastException unless the data source is an RVClickHouseDataSource.
        return new RVClickHouseDataSourceItem((RVClickHouseDataSource) dataSource);
    }
}
