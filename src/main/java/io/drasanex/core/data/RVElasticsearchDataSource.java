/*
 * Elasticsearch data source settings: a list of nodes, a certificate fingerprint, multi-value
 * leniency, and the flags for processing data on the server. Both server-processing flags are
 * primitive booleans, so they read false until set.
 */
package io.drasanex.core.data;

import java.util.ArrayList;
import java.util.List;

public class RVElasticsearchDataSource extends RVDashboardDataSource implements IProcessDataOnServerDataSource {
    public static final String PROVIDER_KEY = "ELASTICSEARCH";

    private String certificateFingerprint;

    public String getCertificateFingerprint() {
        return certificateFingerprint;
    }

    public void setCertificateFingerprint(String value) {
        this.certificateFingerprint = value;
    }

    /**
     * Starts as an empty list, so getNodes returns null only after setNodes(null). setNodes keeps
     * the given list object itself and getNodes returns that same object, so changes made through
     * either reference are shared.
     */
    private List<String> nodes = new ArrayList<>();

    public List<String> getNodes() {
        return nodes;
    }

    public void setNodes(List<String> value) {
        this.nodes = value;
    }

    /**
     * Boxed Boolean, so null means the value was never set, which differs from an explicit false.
     */
    private Boolean fieldMultiValueLeniency;

    public Boolean getFieldMultiValueLeniency() {
        return fieldMultiValueLeniency;
    }

    public void setFieldMultiValueLeniency(Boolean value) {
        this.fieldMultiValueLeniency = value;
    }

    private boolean processDataOnServerDefaultValue;
    private boolean processDataOnServerReadOnly;

    /**
     * Gets a value indicating whether the result table should be generated at the server side.
     */
    @Override
    public boolean getProcessDataOnServerDefaultValue() {
        return processDataOnServerDefaultValue;
    }
    @Override
    public void setProcessDataOnServerDefaultValue(boolean value) {
        processDataOnServerDefaultValue = value;
    }
    @Override
    public boolean getProcessDataOnServerReadOnly() {
        return processDataOnServerReadOnly;
    }
    @Override
    public void setProcessDataOnServerReadOnly(boolean value) {
        processDataOnServerReadOnly = value;
    }
    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
