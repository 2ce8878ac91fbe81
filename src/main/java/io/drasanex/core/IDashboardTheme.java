/*
 * Supplies four single colors and a series palette as int values.
 */
package io.drasanex.core;

public interface IDashboardTheme {

    int getBrandingColor();

    int getBrandGreenColor();

    int getBrandRedColor();

    int getNeutralColor();

    int[] getSeriesColor();
}
