/*
 * Holds a client credential made of a tenant id, a client id and a client secret. The values are
 * set once in the constructor and only read back through getters.
 */
package io.drasanex.core.data;

/**
 * Microsoft Entra ID (formerly Azure Active Directory) client credential.
 */
public class RVMicrosoftEntraIDDataSourceCredential implements IRVDataSourceCredential {
    private String tenantId;
    private String clientId;
    private String clientSecret;

    /**
     * The values are stored as given, with no null or empty check.
     */
    public RVMicrosoftEntraIDDataSourceCredential(String tenantId, String clientId, String clientSecret) {
        this.tenantId = tenantId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
