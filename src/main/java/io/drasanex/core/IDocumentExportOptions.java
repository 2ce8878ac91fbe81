package io.drasanex.core;

public interface IDocumentExportOptions extends IInitScriptProviderExportOptions {
    /**
     * Gets the author's name to be included in the header of the exported PDF.
     *
     * @return the author's name
     */
    String getAuthor();

    /**
     * Sets the author's name to be included in the header of the exported PDF.
     *
     */
    void setAuthor(String author);

    /**
     * Gets the company name to be included in the header of the exported PDF.
     *
     * @return the company name
     */
    String getCompany();

    /**
     * Sets the company name to be included in the header of the exported PDF.
     *
     */
    void setCompany(String company);

    /**
     * Determines if the export document is landscape
     *
     * @return the export document orientation
     */
    boolean getIsLandscape();

    /**
     * Sets the export document orientation
     *
     */
    void setIsLandscape(boolean isLandscape);

    /**
     * The logo bytes are stored and returned as-is.
     */
    byte[] getLogo();

    void setLogo(byte[] logo);

    /**
     * In DocumentExportOptions this falls back to the theme's branding color until setColor is
     * called.
     */
    int getColor();

    void setColor(int color);
}
