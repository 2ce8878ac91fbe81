/*
 * Declares a default for whether a data source processes data on the server, and a flag that marks
 * that default as read-only.
 */
package io.drasanex.core.data;

public interface IProcessDataOnServerDataSource {
    boolean getProcessDataOnServerDefaultValue();
    void setProcessDataOnServerDefaultValue(boolean value) ;
    boolean getProcessDataOnServerReadOnly();
    void setProcessDataOnServerReadOnly(boolean value) ;
}
