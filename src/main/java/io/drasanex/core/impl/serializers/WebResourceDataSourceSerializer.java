/*
 * Writes the Url and the anonymous-authentication flag of an RVWebResourceDataSource to JSON
 * properties and reads them back under the same keys.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVWebResourceDataSource;

class WebResourceDataSourceSerializer extends JacksonDataSourceSerializer<RVWebResourceDataSource> {

    WebResourceDataSourceSerializer() {
        super("WEBSERVICE");
    }

    @Override
    protected RVWebResourceDataSource createInstance(ObjectNode root) {
        return new RVWebResourceDataSource();
    }

    @Override
    protected void populateProperties(RVWebResourceDataSource ds, ObjectNode properties) {
        properties.put("Url", ds.getUrl());
        properties.put("_rpUseAnonymousAuthentication", ds.getUseAnonymousAuthentication());
    }

    @Override
    protected void populateDataSource(RVWebResourceDataSource ds, ObjectNode properties) {
        ds.setUrl(getStringValue(properties, "Url"));
        // false is passed as the default value, so an older node without
        // _rpUseAnonymousAuthentication loads with anonymous authentication off.
        ds.setUseAnonymousAuthentication(getBoolValue(properties, "_rpUseAnonymousAuthentication", false));
    }
}
