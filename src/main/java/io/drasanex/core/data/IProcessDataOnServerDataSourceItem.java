/*
 * Per-item switch for whether this item's data is processed on the server.
 */
package io.drasanex.core.data;

public interface IProcessDataOnServerDataSourceItem {
    boolean getProcessDataOnServer();
    void setProcessDataOnServer(boolean value) ;
}
