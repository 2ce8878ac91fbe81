/*
 * Holds the from and to Calendar bounds of a custom date range, which can be set only through the
 * two-argument constructor because both setters are private.
 */
package io.drasanex.core;

import java.util.Calendar;

public class RVDateRange {
    private Calendar _from;
    private Calendar _to;

    /**
     * Leaves both bounds null.
     */
    public RVDateRange() {
    }

    private Calendar setFrom(Calendar value) {
        return _from = value;
    }

    public Calendar getFrom() {
        return _from;
    }

    private Calendar setTo(Calendar value) {
        return _to = value;
    }

    public Calendar getTo() {
        return _to;
    }

    public RVDateRange(Calendar fromDate, Calendar toDate) {
        setFrom(fromDate);
        setTo(toDate);
    }
}
