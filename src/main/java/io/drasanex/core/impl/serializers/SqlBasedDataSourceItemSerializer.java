/*
 * Shared base for the SQL item serializers. It writes and reads Database and Table as properties
 * and the custom query as the RPCustomQuery parameter. The subclasses shown extend each hook and
 * call super first, so these keys are always handled before their own.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVSqlBasedDataSourceItem;

abstract class SqlBasedDataSourceItemSerializer<T extends RVSqlBasedDataSourceItem> extends JacksonDataSourceItemSerializer<T> {

    protected SqlBasedDataSourceItemSerializer(String providerKey) {
        super(providerKey);
    }

    @Override
    protected void populateProperties(T dsi, ObjectNode properties) {
        properties.put("Database", dsi.getDatabase());
        properties.put("Table", dsi.getTable());
    }

    @Override
    protected void populateParameters(T dsi, ObjectNode parameters) {
        // A null custom query writes no RPCustomQuery key, but populateDataSourceItemParameters
        // always calls setCustomQuery with whatever getStringValue returns for that key.
        if (dsi.getCustomQuery() != null) {
            parameters.put("RPCustomQuery", dsi.getCustomQuery());
        }
    }

    @Override
    protected void populateDataSourceItem(T dsi, ObjectNode properties) {
        dsi.setDatabase(getStringValue(properties, "Database"));
        dsi.setTable(getStringValue(properties, "Table"));
    }

    @Override
    protected void populateDataSourceItemParameters(T dsi, ObjectNode parameters) {
        dsi.setCustomQuery(getStringValue(parameters, "RPCustomQuery"));
    }
}
