/*
 * Holds a client id and its secret, set once in the constructor and returned unchanged by getters,
 * with no setters.
 */
package io.drasanex.core.data;

/**
 * Two-legged OAuth authentication credential: a client id and its secret.
 */
public class RVOAuthDataSourceCredential implements IRVDataSourceCredential {
    private String clientId;
    private String clientSecret;

    /**
     * Null values are stored as given.
     */
    public RVOAuthDataSourceCredential(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
