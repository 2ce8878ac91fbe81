package io.drasanex.core.data;

import java.util.HashMap;

/// <summary>
/// Class that represents a Postgres data source item.
/// </summary>
public class RVPostgresDataSourceItem extends RVSqlPDSDataSourceItem {


    /* Properties */
    private String _schema;
    private String _functionName;
    private HashMap _functionParameters;

    /// <summary>
    /// Creates a new instance.
    /// </summary>
    /// <param name="dataSource">A Postgres data source.</param>
    public RVPostgresDataSourceItem(RVPostgresDataSource dataSource){
        // Schema, function name and parameters all start null. The item does not copy the source's
        // schema.
        super(dataSource);
    }

    /// <summary>
    /// If set, gets or sets the schema to use to retrieve data, otherwise null.
    /// </summary>
    public String setSchema(String _schema) {
        this._schema = _schema;
        return _schema;
    }

    public String getSchema() {
        return _schema;
    }

    /// <summary>
    /// Gets or sets the stored Function name to use to retrieve data, otherwise null.
    /// </summary>
    public String setFunctionName(String _functionName) {
        this._functionName = _functionName;
        return _functionName;
    }

    public String getFunctionName() {
        return _functionName;
    }

    /// <summary>
    /// Gets or sets the stored Function parameters to use to retrieve data, otherwise null.
    /// </summary>
    public HashMap setFunctionParameters(HashMap _functionParameters) {
        // Raw HashMap stored by reference, so the caller's later edits show up here. Keys and
        // values are untyped.
        this._functionParameters = _functionParameters;
        return _functionParameters;
    }

    public HashMap getFunctionParameters() {
        return _functionParameters;
    }

}
