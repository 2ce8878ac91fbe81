/*
 * Writes and reads the realm-id property, which is the only field this serializer persists for a
 * QuickBooks data source. On reading, a missing key passes getStringValue's result straight to
 * setRealmId.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVQuickBooksDataSource;

class QuickBooksDataSourceSerializer extends JacksonDataSourceSerializer<RVQuickBooksDataSource> {
  private static final String REALM_ID = "realm-id";

  QuickBooksDataSourceSerializer() {
    super("QUICK_BOOKS");
  }

  @Override
  protected RVQuickBooksDataSource createInstance(ObjectNode root) {
    return new RVQuickBooksDataSource();
  }

  @Override
  protected void populateProperties(RVQuickBooksDataSource ds, ObjectNode properties) {
    properties.put(REALM_ID, ds.getRealmId());
  }

  @Override
  protected void populateDataSource(RVQuickBooksDataSource ds, ObjectNode properties) {
    ds.setRealmId(getStringValue(properties, REALM_ID));
  }
}
