/*
 * Holds the settings of a Snowflake connection, namely database, account, warehouse, role and
 * schema, on top of the process-data-on-server settings it inherits, and reports the SNOWFLAKE
 * provider key. Each of the five settings starts null until its setter is called.
 */
package io.drasanex.core.data;

/**
 * A Snowflake connector that connects to Snowflake data.
 */
public class RVSnowflakeDataSource extends RVSqlPDSDataSource {
    public static final String PROVIDER_KEY = "SNOWFLAKE";

    private String _database;
    private String _account;
    private String _warehouse;
    private String _role;
    private String _schema;

    /**
     * The base constructor turns the process-data-on-server default on, so every new Snowflake
     * source starts with that default set to true.
     */
    public RVSnowflakeDataSource() {
        super();
    }

    public String getDatabase() {
        return _database;
    }

    /**
     * Unlike setAccount, setWarehouse, setRole and setSchema, which return nothing, this setter
     * returns the value it stores.
     */
    public String setDatabase(String value) {
        _database = value;
        return value;
    }

    /**
     * The Snowflake account.
     */
    public String getAccount() {
        return _account;
    }

    public void setAccount(String account) {
        this._account = account;
    }

    /**
     * The Snowflake warehouse.
     */
    public String getWarehouse() {
        return _warehouse;
    }

    public void setWarehouse(String warehouse) {
        this._warehouse = warehouse;
    }

    /**
     * The Snowflake authorization role.
     */
    public String getRole() {
        return _role;
    }

    public void setRole(String role) {
        this._role = role;
    }

    public void setSchema(String value) {
        _schema = value;
    }

    /**
     * The Snowflake schema.
     */
    public String getSchema() {
        return this._schema;
    }

    /**
     * Returns the same constant for every instance, so the key identifies the Snowflake kind of
     * source, not one connection.
     */
    @Override
    public String getProviderKey() {
        return PROVIDER_KEY;
    }
}
