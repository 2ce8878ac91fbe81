/*
 * Converts Marketo items to JSON by putting the entity name into Properties and an optional date
 * range into the separate parameters object. Each bound is stored as epoch milliseconds and
 * written only when it is set. On read, each bound present in parameters becomes a new Calendar
 * holding that instant.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVMarketoDataSource;
import io.drasanex.core.data.RVMarketoDataSourceItem;

import java.util.Calendar;

/**
 * Serializes and deserializes Marketo DataSourceItems.
 */
class MarketoDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVMarketoDataSourceItem> {
	private static final String FROM_DATE = "FromDate";
	private static final String TO_DATE = "ToDate";

	MarketoDataSourceItemSerializer() {
		super("MARKETO");
	}

	/**
	 * The parent must be an RVMarketoDataSource, or this cast throws ClassCastException.
	 */
	@Override
	protected RVMarketoDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
		return new RVMarketoDataSourceItem((RVMarketoDataSource)dataSource);
	}

	@Override
	protected void populateProperties(RVMarketoDataSourceItem dsi, ObjectNode properties) {
		properties.put("Entity", dsi.getEntity());
	}

	@Override
	protected void populateParameters(RVMarketoDataSourceItem dsi, ObjectNode parameters) {
		// With a start date set and no end date, only FromDate is written, so only the start date
		// is restored on read.
		if (dsi.getStartDate() != null) {
			parameters.put(FROM_DATE, dsi.getStartDate().getTimeInMillis());
		}
		if (dsi.getEndDate() != null) {
			parameters.put(TO_DATE, dsi.getEndDate().getTimeInMillis());
		}
	}

	@Override
	protected void populateDataSourceItem(RVMarketoDataSourceItem dsi, ObjectNode properties) {
		dsi.setEntity(getStringValue(properties, "Entity"));
	}

	@Override
	protected void populateDataSourceItemParameters(RVMarketoDataSourceItem dsi, ObjectNode parameters) {
		if (parameters.has(FROM_DATE)) {
			// The Calendar's time zone is not stored, so getInstance rebuilds it in the default
			// zone around the same instant; a value of 0 becomes the epoch start.
			long fromDateMs = parameters.get(FROM_DATE).asLong();
			Calendar startDate = Calendar.getInstance();
			startDate.setTimeInMillis(fromDateMs);
			dsi.setStartDate(startDate);
		}
		if (parameters.has(TO_DATE)) {
			long toDateMs = parameters.get(TO_DATE).asLong();
			Calendar endDate = Calendar.getInstance();
			endDate.setTimeInMillis(toDateMs);
			dsi.setEndDate(endDate);
		}
	}
}
