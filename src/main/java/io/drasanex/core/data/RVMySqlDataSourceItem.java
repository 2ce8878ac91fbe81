package io.drasanex.core.data;

import java.util.HashMap;

/// <summary>
/// Class that represents a MySQL data source item.
/// </summary>
public class RVMySqlDataSourceItem extends RVSqlPDSDataSourceItem {
    /// <summary>
    /// The stored procedure name to use to retrieve data, otherwise null.
    /// </summary>
    private String _procedure;

    /// <summary>
    /// The stored procedure parameters to use to retrieve data, otherwise null.
    /// </summary>
    private HashMap _procedureParameters;

    /// <summary>
    /// Creates a new instance.
    /// </summary>
    /// <param name="dataSource">A MySQL data source instance, typically created on IRVDashboardProvider.CreateDataSourceInfoAsync(String, CancellationToken)</param>
    public RVMySqlDataSourceItem(RVMySqlDataSource dataSource)
    {
        // Procedure and parameters start null. Nothing is copied from the data source here.
        super(dataSource);
    }

    /// <summary>
    /// Gets or sets the stored procedure name to use to retrieve data, otherwise null.
    /// </summary>
    public String setProcedure(String _procedure) {
        // A null procedure name means no stored procedure is set on this item.
        this._procedure = _procedure;
        return _procedure;
    }

    public String getProcedure() {
        return _procedure;
    }

    /// <summary>
    /// Gets or sets the stored procedure parameters to use to retrieve data, otherwise null.
    /// </summary>
    public HashMap setProcedureParameters(HashMap _procedureParameters) {
        // Raw HashMap with untyped keys and values. It is stored by reference, so the caller's
        // later edits are visible here.
        this._procedureParameters = _procedureParameters;
        return _procedureParameters;
    }

    public HashMap getProcedureParameters() {
        return _procedureParameters;
    }

}
