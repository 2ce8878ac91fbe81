package io.drasanex.core.data;

import java.util.Calendar;

/**
 * Class that represents an Marketo data source item.
 */
public class RVMarketoDataSourceItem extends RVDataSourceItem implements IRVResourceItem {
    /**
     * The Marketo service URL.
     */
    private String _url;

    /* Properties */
    private String _entity;
    private Calendar _startDate;
    private Calendar _endDate;

    /**
     * Creates a new instance.
     * @param dataSource The Marketo data source to use to create the item.
     */
    public RVMarketoDataSourceItem(RVMarketoDataSource dataSource) {
        // A null dataSource fails at the getUrl call below if the base constructor lets it
        // through.
        super(dataSource);
        // Copies the source URL once. After that the two fields are separate, so they differ
        // unless both are set together.
        setUrl(dataSource.getUrl());
    }

    /**
     * Gets or sets the Marketo service URL. Must match URL in data source.
     */
    public String setUrl(String _url) {
        this._url = _url;
        return _url;
    }

    public String getUrl() {
        return _url;
    }

    /**
     * Gets or sets the string that represents a Marketo entity ('leads', 'activities/types', 'activities/[id]/leads', 'programs', 'lists/membership', 'campaigns', etc. see http://developers.marketo.com for more information)
     */
    public String setEntity(String _entity) {
        this._entity = _entity;
        return _entity;
    }

    public String getEntity() {
        return _entity;
    }

    /**
     * Gets or sets the start date used to retrieve data.
     */
    public Calendar setStartDate(Calendar _startDate) {
        // Stores the Calendar reference as given. It is not checked against the end date.
        this._startDate = _startDate;
        return _startDate;
    }

    public Calendar getStartDate() {
        return _startDate;
    }

    /**
     * Gets or sets the end date used to retrieve data.
     */
    public Calendar setEndDate(Calendar _endDate) {
        this._endDate = _endDate;
        return _endDate;
    }

    public Calendar getEndDate() {
        return _endDate;
    }

}
