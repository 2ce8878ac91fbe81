/*
 * Converts Oracle data sources to and from a JSON properties object and picks between the SID
 * subclass and the service-name subclass. On reading, createInstance checks the SID property to
 * choose the concrete type, and populateDataSource then fills host, port, database and that type's
 * own identifier. On writing, populateProperties emits the same keys, and the runtime subclass
 * decides whether SID or SERVICE_NAME is written.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVOracleDataSource;
import io.drasanex.core.data.RVOracleSIDDataSource;
import io.drasanex.core.data.RVOracleServiceDataSource;

class OracleDataSourceSerializer extends JacksonDataSourceSerializer<RVOracleDataSource> {
  private static final String SID = "SID";
  private static final String SERVICE_NAME = "SERVICE_NAME";

  protected OracleDataSourceSerializer() {
    super("ORACLE");
  }

  @Override
  protected final RVOracleDataSource createInstance(ObjectNode root) {
    ObjectNode properties = getObjectNode(root, "Properties");
    String sid = getStringValue(properties, SID);
    // The SID has to be read here, before any instance exists, because it decides which concrete
    // class populateDataSource will later receive.
    return createInstanceForType(sid);
  }

  /**
   * Any non-null SID selects the SID subclass, and an absent SID falls back to the service-name
   * subclass. The method is protected so a subclass can override this choice.
   */
  protected RVOracleDataSource createInstanceForType(String sid) {
    if (sid != null) {
      return new RVOracleSIDDataSource();
    }
    else {
      return new RVOracleServiceDataSource();
    }
  }

  @Override
  protected void populateProperties(RVOracleDataSource ds, ObjectNode properties) {
    properties.put(PropertyNames.HOST, ds.getHost());
    // A port of zero or less counts as unset and is left out, so reading the object back never
    // calls setPort for it.
    if (ds.getPort() > 0) {
      properties.put(PropertyNames.PORT, ds.getPort());
    }
    properties.put(PropertyNames.DATABASE, ds.getDatabase());

    if (ds instanceof RVOracleSIDDataSource sidDs) {
      properties.put(SID, sidDs.getSID());
    }
    else if (ds instanceof RVOracleServiceDataSource serviceDs) {
      properties.put(SERVICE_NAME, serviceDs.getService());
    }
    else {
      // Any other RVOracleDataSource subclass fails here instead of being written without its
      // identifier.
      throw new RuntimeException("Unexpected data source type " + ds.getClass().getName());
    }
  }

  @Override
  protected void populateDataSource(RVOracleDataSource ds, ObjectNode properties) {
    ds.setHost(getStringValue(properties, PropertyNames.HOST));
    Integer port = getIntValue(properties, PropertyNames.PORT);
    // A missing Port key leaves whatever port the new instance already holds.
    if (port != null) {
      ds.setPort(port);
    }
    ds.setDatabase(getStringValue(properties, PropertyNames.DATABASE));

    if (ds instanceof RVOracleSIDDataSource sidDs) {
      sidDs.setSID(getStringValue(properties, SID));
    }
    else if (ds instanceof RVOracleServiceDataSource serviceDs) {
      serviceDs.setService(getStringValue(properties, SERVICE_NAME));
    }
    else {
      throw new RuntimeException("Unexpected data source type " + ds.getClass().getName());
    }
  }
}
