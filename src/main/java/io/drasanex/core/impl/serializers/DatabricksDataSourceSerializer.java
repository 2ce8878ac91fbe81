/*
 * Writes and reads Databricks connection settings in the data source properties object: host,
 * optional port, HTTP path, database and schema. The HTTP_PATH constant keeps the write and read
 * keys identical.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDatabricksDataSource;

class DatabricksDataSourceSerializer extends JacksonDataSourceSerializer<RVDatabricksDataSource> {

    private static final String HTTP_PATH = "HttpPath";

    DatabricksDataSourceSerializer() {
        super("DATABRICKS");
    }

    @Override
    protected RVDatabricksDataSource createInstance(ObjectNode root) {
        return new RVDatabricksDataSource();
    }

    @Override
    protected void populateProperties(RVDatabricksDataSource ds, ObjectNode properties) {
        properties.put("Host", ds.getHost());
        // Zero or negative ports are not written. For example, port 0 produces no Port key, and
        // reading that JSON leaves the port the new instance already has.
        if (ds.getPort() > 0)
            properties.put("Port", ds.getPort());
        properties.put(HTTP_PATH, ds.getHttpPath());
        properties.put("Database", ds.getDatabase());
        properties.put("Schema", ds.getSchema());
    }

    @Override
    protected void populateDataSource(RVDatabricksDataSource ds, ObjectNode properties) {
        ds.setHost(getStringValue(properties, "Host"));
        Integer port = getIntValue(properties, "Port");
        // Only a Port that is present overrides the value set by the constructor.
        if (port != null) ds.setPort(port);
        ds.setHttpPath(getStringValue(properties, HTTP_PATH));
        ds.setDatabase(getStringValue(properties, "Database"));
        ds.setSchema(getStringValue(properties, "Schema"));
    }
}
