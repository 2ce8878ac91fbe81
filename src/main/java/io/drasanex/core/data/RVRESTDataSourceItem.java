package io.drasanex.core.data;

import java.util.HashMap;

/// <summary>
/// Class that represents a REST data source item.
/// In the case of this data source, an HTTP connection to the REST server is made
/// and sends the body of the request, that can contain parameters.
/// </summary>
public class RVRESTDataSourceItem extends RVDataSourceItem implements IRVResourceItem {
    /* Properties */
    private HashMap<String, Object> _parameters;

    /**
     * Creates a new instance.
     */
    public RVRESTDataSourceItem(RVRESTDataSource dataSource) {
        super(dataSource);
        // Writes the source's own URL back into it, so the source keeps its value. The item has no
        // URL field of its own.
        this.setUrl(dataSource.getUrl());
    }

    /**
     * Gets or sets a dictionary containing the parameters to use that are included in the body of the request.
     * The dictionary contains the parameter name as a key, along with a value that replaces the {parameterName}
     * designator that is included in the body.
     */
    public HashMap<String,Object> setParameters(HashMap<String, Object> value) {
        // Stored by reference. Stays null until set.
        this._parameters = value;
        return value;
    }

    public HashMap<String,Object> getParameters() {
        return _parameters;
    }

    /**
     * Delegates to the data source, so setting the URL here changes it for every item that shares
     * that source. The cast depends on that source being a REST one.
     */
    @Deprecated
    public String setUrl(String value) {
        ((RVRESTDataSource)this.getDataSource()).setUrl(value);
        return value;
    }

    @Deprecated
    public String getUrl() {
        return ((RVRESTDataSource)this.getDataSource()).getUrl();
    }
}
