package io.drasanex.core.data;

/// <summary>
/// Different resource types in Google Analytics Data Source
/// </summary>
public enum RVGoogleAnalyticsResourceType
{
    /// <summary>
    /// Google Analytics reports data associated with Google Analytics account.
    /// </summary>
    REPORT(0),
    /// <summary>
    /// Google Analytics reports data associated with specific Google Analytics profile.
    /// </summary>
    PROFILES(1);

    private int _value;

    /**
     * Each constant keeps the int that getValue returns and that valueOf(int) maps back.
     */
    RVGoogleAnalyticsResourceType(int value)
    {
        this._value = value;
    }

    public int getValue()
    {
        return _value;
    }

    /**
     * Returns an enum value that corresponds to the int value.
     * @return An enum that corresponds to the int value specified as a parameter, null if the int value is not found
     */
    public static RVGoogleAnalyticsResourceType valueOf(int value)
    {
        // This overloads the built-in valueOf(String). 0 gives REPORT and 1 gives PROPERTIES; any
        // other int gives null instead of an exception, so callers must check.
        switch (value)
        {
            case 0:
                return REPORT;
            case 1:
                return PROFILES;
            default:
                return null;
        }
    }
}
