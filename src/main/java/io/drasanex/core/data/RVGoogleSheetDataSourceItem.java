package io.drasanex.core.data;

/// <summary>
/// Class that represents a Google sheet data source item.
/// </summary>
public class RVGoogleSheetDataSourceItem extends RVExcelDataSourceItem
{
    /// <summary>
    /// Creates a new instance.
    /// </summary>
    /// <param name="resourceItem">The resource item.</param>
    public RVGoogleSheetDataSourceItem(IRVResourceItem resourceItem)
    {
        super(resourceItem);
        // This runs after the base constructor, so the Google sheet source replaces any source the
        // base set.
        setDataSource(new RVGoogleSheetDataSource());
    }
}
