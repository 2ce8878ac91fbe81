package io.drasanex.core.data;

/**
 * A data model field whose values come from an expression over the other fields.
 */
public class RVDataModelCalculatedField extends RVDataModelField {
    private String _expression;

    public RVDataModelCalculatedField(String name, RVDashboardDataType type, String expression) {
        super(name, type);
        _expression = expression;
    }

    public String getExpression() {
        return _expression;
    }
}
