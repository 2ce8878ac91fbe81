/*
 * Mutable filter with a title, an id and an optional iterable of values, which stays null until
 * set.
 */
package io.drasanex.core;

public class RVDashboardFilter implements IRVDashboardFilter {

    private String id;

    private String title;

    /**
     * Allowed values to represent.
     */
    private Iterable<Object> values;

    /**
     * Note the argument order: the title comes first, then the id.
     */
    public RVDashboardFilter(String title, String id) {
        setTitle(title);
        setId(id);
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    public Iterable<Object> getValues() {
        return this.values;
    }

    public void setValues(Iterable<Object> values) {
        this.values = values;
    }
}
