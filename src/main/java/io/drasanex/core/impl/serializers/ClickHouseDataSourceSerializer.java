/*
 * Writes and reads a ClickHouse connection's host, port, database, protocol, path, timeout and
 * certificate-validation flag under CLICKHOUSE. Port, timeout and the flag are optional: they are
 * written only when set, and reading leaves the port at its initial value when absent.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVClickHouseDataSource;

class ClickHouseDataSourceSerializer extends JacksonDataSourceSerializer<RVClickHouseDataSource> {

    private static final String PROTOCOL = "Protocol";
    private static final String TIMEOUT = "Timeout";
    private static final String SKIP_SERVER_CERTIFICATE_VALIDATION = "SkipServerCertificateValidation";

    ClickHouseDataSourceSerializer() {
        super("CLICKHOUSE");
    }

    @Override
    protected RVClickHouseDataSource createInstance(ObjectNode root) {
        return new RVClickHouseDataSource();
    }

    @Override
    protected void populateProperties(RVClickHouseDataSource ds, ObjectNode properties) {
        properties.put("Host", ds.getHost());
        // A port of zero or less counts as unset and is omitted; for example, port 0 writes no
        // Port key.
        if (ds.getPort() > 0) {
            properties.put("Port", ds.getPort());
        }
        properties.put("Database", ds.getDatabase());
        properties.put(PROTOCOL, ds.getProtocol());
        properties.put("Path", ds.getPath());
        // A null timeout is left out rather than written as JSON null, and the certificate flag
        // below is handled the same way.
        if (ds.getTimeout() != null) {
            properties.put(TIMEOUT, ds.getTimeout());
        }
        if (ds.getSkipServerCertificateValidation() != null) {
            properties.put(SKIP_SERVER_CERTIFICATE_VALIDATION, ds.getSkipServerCertificateValidation());
        }
    }

    @Override
    protected void populateDataSource(RVClickHouseDataSource ds, ObjectNode properties) {
        ds.setHost(getStringValue(properties, "Host"));
        Integer port = getIntValue(properties, "Port");
        // The port is set only when present, so a missing key keeps the value the new instance
        // started with.
        if (port != null) {
            ds.setPort(port);
        }
        ds.setDatabase(getStringValue(properties, "Database"));
        ds.setProtocol(getStringValue(properties, PROTOCOL));
        ds.setPath(getStringValue(properties, "Path"));
        // Timeout and the certificate flag are always set, even when their keys are missing, using
        // whatever the getters return for an absent key.
        ds.setTimeout(getIntValue(properties, TIMEOUT));
        ds.setSkipServerCertificateValidation(getBoolValue(properties, SKIP_SERVER_CERTIFICATE_VALIDATION));
    }
}
