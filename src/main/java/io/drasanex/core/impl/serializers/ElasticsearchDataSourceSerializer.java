/*
 * Handles Elasticsearch connection settings in the properties object: the node list, a certificate
 * fingerprint and an optional leniency flag. The list goes through putStringList and
 * getStringList.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVElasticsearchDataSource;

import java.util.ArrayList;
import java.util.List;

class ElasticsearchDataSourceSerializer extends JacksonDataSourceSerializer<RVElasticsearchDataSource> {

    private static final String NODES = "Nodes";
    private static final String CERTIFICATE_FINGERPRINT = "CertificateFingerprint";
    private static final String FIELD_MULTI_VALUE_LENIENCY = "FieldMultiValueLeniency";

    ElasticsearchDataSourceSerializer() {
        super("ELASTICSEARCH");
    }

    @Override
    protected RVElasticsearchDataSource createInstance(ObjectNode root) {
        return new RVElasticsearchDataSource();
    }

    @Override
    protected void populateProperties(RVElasticsearchDataSource ds, ObjectNode properties) {
        putStringList(properties, NODES, ds.getNodes());
        properties.put(CERTIFICATE_FINGERPRINT, ds.getCertificateFingerprint());
        if (ds.getFieldMultiValueLeniency() != null)
            properties.put(FIELD_MULTI_VALUE_LENIENCY, ds.getFieldMultiValueLeniency());
    }

    @Override
    protected void populateDataSource(RVElasticsearchDataSource ds, ObjectNode properties) {
        List<String> nodes = getStringList(properties, NODES);
        // The list is copied into a new ArrayList so the data source holds its own list. When
        // Nodes is absent, getStringList returns null and the existing nodes stay.
        if (nodes != null) ds.setNodes(new ArrayList<>(nodes));
        ds.setCertificateFingerprint(getStringValue(properties, CERTIFICATE_FINGERPRINT));
        // Set every time, while the write side skips a null flag. An absent key therefore stores
        // whatever getBoolValue returns for it.
        ds.setFieldMultiValueLeniency(getBoolValue(properties, FIELD_MULTI_VALUE_LENIENCY));
    }
}
