/*
 * Adds an init script to the shared export options for image exports.
 */
package io.drasanex.core;

public class ImageExportOptions extends ExportOptions implements IInitScriptProviderExportOptions {
	private String initScript;


	public ImageExportOptions () {
		super();
	}


	public ImageExportOptions (IExportOptions options) {
		super(options);

		// Any source that carries an init script, such as PDF or PowerPoint options, passes it on.
		// Other sources leave it null.
		if (options instanceof IInitScriptProviderExportOptions) {
			IInitScriptProviderExportOptions initScriptProviderExportOptions = 
					(IInitScriptProviderExportOptions) options;

			initScript = initScriptProviderExportOptions.getInitScript();
		}
	}


	@Override
	public String getInitScript() {
        return initScript;
    }


	@Override
	public void setInitScript(String script) {
        initScript = script;
    }
}
