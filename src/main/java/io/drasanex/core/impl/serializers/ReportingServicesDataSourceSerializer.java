/*
 * Maps a Reporting Services data source's server URL, path, server mode and server version into
 * properties and back. The four values are stored as plain strings under the same keys in both
 * directions.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVReportingServicesDataSource;

class ReportingServicesDataSourceSerializer extends JacksonDataSourceSerializer<RVReportingServicesDataSource> {
  /**
   * This is a local key with the same text, "Path", as PropertyNames.PATH.
   */
  private static final String PATH = "Path";
  private static final String SERVER_MODE = "ServerMode";
  private static final String SERVER_VERSION = "ServerVersion";

  ReportingServicesDataSourceSerializer() {
    super("SSRS");
  }

  @Override
  protected RVReportingServicesDataSource createInstance(ObjectNode root) {
    return new RVReportingServicesDataSource();
  }

  @Override
  protected void populateProperties(RVReportingServicesDataSource ds, ObjectNode properties) {
    properties.put(PropertyNames.URL, ds.getUrl());
    properties.put(PATH, ds.getPath());
    properties.put(SERVER_MODE, ds.getServerMode());
    properties.put(SERVER_VERSION, ds.getServerVersion());
  }

  @Override
  protected void populateDataSource(RVReportingServicesDataSource ds, ObjectNode properties) {
    ds.setUrl(getStringValue(properties, PropertyNames.URL));
    ds.setPath(getStringValue(properties, PATH));
    ds.setServerMode(getStringValue(properties, SERVER_MODE));
    ds.setServerVersion(getStringValue(properties, SERVER_VERSION));
  }
}
