/*
 * Converts Analysis Services data sources to and from a JSON "Properties" node, covering an HTTP
 * variant and a native variant. When reading, createInstance uses the "Mode" property to choose
 * the concrete class, and populateDataSource then fills the catalog plus the fields of that
 * variant. When writing, populateProperties stores the catalog plus either the URL with Mode
 * "HTTP", or the host, an optional port and the effective user name.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVAnalysisServicesDataSource;
import io.drasanex.core.data.RVHttpAnalysisServicesDataSource;
import io.drasanex.core.data.RVNativeAnalysisServicesDataSource;

class AnalysisServicesDataSourceSerializer extends JacksonDataSourceSerializer<RVAnalysisServicesDataSource> {
    private static final String MODE_HTTP = "HTTP";
    private static final String EFFECTIVE_USER_NAME = "EffectiveUserName";

    protected AnalysisServicesDataSourceSerializer()
    {
        super("ANALYSISSERVICES");
    }

    @Override
    protected final RVAnalysisServicesDataSource createInstance(ObjectNode root) {
        ObjectNode properties = getObjectNode(root, "Properties");
        String mode = getStringValue(properties, "Mode");
        return createInstanceForMode(mode);
    }

    /**
     * Only the exact string "HTTP" selects the HTTP variant; any other value, including null,
     * yields the native variant.
     */
    protected RVAnalysisServicesDataSource createInstanceForMode(String mode) {
        if (MODE_HTTP.equals(mode)) {
            return new RVHttpAnalysisServicesDataSource();
        } else {
            return new RVNativeAnalysisServicesDataSource();
        }
    }

    @Override
    protected void populateProperties(RVAnalysisServicesDataSource ds, ObjectNode properties) {
        properties.put("Catalog", ds.getCatalog());

        if (ds instanceof RVHttpAnalysisServicesDataSource httpDs) {
            properties.put("Url", httpDs.getUrl());
            // Mode is written only for HTTP, so native JSON has no Mode key and reads back as
            // native through the default branch.
            properties.put("Mode", MODE_HTTP);
        } else if (ds instanceof RVNativeAnalysisServicesDataSource nativeDs) {
            properties.put("Host", nativeDs.getHost());
            // The port is written only when positive, so a port of 0 leaves the key out; on read,
            // a missing port leaves the object's own value untouched.
            if (nativeDs.getPort() > 0) {
                properties.put("Port", nativeDs.getPort());
            }
            properties.put("EffectiveUserName", nativeDs.getEffectiveUserName());
        } else {
            // Any other subclass fails here, and populateDataSource below does the same.
            throw new RuntimeException("Unexpected data source type " + ds.getClass().getName());
        }
    }

    @Override
    protected void populateDataSource(RVAnalysisServicesDataSource ds, ObjectNode properties) {
        ds.setCatalog(this.getStringValue(properties, "Catalog"));

        if (ds instanceof RVHttpAnalysisServicesDataSource httpDs) {
            httpDs.setUrl(this.getStringValue(properties, "Url"));
        } else if (ds instanceof RVNativeAnalysisServicesDataSource nativeDs) {
            nativeDs.setHost(this.getStringValue(properties, "Host"));
            Integer port = this.getIntValue(properties, "Port");
            if (port != null) {
                nativeDs.setPort(port);
            }
            nativeDs.setEffectiveUserName(this.getStringValue(properties, EFFECTIVE_USER_NAME));
        } else {
            throw new RuntimeException("Unexpected data source type " + ds.getClass().getName());
        }
    }
}
