package io.drasanex.core.data;

/**
 * A named measure of an item's data model, computed by an expression.
 */
public class RVDataModelMeasure {
    private String _name;
    private String _expression;
    private String _description;

    /**
     * The description may be null.
     */
    public RVDataModelMeasure(String name, String expression, String description) {
        _name = name;
        _expression = expression;
        _description = description;
    }

    public String getName() {
        return _name;
    }

    public String getExpression() {
        return _expression;
    }

    public String getDescription() {
        return _description;
    }
}
