package io.drasanex.core.data;

/**
 * A base class for {@link RVSqlBasedDataSource} that are based on SQL type of databases (e.g: SQL Server, Snowflake...) and need to have a configurable process data on server flag
 */
public abstract class RVSqlPDSDataSource extends RVSqlBasedDataSource implements IProcessDataOnServerDataSource {
    /**
     * Made true by the constructor below. _processDataOnServerReadOnly stays at Java's default,
     * false.
     */
    private boolean _processDataOnServerDefaultValue;

    @Override
    public void setProcessDataOnServerDefaultValue(boolean value) {
        _processDataOnServerDefaultValue = value;
    }

    @Override
    public boolean getProcessDataOnServerDefaultValue() {
        return _processDataOnServerDefaultValue;
    }

    /**
     * False unless set, so by default the flag can be changed.
     */
    private boolean _processDataOnServerReadOnly;

    @Override
    public void setProcessDataOnServerReadOnly(boolean value) {
        _processDataOnServerReadOnly = value;
    }

    @Override
    public boolean getProcessDataOnServerReadOnly() {
        return _processDataOnServerReadOnly;
    }

    /**
     * Runs after field initializers, so it overrides the false default. A subclass override of the
     * setter runs before that subclass's own fields are initialized.
     */
    public RVSqlPDSDataSource() {
        setProcessDataOnServerDefaultValue(true);
    }
}
