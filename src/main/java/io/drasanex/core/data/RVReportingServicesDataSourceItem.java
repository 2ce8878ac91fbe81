/*
 * Holds the settings of an item that reads from a reporting services data source: a report path
 * copied from the data source when the item is built, a dynamic value, a report parameter map and
 * a render mode. Each value-returning setter stores its argument and returns it unchanged, so a
 * call can sit inside an expression.
 */
package io.drasanex.core.data;

import java.util.HashMap;

public class RVReportingServicesDataSourceItem extends RVDataSourceItem
{
    private String _path;

    public RVReportingServicesDataSourceItem(RVReportingServicesDataSource dataSource)
    {
        super(dataSource);
        // The path is read once here, so a later setPath on the data source does not change this
        // item's path.
        setPath(dataSource.getPath());
    }

    private String _dynamic;

    public String setPath(String value)
    {
        _path = value;
        return value;
    }

    public String getPath()
    {
        return _path;
    }

    public String setDynamic(String value)
    {
        _dynamic = value;
        return value;
    }

    public String getDynamic()
    {
        return _dynamic;
    }

    /**
     * Starts as an empty map, so getParameters gives a usable map until setParameters replaces it,
     * possibly with null.
     */
    private HashMap<String, Object> _parameters = new HashMap<String, Object>();
    private RVReportingServicesRenderMode _renderMode;
    /**
     * The report parameters.
     */
    public HashMap<String, Object> getParameters()
    {
        return _parameters;
    }

    public void setParameters(HashMap<String, Object> value)
    {
        // Keeps the caller's map itself rather than a copy, so later changes the caller makes show
        // through getParameters.
        _parameters = value;
    }

    public RVReportingServicesRenderMode setRenderMode(RVReportingServicesRenderMode value)
    {
        _renderMode = value;
        return value;
    }

    /**
     * Report render mode.
     */
    public RVReportingServicesRenderMode getRenderMode()
    {
        return _renderMode;
    }
}
