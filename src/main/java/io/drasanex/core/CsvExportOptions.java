/*
 * Holds CSV export settings: the shared export options plus one flag that chooses formatted or raw
 * values and defaults to true.
 */
package io.drasanex.core;

public class CsvExportOptions extends ExportOptions implements ICsvExportOptions {
    private boolean useFormattedValues;

    public CsvExportOptions()
    {
        super();
        useFormattedValues = true;
    }

    public CsvExportOptions(IExportOptions options)
    {
        super(options);
        // Only a source that also implements the CSV interface passes its flag on. Any other
        // source gets true, the same as a new instance.
        if (options instanceof ICsvExportOptions csvOptions) {
            useFormattedValues = csvOptions.getUseFormattedValues();
        } else {
            useFormattedValues = true;
        }
    }

    @Override
    public boolean getUseFormattedValues()
    {
       return useFormattedValues;
    }

    @Override
    public void setUseFormattedValues(boolean useFormattedValues)
    {
        this.useFormattedValues = useFormattedValues;
    }
}
