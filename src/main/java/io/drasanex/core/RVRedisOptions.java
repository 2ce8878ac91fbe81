/*
 * Carries Redis connection settings as plain getter and setter pairs, with validate as its only
 * check. Every field is a reference type, so each getter returns null until its setter runs.
 * RevealServerBuilder.addRedisCache creates one, lets the caller fill it and calls validate. It
 * then hands the options to RevealSettings.setRedisOptions, which checks the connection fields
 * again before storing them.
 */
package io.drasanex.core;

import java.util.List;

/**
 * Redis connection options used by Reveal Engine.
 *
 * The model is data-only and does not contain external dependencies.
 */
public class RVRedisOptions {
    private String connectionString;
    /**
     * The list is stored by reference: setEndPoints keeps the caller's list and getEndPoints
     * returns that same list, so later edits by the caller show through here.
     */
    private List<String> endPoints;
    private String user;
    private String password;
    /**
     * The Boolean getters use the is prefix but return Boolean, so unboxing an unset value into a
     * boolean throws NullPointerException.
     */
    private Boolean useSsl;
    private Integer defaultDatabase;
    private String clientName;
    private Integer connectTimeoutMs;
    private Integer syncTimeoutMs;
    private Integer asyncTimeoutMs;
    private Integer connectRetry;
    private Integer keepAliveSeconds;
    private Boolean abortOnConnectFail;
    private Boolean allowAdmin;
    private String reconnectRetryPolicy;
    private Integer retryDelayMs;

    public String getConnectionString() {
        return connectionString;
    }

    public void setConnectionString(String connectionString) {
        this.connectionString = connectionString;
    }

    public List<String> getEndPoints() {
        return endPoints;
    }

    public void setEndPoints(List<String> endPoints) {
        this.endPoints = endPoints;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Boolean isUseSsl() {
        return useSsl;
    }

    public void setUseSsl(Boolean useSsl) {
        this.useSsl = useSsl;
    }

    public Integer getDefaultDatabase() {
        return defaultDatabase;
    }

    public void setDefaultDatabase(Integer defaultDatabase) {
        this.defaultDatabase = defaultDatabase;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Integer getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    public void setConnectTimeoutMs(Integer connectTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
    }

    public Integer getSyncTimeoutMs() {
        return syncTimeoutMs;
    }

    public void setSyncTimeoutMs(Integer syncTimeoutMs) {
        this.syncTimeoutMs = syncTimeoutMs;
    }

    public Integer getAsyncTimeoutMs() {
        return asyncTimeoutMs;
    }

    public void setAsyncTimeoutMs(Integer asyncTimeoutMs) {
        this.asyncTimeoutMs = asyncTimeoutMs;
    }

    public Integer getConnectRetry() {
        return connectRetry;
    }

    public void setConnectRetry(Integer connectRetry) {
        this.connectRetry = connectRetry;
    }

    public Integer getKeepAliveSeconds() {
        return keepAliveSeconds;
    }

    public void setKeepAliveSeconds(Integer keepAliveSeconds) {
        this.keepAliveSeconds = keepAliveSeconds;
    }

    public Boolean isAbortOnConnectFail() {
        return abortOnConnectFail;
    }

    public void setAbortOnConnectFail(Boolean abortOnConnectFail) {
        this.abortOnConnectFail = abortOnConnectFail;
    }

    public Boolean isAllowAdmin() {
        return allowAdmin;
    }

    public void setAllowAdmin(Boolean allowAdmin) {
        this.allowAdmin = allowAdmin;
    }

    public String getReconnectRetryPolicy() {
        return reconnectRetryPolicy;
    }

    public void setReconnectRetryPolicy(String reconnectRetryPolicy) {
        this.reconnectRetryPolicy = reconnectRetryPolicy;
    }

    public Integer getRetryDelayMs() {
        return retryDelayMs;
    }

    public void setRetryDelayMs(Integer retryDelayMs) {
        this.retryDelayMs = retryDelayMs;
    }

    /**
     * Only the two connection sources are checked, and every other field may stay null.
     */
    public void validate() {
        // isBlank treats a whitespace-only string the same as a missing one.
        boolean hasConnectionString = connectionString != null && !connectionString.isBlank();
        boolean hasEndPoints = endPoints != null && !endPoints.isEmpty();

        // For example, connectionString "  " with endPoints ["cache:6379"] passes because of the
        // endpoint, while the same string with an empty or null list throws.
        if (!hasConnectionString && !hasEndPoints) {
            throw new IllegalArgumentException(
                "RVRedisOptions requires either a non-blank connectionString or a non-empty endPoints list.");
        }
    }
}
