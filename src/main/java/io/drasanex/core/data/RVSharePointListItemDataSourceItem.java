package io.drasanex.core.data;

/**
 * Specifies the SharePoint item that connects to the data source and imports SharePoint list item data.
 */
public class RVSharePointListItemDataSourceItem extends RVBaseSharePointDataSourceItem implements IRVResourceItem
{
    /**
     * Every field starts null, except _isFolder, which starts false. Nothing here ties the id, URL
     * and folder fields together.
     */
    private String _webUrl;
    private String _listName;
    private String _listItemId;
    private String _listItemUrl;
    /**
     * Defaults to false. A folder item must call setIsFolder(true) explicitly.
     */
    private boolean _isFolder;
    private String _assetContentType;
    private String _folderRelativePath;

    /**
     * Initializes a new instance of class {@link RVSharePointListItemDataSourceItem}
     * @param dataSource {@link RVSharePointDataSource} the items correspond to
     */
    public RVSharePointListItemDataSourceItem(RVSharePointDataSource dataSource)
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
     * Gets or sets the name of the list. For example: “MyList”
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
     * Gets or sets the list item identifier.
     */
    public String setListItemId(String value)
    {
        _listItemId = value;
        return value;
    }

    public String getListItemId()
    {
        return _listItemId;
    }

    /**
     * Gets or sets the relative URL of the list item within the list. For example: “Lists/MyList/item_1”
     */
    public String setListItemUrl(String value)
    {
        _listItemUrl = value;
        return value;
    }

    public String getListItemUrl()
    {
        return _listItemUrl;
    }

    /**
     * Gets or sets a value indicating whether the item is a folder.
     */
    public boolean setIsFolder(boolean value)
    {
        _isFolder = value;
        return value;
    }

    public boolean getIsFolder()
    {
        return _isFolder;
    }

    /**
     * The content type of the asset.
     */
    public String setAssetContentType(String value)
    {
        _assetContentType = value;
        return value;
    }

    public String getAssetContentType()
    {
        return _assetContentType;
    }

    /**
     * The relative path of the folder.
     */
    public String setFolderRelativePath(String value)
    {
        _folderRelativePath = value;
        return value;
    }

    public String getFolderRelativePath()
    {
        return _folderRelativePath;
    }
}
