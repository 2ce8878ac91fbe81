package io.drasanex.core.data;

/**
 * Each constant carries a fixed integer. valueOf(int) must stay in step when constants are added
 * or renumbered.
 */
public enum RVSchemaColumnType
{

    /// The field is of the Text data type.
    TEXT(0),
    /// The field is of the Number data type.
    NUMBER(1),
    /// The field is of the Date Time data type.
    DATE_TIME(2),
    /// The field is of the Date data type.
    DATE(3),
    /// The field is of the Time data type.
    TIME(4);

    private int _value;

    private RVSchemaColumnType(int value)
    {
        _value = value;
    }

    public int getValue()
    {
        return _value;
    }

    /**
     * Inverse of getValue: 2 gives DATE_TIME. Out-of-range values such as 5 or -1 give null, so
     * callers must check.
     */
    public static RVSchemaColumnType valueOf(int value)
    {
        switch (value)
        {
            case 0:
                return RVSchemaColumnType.TEXT;
            case 1:
                return RVSchemaColumnType.NUMBER;
            case 2:
                return RVSchemaColumnType.DATE_TIME;
            case 3:
                return RVSchemaColumnType.DATE;
            case 4:
                return RVSchemaColumnType.TIME;
            default:
                return null;
        }
    }
}
