/*
 * Document export options for PowerPoint; both constructors simply defer to the document base
 * class.
 */
package io.drasanex.core;

/**
 * The PowerPoint export options.
 */
public class PowerPointExportOptions extends DocumentExportOptions {

	public PowerPointExportOptions () {
		super();
	}


    public PowerPointExportOptions(IExportOptions options) {
        super(options);
    }
}
