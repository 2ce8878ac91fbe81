package io.drasanex.core.data;

/**
 * User name and password authentication credential, with an optional domain.
 */
public class RVUsernamePasswordDataSourceCredential implements IRVDataSourceCredential {
    private String userName;
    private String password;
    private String domain;

    /**
     * The values are kept as given; the domain may be null.
     */
    public RVUsernamePasswordDataSourceCredential(String userName, String password, String domain) {
        this.userName = userName;
        this.password = password;
        this.domain = domain;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }
}
