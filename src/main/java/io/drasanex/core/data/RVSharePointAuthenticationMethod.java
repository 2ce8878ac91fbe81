/*
 * Lists the ways to authenticate to SharePoint, each tied to a fixed number from 0 to 3 used to
 * store and restore the choice.
 */
package io.drasanex.core.data;

public enum RVSharePointAuthenticationMethod {
    WINDOWS(0),
    FORM(1),
    OFFICE365(2),
    WEB_LOGIN(3);

    private int _value;

    RVSharePointAuthenticationMethod(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Turns a stored number back into a method: 2 gives OFFICE365, while any number outside 0 to 3
     * gives null rather than an exception.
     */
    public static RVSharePointAuthenticationMethod valueOf(int value) {
        switch (value) {
            case 0:
                return WINDOWS;
            case 1:
                return FORM;
            case 2:
                return OFFICE365;
            case 3:
                return WEB_LOGIN;
            default:
                return null;
        }
    }

}
