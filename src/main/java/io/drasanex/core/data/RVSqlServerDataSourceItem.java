package io.drasanex.core.data;

import java.util.HashMap;

/**
 * Specifies a Microsoft SQL Server item that connects to the {@link RVSqlServerDataSource} and imports Microsoft SQL Server data.
 */
public class RVSqlServerDataSourceItem extends RVSqlPDSDataSourceItem
{
    private String _schema;
    private String _procedure;
    /**
     * Null until set. The map is stored by reference.
     */
    private HashMap<String, Object> _procedureParameters;

    public RVSqlServerDataSourceItem(RVSqlServerDataSource dataSource)
    {
        super(dataSource);
        // Copies the data source's database once. Setting the data source's database later does
        // not affect this item.
        setDatabase(dataSource.getDatabase());
    }

    public String setSchema(String value)
    {
        _schema = value;
        return value;
    }
    /**
     * The Microsoft SQL Server schema.
     */
    public String getSchema()
    {
        return _schema;
    }

    public String setProcedure(String value)
    {
        _procedure = value;
        return value;
    }
    /**
     * Stored Procedure to execute
     */
    public String getProcedure()
    {
        return _procedure;
    }

    /**
     * Stored Procedure parameters.
     * E.g. {"StateProvinceID" : "CA"}
     */
    public HashMap<String, Object> setProcedureParameters(HashMap<String, Object> value)
    {
        _procedureParameters = value;
        return value;
    }

    public HashMap<String, Object> getProcedureParameters()
    {
        return _procedureParameters;
    }
}
