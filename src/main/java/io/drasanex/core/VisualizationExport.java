package io.drasanex.core;

/**
 * One visualization to export, by id, with the title to show for it.
 */
public class VisualizationExport {

    private String id;

    private String title;

    private boolean showTitle;

    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setShowTitle(boolean value) {
        this.showTitle = value;
    }

    public boolean getShowTitle() {
        return this.showTitle;
    }
}
