/*
 * Converts items with provider key HUBSPOT to and from JSON. The entity name goes into Properties,
 * and the optional start and end dates go into Parameters as epoch milliseconds. On reading, each
 * date is rebuilt as a Calendar only when its key is present. That keeps a missing date null
 * rather than turning it into the epoch.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVHubspotDataSourceItem;

import java.util.Calendar;

class HubspotDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVHubspotDataSourceItem> {

    /**
     * Parameter keys shared by the write and read sides, so the date values round-trip.
     */
    private static final String FROM_DATE = "FromDate";
    private static final String TO_DATE = "ToDate";

    HubspotDataSourceItemSerializer() {
        super("HUBSPOT");
    }

    @Override
    protected RVHubspotDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        return new RVHubspotDataSourceItem();
    }

    @Override
    protected void populateProperties(RVHubspotDataSourceItem dsi, ObjectNode properties) {
        properties.put("Entity", dsi.getEntity());
    }

    @Override
    protected void populateParameters(RVHubspotDataSourceItem dsi, ObjectNode parameters) {
        // A null date is skipped rather than written, so the reader's has() check later leaves it
        // unset.
        if (dsi.getStartDate() != null) {
            // Storing epoch milliseconds keeps the instant without time zone; for example, 1000
            // means one second past the epoch.
            parameters.put(FROM_DATE, dsi.getStartDate().getTimeInMillis());
        }
        if (dsi.getEndDate() != null) {
            parameters.put(TO_DATE, dsi.getEndDate().getTimeInMillis());
        }
    }

    @Override
    protected void populateDataSourceItem(RVHubspotDataSourceItem dsi, ObjectNode properties) {
        dsi.setEntity(getStringValue(properties, "Entity"));
    }

    @Override
    protected void populateDataSourceItemParameters(RVHubspotDataSourceItem dsi, ObjectNode parameters) {
        if (parameters.has(FROM_DATE)) {
            // asLong returns 0 for a non-numeric node, which would give the epoch instant.
            var fromDateMs = parameters.get(FROM_DATE).asLong();
            // getInstance uses the default time zone, but setTimeInMillis fixes the instant, so
            // only the zone used for field views can differ from the writer's.
            var startDate = Calendar.getInstance();
            startDate.setTimeInMillis(fromDateMs);
            dsi.setStartDate(startDate);
        }
        if (parameters.has(TO_DATE)) {
            var toDateMs = parameters.get(TO_DATE).asLong();
            var endDate = Calendar.getInstance();
            endDate.setTimeInMillis(toDateMs);
            dsi.setEndDate(endDate);
        }
    }
}
