/*
 * Maps a Postgres data source to the Host, Port, Database and Schema properties and back. The
 * write method and the read method use the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVPostgresDataSource;

class PostgresDataSourceSerializer extends JacksonDataSourceSerializer<RVPostgresDataSource> {
  PostgresDataSourceSerializer() {
    super("POSTGRES");
  }

  @Override
  protected RVPostgresDataSource createInstance(ObjectNode root) {
    return new RVPostgresDataSource();
  }

  @Override
  protected void populateProperties(RVPostgresDataSource ds, ObjectNode properties) {
    properties.put(PropertyNames.HOST, ds.getHost());
    // A port of zero or less is omitted, and on reading, a missing port skips setPort, so such a
    // port round-trips as whatever the new instance defaults to.
    if (ds.getPort() > 0) {
      properties.put(PropertyNames.PORT, ds.getPort());
    }
    properties.put(PropertyNames.DATABASE, ds.getDatabase());
    properties.put(PropertyNames.SCHEMA, ds.getSchema());
  }

  @Override
  protected void populateDataSource(RVPostgresDataSource ds, ObjectNode properties) {
    ds.setHost(getStringValue(properties, PropertyNames.HOST));
    Integer port = getIntValue(properties, PropertyNames.PORT);
    if (port != null) {
      ds.setPort(port);
    }
    ds.setDatabase(getStringValue(properties, PropertyNames.DATABASE));
    ds.setSchema(getStringValue(properties, PropertyNames.SCHEMA));
  }
}
