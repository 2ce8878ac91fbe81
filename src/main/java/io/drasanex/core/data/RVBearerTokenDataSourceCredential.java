package io.drasanex.core.data;

/**
 * Bearer token authentication credential.
 */
public class RVBearerTokenDataSourceCredential implements IRVDataSourceCredential {
    private String token;
    private String userId;

    /**
     * The values are kept as given; the user id may be null.
     */
    public RVBearerTokenDataSourceCredential(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
