package io.drasanex.core.data;

/**
 * Specifies the type of a SharePoint item.
 */
public enum RVSharePointItemType {
    /**
     * A SharePoint site or subsite
     */
    SITE(0),
    /**
     * A SharePoint list
     */
    LIST(1),
    /**
     * A SharePoint list item.
     */
    LIST_ITEM(2),
    /**
     * SharePoint people.
     */
    PEOPLE(3);

    /**
     * Codes 0 to 3 must match the cases in valueOf(int).
     */
    private int _value;

    RVSharePointItemType(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Converts a code to a type, e.g. 3 gives PEOPLE. Any other code gives null.
     */
    public static RVSharePointItemType valueOf(int value) {
        switch (value) {
            case 0:
                return SITE;
            case 1:
                return LIST;
            case 2:
                return LIST_ITEM;
            case 3:
                return PEOPLE;
            default:
                return null;
        }
    }
}
