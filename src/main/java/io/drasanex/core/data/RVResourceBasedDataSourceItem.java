package io.drasanex.core.data;

/**
 * An abstract base class for resource based data source items.
 */
public abstract class RVResourceBasedDataSourceItem extends RVDataSourceItem
{
    /**
     * Stays whatever the subclass passed in. The constructor stores it without any null check.
     */
    private IRVResourceItem _resourceItem;

    /**
     * Initializes an instance of {@link RVResourceBasedDataSourceItem}
     *
     * @param dataSource The data source.
     * @param resourceItem The resource item.
     */
    public RVResourceBasedDataSourceItem(RVDashboardDataSource dataSource, IRVResourceItem resourceItem)
    {
        super(dataSource);
        // Stored through the setter, so a subclass override of setResourceItem also runs during
        // construction.
        setResourceItem(resourceItem);
    }

    /**
     * The resource item to which this data source item correspond.
     */
    public IRVResourceItem setResourceItem(IRVResourceItem value)
    {
        _resourceItem = value;
        return value;
    }

    public IRVResourceItem getResourceItem()
    {
        return _resourceItem;
    }
}
