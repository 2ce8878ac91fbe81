/*
 * Maps the two report render modes to the fixed numbers 0 and 1 and back again.
 */
package io.drasanex.core.data;

/**
 * Report render mode options.
 */
public enum RVReportingServicesRenderMode {
    REPORT(0),
    DATA(1);

    private int _value;

    RVReportingServicesRenderMode(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Reverses getValue: 0 gives REPORT, 1 gives DATA, and any other number, such as 2, gives null
     * instead of throwing, so callers must check for null.
     */
    public static RVReportingServicesRenderMode valueOf(int value) {
        switch (value) {
            case 0:
                return RVReportingServicesRenderMode.REPORT;
            case 1:
                return RVReportingServicesRenderMode.DATA;
            default:
                return null;
        }
    }
}
