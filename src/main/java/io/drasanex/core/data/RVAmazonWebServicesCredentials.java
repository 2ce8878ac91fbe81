/*
 * Credential that holds an AWS key, a secret and an optional session token. Values are set only
 * through a constructor, since the class has no setters.
 */
package io.drasanex.core.data;

public class RVAmazonWebServicesCredentials implements IRVDataSourceCredential {
    private String key;
    private String secret;
    private String sessionToken;

    public RVAmazonWebServicesCredentials(String key, String secret) {
        // The two-argument form passes null for the session token.
        this(key, secret, null);
    }

    public RVAmazonWebServicesCredentials(String key, String secret, String sessionToken) {
        this.key = key;
        this.secret = secret;
        this.sessionToken = sessionToken;
    }

    /**
     * Gets the AWS key id
     */
    public String getKey() {
        return key;
    }

    /**
     * Gets the AWS secret key
     */
    public String getSecret() {
        return secret;
    }

    /**
     * Gets the AWS session token
     */
    public String getSessionToken() {
        // Null when the object was built with the two-argument constructor.
        return sessionToken;
    }
}
