/*
 * Document export options for PDF; both constructors simply defer to the document base class.
 */
package io.drasanex.core;

/**
 * The pdf export options.
 */
public class PdfExportOptions extends DocumentExportOptions {

	public PdfExportOptions () {
		super();
	}


    public PdfExportOptions(IExportOptions options) {
        super(options);
    }
}
