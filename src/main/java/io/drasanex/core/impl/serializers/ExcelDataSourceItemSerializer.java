/*
 * Builds Excel items around the resource item that BaseExcelDataSourceItemSerializer passes in.
 * The root node and data source go unused here, and reading and writing are left to the base
 * class.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVResourceItem;
import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVExcelDataSourceItem;

class ExcelDataSourceItemSerializer extends BaseExcelDataSourceItemSerializer<RVExcelDataSourceItem> {

    ExcelDataSourceItemSerializer() {
        super("EXCELLOCALFILEPROVIDER");
    }

    @Override
    protected RVExcelDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource,
                                                    IRVResourceItem resourceItem) {
        return new RVExcelDataSourceItem(resourceItem);
    }
}
