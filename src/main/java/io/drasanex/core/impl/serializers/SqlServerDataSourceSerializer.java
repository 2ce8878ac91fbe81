/*
 * Writes the connection settings of an RVSqlServerDataSource into JSON properties and reads them
 * back under matching keys. Port, TrustServerCertificate and Encrypt are written only when they
 * hold a usable value.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVSqlServerDataSource;

class SqlServerDataSourceSerializer extends JacksonDataSourceSerializer<RVSqlServerDataSource> {

    SqlServerDataSourceSerializer(){
        super("SQLSERVER");
    }

    @Override
    protected RVSqlServerDataSource createInstance(ObjectNode root) {
        return new RVSqlServerDataSource();
    }

    @Override
    protected void populateProperties(RVSqlServerDataSource ds, ObjectNode properties) {
        properties.put("Host", ds.getHost());
        // A port of 0 or below is not written; on read, setPort runs only when getIntValue returns
        // a non-null value.
        if (ds.getPort() > 0) {
            properties.put("Port", ds.getPort());
        }
        properties.put("Database", ds.getDatabase());
        properties.put("Schema", ds.getSchema());
        // A null TrustServerCertificate or Encrypt stays out of the JSON instead of becoming
        // false.
        if(ds.getTrustServerCertificate() != null) {
            properties.put("TrustServerCertificate", ds.getTrustServerCertificate());
        }
        if(ds.getEncrypt() != null) {
            properties.put("Encrypt", ds.getEncrypt());
        }
    }

    @Override
    protected void populateDataSource(RVSqlServerDataSource ds, ObjectNode properties) {
        ds.setHost(getStringValue(properties, "Host"));
        Integer port = getIntValue(properties, "Port");
        if (port != null) {
            ds.setPort(port);
        }
        ds.setDatabase(getStringValue(properties, "Database"));
        ds.setSchema(getStringValue(properties, "Schema"));
        // Both flags are set unconditionally; when a key is missing, the setter receives whatever
        // getBoolValue returns for it.
        ds.setTrustServerCertificate(getBoolValue(properties, "TrustServerCertificate"));
        ds.setEncrypt(getBoolValue(properties, "Encrypt"));
    }
}
