/*
 * Writes the Host, Port and Database of an RVSyBaseDataSource to JSON properties and reads them
 * back. Port is optional in both directions.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVSyBaseDataSource;

class SyBaseDataSourceSerializer extends JacksonDataSourceSerializer<RVSyBaseDataSource> {

    SyBaseDataSourceSerializer(){
        super("SYBASE");
    }

    @Override
    protected RVSyBaseDataSource createInstance(ObjectNode root) {
        return new RVSyBaseDataSource();
    }

    @Override
    protected void populateProperties(RVSyBaseDataSource ds, ObjectNode properties) {
        properties.put("Host", ds.getHost());
        // A port of 0 or below writes no Port key. When the key is missing and getIntValue returns
        // null, the new instance keeps its own port.
        if (ds.getPort() > 0) {
            properties.put("Port", ds.getPort());
        }
        properties.put("Database", ds.getDatabase());
    }

    @Override
    protected void populateDataSource(RVSyBaseDataSource ds, ObjectNode properties) {
        ds.setHost(getStringValue(properties, "Host"));
        Integer port = getIntValue(properties, "Port");
        if (port != null) {
            ds.setPort(port);
        }
        ds.setDatabase(getStringValue(properties, "Database"));
    }
}
