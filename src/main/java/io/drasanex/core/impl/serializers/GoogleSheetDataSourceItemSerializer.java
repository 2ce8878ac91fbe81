/*
 * Item serializer for provider key GOOGLESHEETLOCALFILEPROVIDER. It builds the item from the
 * resource item that the base class has already deserialized.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVResourceItem;
import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVGoogleSheetDataSourceItem;

class GoogleSheetDataSourceItemSerializer extends BaseExcelDataSourceItemSerializer<RVGoogleSheetDataSourceItem> {

    GoogleSheetDataSourceItemSerializer() {
        super("GOOGLESHEETLOCALFILEPROVIDER");
    }

    @Override
    protected RVGoogleSheetDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource, IRVResourceItem resourceItem) {
        return new RVGoogleSheetDataSourceItem(resourceItem);
    }

}
