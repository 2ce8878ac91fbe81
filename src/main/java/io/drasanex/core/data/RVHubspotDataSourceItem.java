package io.drasanex.core.data;

import java.util.Calendar;

public class RVHubspotDataSourceItem extends RVDataSourceItem implements IRVResourceItem {
    /* Properties */
    private String _entity;
    private Calendar _startDate;
    private Calendar _endDate;

    /**
     * Creates a new instance.
     */
    public RVHubspotDataSourceItem() {
        // Each item builds its own HubSpot data source instead of accepting one.
        super(new RVHubspotDataSource());
    }

    /**
     *  Gets or sets a string that represents an HubSpot entity ('Companies', 'Campaigns', etc. see https://developers.hubspot.com for more information)
     */
    public String setEntity(String _entity) {
        this._entity = _entity;
        return _entity;
    }

    public String getEntity() {
        return _entity;
    }

    /**
     *  Gets or sets the start date used to retrieve data.
     */
    public Calendar setStartDate(Calendar _startDate) {
        // Stores the Calendar reference itself, so later edits to the caller's object change this
        // item's range. The start date is not checked against the end date.
        this._startDate = _startDate;
        return _startDate;
    }

    public Calendar getStartDate() {
        return _startDate;
    }

    /**
     *  Gets or sets the end date used to retrieve data.
     */
    public Calendar setEndDate(Calendar _endDate) {
        this._endDate = _endDate;
        return _endDate;
    }

    public Calendar getEndDate() {
        return _endDate;
    }
}
