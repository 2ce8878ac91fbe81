/*
 * Maps a REST data source's URL, authentication flags, HTTP method, content type, body and header
 * list into one properties node and back. Both boolean flags default to false when their keys are
 * absent. Headers are stored as a string list through the base helpers.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVRESTDataSource;

import java.util.ArrayList;

class RESTDataSourceSerializer extends JacksonDataSourceSerializer<RVRESTDataSource> {
  private static final String METHOD = "Method";
  private static final String CONTENT_TYPE = "Content-Type";
  private static final String BODY = "Body";
  private static final String HEADERS = "Headers";

  RESTDataSourceSerializer() {
    super("REST");
  }

  @Override
  protected RVRESTDataSource createInstance(ObjectNode root) {
    return new RVRESTDataSource();
  }

  @Override
  protected void populateProperties(RVRESTDataSource ds, ObjectNode properties) {
    properties.put(PropertyNames.URL, ds.getUrl());
    properties.put(PropertyNames._RP_USE_ANONYMOUS_AUTHENTICATION, ds.getUseAnonymousAuthentication());
    properties.put(PropertyNames._RP_USE_PREEMPTIVE_AUTHENTICATION, ds.getUsePreemptiveAuthentication());
    properties.put(METHOD, ds.getMethod());
    properties.put(CONTENT_TYPE, ds.getContentType());
    properties.put(BODY, ds.getBody());
    putStringList(properties, HEADERS, ds.getHeaders());
  }

  @Override
  protected void populateDataSource(RVRESTDataSource ds, ObjectNode properties) {
    ds.setUrl(getStringValue(properties, PropertyNames.URL));
    // The false default means that an object without this key reads as not using anonymous
    // authentication.
    ds.setUseAnonymousAuthentication(getBoolValue(properties, PropertyNames._RP_USE_ANONYMOUS_AUTHENTICATION, false));
    ds.setUsePreemptiveAuthentication(getBoolValue(properties, PropertyNames._RP_USE_PREEMPTIVE_AUTHENTICATION, false));
    ds.setMethod(getStringValue(properties, METHOD));
    ds.setContentType(getStringValue(properties, CONTENT_TYPE));
    ds.setBody(getStringValue(properties, BODY));
    var headers = getStringList(properties, HEADERS);
    // Headers are copied into a new ArrayList only when present, so an absent Headers key leaves
    // the data source's existing header list unchanged.
    if (headers != null) {
      ds.setHeaders(new ArrayList<String>(headers));
    }
  }
}
