package io.drasanex.core;

/**
 * The export format.
 */
public enum ExportFormat {
    /** PDF support. */
    Pdf,

    /** Excel support. */
    Excel,

    /** PowerPoint support. */
    PowerPoint,

    /** Image support. */
    Image,

    /** CSV or tabular data support. */
    Csv
}
