/*
 * Provides a mutable theme made of four single colors and a series palette, all held as int
 * values. Each has a fixed default, and the copy constructor can replace the defaults with another
 * theme's values.
 */
package io.drasanex.core;

public class DefaultDashboardTheme implements IDashboardTheme {
    private int brandingColor = -1226087;

    private int brandGreenColor = -8271997;

    private int brandRedColor = -1348759;

    private  int neutralColor = 16777216;

    /**
     * This default palette is used unless a copied theme supplies a non-null series array.
     */
    private  int[] seriesColor = new int[]{
            -10842935,
            -6501276,
            -30107,
            -5667351,
            -18611,
            -1023342,
            -10177033,
            -6190977,
            -7941963,
            -2174009
    };

    public DefaultDashboardTheme()
    {

    }

    public DefaultDashboardTheme(IDashboardTheme theme)
    {
        // A null theme leaves every default in place. A null series array from the source keeps
        // the default palette rather than clearing it.
        if (theme != null)
        {
            brandingColor = theme.getBrandingColor();
            brandGreenColor = theme.getBrandGreenColor();
            brandRedColor = theme.getBrandRedColor();
            neutralColor = theme.getNeutralColor();

            int[] src = theme.getSeriesColor();
            if (src != null) {
                seriesColor = src.clone();
            }
        }
    }

    public int getBrandingColor() {
        return brandingColor;
    }

    public void setBrandingColor(int brandingColor) {
        this.brandingColor = brandingColor;
    }

    public int getBrandGreenColor() {
        return brandGreenColor;
    }

    public void setBrandGreenColor(int brandGreenColor) {
        this.brandGreenColor = brandGreenColor;
    }

    public int getBrandRedColor() {
        return brandRedColor;
    }

    public void setBrandRedColor(int brandRedColor) {
        this.brandRedColor = brandRedColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(int neutralColor) {
        this.neutralColor = neutralColor;
    }

    public int[] getSeriesColor() {
        // Returns a copy, so a caller that edits the returned array does not change this theme's
        // palette.
        return seriesColor != null ? seriesColor.clone() : null;
    }

    public void setSeriesColor(int[] seriesColor) {
        this.seriesColor = seriesColor;
    }
}
