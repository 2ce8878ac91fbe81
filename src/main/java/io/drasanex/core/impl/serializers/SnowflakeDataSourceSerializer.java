/*
 * Writes the connection settings of an RVSnowflakeDataSource into JSON properties and reads them
 * back under the same keys. Account, Warehouse and Role use shared constants so that both
 * directions spell them the same way. Port is the only field that is handled conditionally.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVSnowflakeDataSource;

class SnowflakeDataSourceSerializer extends JacksonDataSourceSerializer<RVSnowflakeDataSource> {
    private static final String ACCOUNT = "Account";
    private static final String WAREHOUSE = "Warehouse";
    private static final String ROLE = "Role";

    SnowflakeDataSourceSerializer(){
        super("SNOWFLAKE");
    }

    @Override
    protected RVSnowflakeDataSource createInstance(ObjectNode root) {
        return new RVSnowflakeDataSource();
    }

    @Override
    protected void populateProperties(RVSnowflakeDataSource ds, ObjectNode properties) {
        properties.put("Host", ds.getHost());
        // A port of 0 or below counts as unset and is not written. For example, port 0 writes no
        // Port key, and on read setPort is skipped when getIntValue returns null, so the instance
        // keeps its own port.
        if (ds.getPort() > 0) {
            properties.put("Port", ds.getPort());
        }
        properties.put(ACCOUNT, ds.getAccount());
        properties.put("Database", ds.getDatabase());
        properties.put(WAREHOUSE, ds.getWarehouse());
        properties.put(ROLE, ds.getRole());
        properties.put("Schema", ds.getSchema());
    }

    @Override
    protected void populateDataSource(RVSnowflakeDataSource ds, ObjectNode properties) {
        // Every key other than Port is applied unconditionally, using whatever getStringValue
        // returns when the key is absent.
        ds.setHost(getStringValue(properties, "Host"));
        Integer port = getIntValue(properties, "Port");
        if (port != null) {
            ds.setPort(port);
        }
        ds.setAccount(getStringValue(properties, ACCOUNT));
        ds.setDatabase(getStringValue(properties, "Database"));
        ds.setWarehouse(getStringValue(properties, WAREHOUSE));
        ds.setRole(getStringValue(properties, ROLE));
        ds.setSchema(getStringValue(properties, "Schema"));
    }
}
