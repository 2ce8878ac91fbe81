package io.drasanex.core.data;

/**
 * Specifies the SharePoint item that connects to the data source and imports SharePoint people data.
 */
public class RVSharePointPeopleDataSourceItem extends RVBaseSharePointDataSourceItem implements IRVResourceItem
{
    /**
     * Null until set. The constructor copies nothing from the data source.
     */
    private String _userId;

    /**
     * Initializes a new instance of class {@link RVSharePointPeopleDataSourceItem}
     *
     * @param dataSource {@link RVSharePointDataSource} the items correspond to
     */
    public RVSharePointPeopleDataSourceItem(RVSharePointDataSource dataSource)
    {
        super(dataSource);
    }

    /**
     * Gets or sets the user identifier for the people item.
     */
    public String setUserId(String value)
    {
        _userId = value;
        return value;
    }

    public String getUserId()
    {
        return _userId;
    }
}
