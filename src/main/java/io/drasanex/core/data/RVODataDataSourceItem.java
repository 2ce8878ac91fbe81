package io.drasanex.core.data;

/** Class that represents an ODATA data source item. */
public class RVODataDataSourceItem extends RVDataSourceItem implements IRVResourceItem {

    /* Properties */
    private String _url;
    // Gets the OData entity type name from the $metadata declared entities, functions, or the value of input parameter
    private String _entityType;
    // Gets the OData function QName from the $metadata declared functions
    private String _functionQName;

    /**
     * Creates a new instance.
     * @param dataSource An OData data source.
     */
    public RVODataDataSourceItem(RVODataDataSource dataSource) {
        // URL, entity type and function QName all start null. Nothing is read from the data source
        // here.
        super(dataSource);
    }

    /**
     * Gets or sets the OData URL.
     */
    public String setUrl(String _url) {
        this._url = _url;
        return _url;
    }

    public String getUrl() {
        return _url;
    }

    /**
     * Gets the OData entity type name from the $metadata declared entities, functions, or the value of input parameter
     */
    public String getEntityType() {
        return _entityType;
    }

    public String setEntityType(String _entityType) {
        this._entityType = _entityType;
        return _entityType;
    }

    /**
     * Gets the OData function QName from the $metadata declared functions
     */

    public String getFunctionQName() {
        return _functionQName;
    }

    /**
     * Like the other setters, this returns its argument and does no check against the service
     * metadata.
     */
    public String setFunctionQName(String _functionQName) {
        this._functionQName = _functionQName;
        return _functionQName;
    }
}
