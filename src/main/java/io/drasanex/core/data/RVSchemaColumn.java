/*
 * Describes one column of a schema by its name, display label and column type.
 */
package io.drasanex.core.data;

public class RVSchemaColumn
{
    private String _name;
    private String _label;
    private RVSchemaColumnType _type;

    /**
     * Routes all three arguments through the setters; none is checked, so any may be null.
     */
    public RVSchemaColumn(String name, String label, RVSchemaColumnType type)
    {
        setName(name);
        setLabel(label);
        setType(type);
    }

    /**
     * Like the other setters here, returns the stored value so the call can be used inside an
     * expression.
     */
    public String setName(String value)
    {
        _name = value;
        return value;
    }
    public String getName()
    {
        return _name;
    }

    public String setLabel(String value)
    {
        _label = value;
        return value;
    }
    public String getLabel()
    {
        return _label;
    }

    public RVSchemaColumnType setType(RVSchemaColumnType value)
    {
        _type = value;
        return value;
    }
    public RVSchemaColumnType getType()
    {
        return _type;
    }
}
