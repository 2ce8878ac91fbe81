/*
 * Adds document settings on top of the shared export options: author, company, orientation, logo,
 * accent color and an init script. A new instance is landscape by default. The color follows the
 * theme's branding color until setColor is called, and from then on the stored value wins.
 */
package io.drasanex.core;

public class DocumentExportOptions extends ExportOptions implements IDocumentExportOptions {
    private String author;
    private String company;

    private boolean isLandscape;

    private byte[] logo;
    private int color;

    /**
     * Becomes true only through setColor or by copying; while it is false, getColor reads the
     * color from the theme.
     */
    private boolean colorIsSet;
    private String initScript;

    public  DocumentExportOptions()
    {
        super();
        isLandscape = true;
    }

    public  DocumentExportOptions(IExportOptions options)
    {
        super(options);
        // Document fields are copied only from another DocumentExportOptions. Other sources keep
        // the defaults, and a copy starts with landscape off. The explicit-color flag is carried
        // over with the color, so an explicit color is not replaced by the theme's.
        if (options instanceof  DocumentExportOptions docOptions)
        {
            author = docOptions.getAuthor();
            company = docOptions.getCompany();
            isLandscape = docOptions.getIsLandscape();
            logo = docOptions.getLogo();
            // The source's getColor may return its theme's branding color. In that case the flag
            // is copied as false, so this copy keeps re-reading its own theme.
            color = docOptions.getColor();
            colorIsSet = docOptions.colorIsSet;
            initScript = docOptions.getInitScript();
        }
    }

    @Override
    public String getAuthor()
    {
        return author;
    }

    @Override
    public void setAuthor(String author)
    {
        this.author = author;
    }

    @Override
    public  String getCompany()
    {
        return company;
    }

    @Override
    public  void setCompany(String company)
    {
        this.company = company;
    }

    @Override
    public  boolean getIsLandscape()
    {
        return isLandscape;
    }

    @Override
    public  void setIsLandscape(boolean isLandscape)
    {
        this.isLandscape = isLandscape;
    }

    @Override
    public byte[] getLogo()
    {
        return logo;
    }

    @Override
    public  void setLogo(byte[] logo)
    {
        this.logo = logo;
    }

    @Override
    public int getColor()
    {
        // Each call refreshes the field from the current theme unless a color was set explicitly,
        // so a later setTheme takes effect. After setColor(5) this returns 5 whatever the theme.
        // With no setColor and a null theme it returns the last stored value, which is 0 for a new
        // instance.
        if (getTheme() != null && !colorIsSet) {
            color = getTheme().getBrandingColor();
        }
        return color;
    }

    @Override
    public void setColor(int color)
    {
        this.color = color;
        colorIsSet = true;
    }

    @Override
    public String getInitScript()
    {
        return initScript;
    }

    @Override
    public  void setInitScript(String script)
    {
        this.initScript = script;
    }

    /**
     * The createdBy and poweredBy accessors read and write the same fields as author and company.
     */
    @Deprecated
    public  void setCreatedBy(String author) {
        this.author = author;
    }

    @Deprecated
    public  String getCreatedBy() {
        return this.author;
    }

    @Deprecated
    public  void setPoweredBy(String company) {
        this.company = company;
    }

    @Deprecated
    public  String getPoweredBy() {
        return company;
    }
}
