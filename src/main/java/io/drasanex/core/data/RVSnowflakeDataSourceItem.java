package io.drasanex.core.data;

import java.util.HashMap;

/**
 * Specifies the Snowflake item that connects to the data source and imports Snowflake data.
 */
public class RVSnowflakeDataSourceItem extends RVSqlPDSDataSourceItem {

    private String _schema;
    private String _procedure;
    /**
     * Raw map type: keys and values are not type-checked at compile time. It is null until set.
     */
    private HashMap _procedureParameters;

    /**
     * Returns the value passed in. The schema is not taken from the data source.
     */
    public String setSchema(String value) {
        _schema = value;
        return value;
    }

    public String getSchema() {
        return _schema;
    }

    /**
     * Creates a new instance of {@link RVSnowflakeDataSourceItem}.
     *
     * @param dataSource The {@link RVSnowflakeDataSource} to which this item corresponds.
     */
    public RVSnowflakeDataSourceItem(RVSnowflakeDataSource dataSource) {
        // The superclass constructor switches process-data-on-server on for this item.
        super(dataSource);
    }

    public String setProcedure(String value) {
        _procedure = value;
        return value;
    }

    public String getProcedure() {
        return _procedure;
    }

    /**
     * The map reference is stored as is, so later changes by the caller are visible here.
     */
    public HashMap setProcedureParameters(HashMap value) {
        _procedureParameters = value;
        return value;
    }

    public HashMap getProcedureParameters() {
        return _procedureParameters;
    }
}
