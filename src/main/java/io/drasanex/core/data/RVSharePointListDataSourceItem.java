package io.drasanex.core.data;

/**
 * Specifies the SharePoint item that connects to the data source and imports SharePoint list data.
 */
public class RVSharePointListDataSourceItem extends RVBaseSharePointDataSourceItem
{
    /**
     * All fields start null, and _isLibrary starts false. The constructor copies nothing from the
     * data source.
     */
    private String _webUrl;
    private String _listUrl;
    private String _listName;
    /**
     * Defaults to false, so an item is treated as a plain list until setIsLibrary(true) is called.
     */
    private boolean _isLibrary;
    private String _view;

    /**
     * Initializes a new instance of class {@link RVSharePointListDataSourceItem}
     *
     * @param dataSource {@link RVSharePointDataSource} the items correspond to
     */
    public RVSharePointListDataSourceItem(RVSharePointDataSource dataSource)
    {
        super(dataSource);
    }

    /**
     * Gets or sets the web URL of the list.
     */
    public String setWebUrl(String value)
    {
        _webUrl = value;
        return value;
    }

    public String getWebUrl()
    {
        return _webUrl;
    }

    /**
     * Gets or sets the relative URL of the list within the site. For example: “Lists/MyList”
     */
    public String setListUrl(String value)
    {
        _listUrl = value;
        return value;
    }

    public String getListUrl()
    {
        return _listUrl;
    }

    /**
     * Gets or sets the name of a SharePoint list.
     */
    public String setListName(String value)
    {
        _listName = value;
        return value;
    }

    public String getListName()
    {
        return _listName;
    }

    /**
     * Indicates whether the list is a library or not.
     */
    public boolean setIsLibrary(boolean value)
    {
        _isLibrary = value;
        return value;
    }

    public boolean getIsLibrary()
    {
        return _isLibrary;
    }

    /**
     * Gets or sets the view name.
     */
    public String setView(String value)
    {
        _view = value;
        return value;
    }

    public String getView()
    {
        return _view;
    }
}
