/*
 * Reads and writes an init script string carried with export options.
 */
package io.drasanex.core;

public interface IInitScriptProviderExportOptions {
    String getInitScript();

    void setInitScript(String script);
}
