package io.drasanex.core;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Contains options for exporting content.
 */
public interface IExportOptions {

    /**
     * Set if the exported document should use the new styled group charts instead of the old ones.
     *
     * @param useNewCharts: true if the styled charts should be used otherwise false
     */
    void setUseNewCharts(boolean useNewCharts);


    /**
     * true if the exported document should use the new styled group charts instead of the old ones.
     *
     * @return the current old charts configuration
     */
    boolean getUseNewCharts();

    /**
     * ExportOptions defaults to a DefaultDashboardTheme. A copied options object shares the
     * source's theme instance, which may be null.
     */
    void setTheme(IDashboardTheme theme);

    IDashboardTheme getTheme();

    /**
     * Set the maximum timeout to export the dashboard in seconds.
     *
     * @param seconds : The max seconds
     */
    void setTimeout(int seconds);


    /**
     * Get the maximum timeout to export the dashboard in seconds.
     * Default : 60 seconds.
     */
    int getTimeout();

    /**
     * Set the time zone where elapsed time of reloads is displayed.
     *
     * @param timeZone must be a valid iana time zone such as Europe/London
     */
    void setTimeZone(String timeZone);


    /**
     * Get the time zone where elapsed time of reloads is displayed.
     *
     * @return The current Time Zone
     */
    String getTimeZone();

    /**
     * Sets the maximum acceptable age of cached query results.
     *
     * @param maxCacheAge the age
     */
    void setMaxCacheAge(Duration maxCacheAge);


    /**
     * Gets the maximum acceptable age of cached query results.
     *
     * @return the age
     */
    Duration getMaxCacheAge();

    /**
     * Maximum number of tabular data cells to include when exporting to CSV or Excel.
     * Defaults to {@code 100000}, set to {@code 0} for unlimited. Depending on the volumes of data and the user's computer
     * capacity, large extract sizes could cause the export process to crash while trying to process
     * them, so this configuration has been added to avoid this situation and help the application
     * scale.
     *
     * The extract configured size does not apply for client performed extracts. This value does not
     * apply when exporting to PDF.
     *
     * @param maxCells : The max cells
     */
    void setMaxCells(int maxCells);

    /**
     * Get the max cells that this export option instance holds.
     *
     * @return The current max cells.
     */
    int getMaxCells();

    /**
     * Sets the language name to use to retrieve server resources localized.
     *
     * @param ul the language name (e.g. en-us, es, it-it, etc)
     */
    void setUserLanguage(String ul);

    /**
     * Gets the language name to use to retrieve server resources localized.
     *
     * @return the language name (e.g. en-us, es, it-it, etc)
     */
    String getUserLanguage();

    /**
     * The specific visualizations to export (if omitted, all visualizations are exported).
     */
    void setVisualizations(ArrayList<VisualizationExport> visualizations);

    /**
     * The specific visualizations to export.
     * @return The current visualizations.
     */
    ArrayList<VisualizationExport> getVisualizations();

    /**
     * ExportOptions starts with an empty list. A copy shares the source's list, or leaves it null
     * when the source's is null.
     */
    ArrayList<IRVDashboardFilter> getFilters();

    void setFilters(ArrayList<IRVDashboardFilter> filters);

    /**
     * ExportOptions defaults this to true.
     */
    boolean getIncludeFiltersSummaryPage();

    void setIncludeFiltersSummaryPage(boolean includeFiltersSummary);
}
