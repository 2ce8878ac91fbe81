package io.drasanex.core.data;

/// <summary>
/// Personal access token authentication credential.
/// </summary>
/// <remarks>
/// You can use personal access token authentication credentials with Snowflake data sources x-www-form-urlencodeds.
/// </remarks>

public class RVPersonalAccessTokenDataSourceCredential implements IRVDataSourceCredential {
    private String token;

    public RVPersonalAccessTokenDataSourceCredential(String token)
    {
        // The token is fixed at construction. There is no setter and no null check.
        this.token = token;
    }

    /// <summary>
    /// Gets the personal access token.
    /// </summary>
    public String getToken() {
        return token;
    }
}
