/*
 * Lists the preset and custom date windows a date filter can use, each with a numeric code and a
 * name for its serialized form. Codes run from 0 to 20 in declaration order, so each code equals
 * the constant's ordinal. valueOf(int) maps every one of those codes back to its own constant.
 */
package io.drasanex.core;

public enum RVDateFilterType {
    ALL_TIME(0, "AllTime"),
    CUSTOM_RANGE(1, "CustomRange"),
    LAST_WEEK(2, "LastWeek"),
    LAST_MONTH(3, "LastMonth"),
    LAST_YEAR(4, "LastYear"),
    YEAR_TO_DATE(5, "YearToDate"),
    QUARTER_TO_DATE(6, "QuarterToDate"),
    MONTH_TO_DATE(7, "MonthToDate"),
    YESTERDAY(8, "Yesterday"),
    TODAY(9, "Today"),
    THIS_MONTH(10, "ThisMonth"),
    THIS_QUARTER(11, "ThisQuarter"),
    THIS_YEAR(12, "ThisYear"),
    PREVIOUS_MONTH(13, "PreviousMonth"),
    PREVIOUS_QUARTER(14, "PreviousQuarter"),
    PREVIOUS_YEAR(15, "PreviousYear"),
    NEXT_MONTH(16, "NextMonth"),
    NEXT_QUARTER(17, "NextQuarter"),
    NEXT_YEAR(18, "NextYear"),
    TRAILING_TWELVE_MONTHS(19, "TrailingTwelveMonths"),
    CUSTOM_RULE(20, "CustomRule");

    private final int _value;
    private final String _serializationFriendlyName;

    RVDateFilterType(int value, String serializationFriendlyName) {
        this._value = value;
        this._serializationFriendlyName = serializationFriendlyName;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Each name is the constant name in PascalCase without underscores, for example
     * TRAILING_TWELVE_MONTHS gives TrailingTwelveMonths.
     */
    public String getSerializationFriendlyName() {
        return _serializationFriendlyName;
    }

    /**
     * This overloads the generated valueOf(String). An int outside 0 to 20, such as 21 or -1,
     * returns null rather than throwing, so callers must check the result before using it.
     */
    public static RVDateFilterType valueOf(int value) {
        return switch (value) {
            case 0 -> ALL_TIME;
            case 1 -> CUSTOM_RANGE;
            case 2 -> LAST_WEEK;
            case 3 -> LAST_MONTH;
            case 4 -> LAST_YEAR;
            case 5 -> YEAR_TO_DATE;
            case 6 -> QUARTER_TO_DATE;
            case 7 -> MONTH_TO_DATE;
            case 8 -> YESTERDAY;
            case 9 -> TODAY;
            case 10 -> THIS_MONTH;
            case 11 -> THIS_QUARTER;
            case 12 -> THIS_YEAR;
            case 13 -> PREVIOUS_MONTH;
            case 14 -> PREVIOUS_QUARTER;
            case 15 -> PREVIOUS_YEAR;
            case 16 -> NEXT_MONTH;
            case 17 -> NEXT_QUARTER;
            case 18 -> NEXT_YEAR;
            case 19 -> TRAILING_TWELVE_MONTHS;
            case 20 -> CUSTOM_RULE;
            default -> null;
        };
    }
}
