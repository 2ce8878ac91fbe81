package io.drasanex.core;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The export options.
 */
public class ExportOptions implements IExportOptions {

    private String timeZone;
    private Duration maxCacheAge;
    private String userLanguage;
    private int maxCells;
    private int timeout;
    private boolean useNewCharts;
    private IDashboardTheme theme;

    /**
     * Defaults to an empty list in the no-argument constructor.
     */
    private ArrayList<VisualizationExport> visualizations;

    private ArrayList<IRVDashboardFilter> filters;

    public boolean getIncludeFiltersSummaryPage() {
        return includeFiltersSummaryPage;
    }

    public void setIncludeFiltersSummaryPage(boolean includeFiltersSummary) {
        this.includeFiltersSummaryPage = includeFiltersSummary;
    }

    private boolean includeFiltersSummaryPage;
    /**
     * Initializes a new instance of the ExportOptions class.
     */
    public ExportOptions() {
        // Defaults: at most 100000 cells, a 60-second timeout, new charts, a filters summary page,
        // and the default theme. The time zone, cache age and language stay null.
        maxCells = 100000;
        timeout = 60;
        useNewCharts = true;
        includeFiltersSummaryPage = true;
        theme = new DefaultDashboardTheme();
        visualizations = new ArrayList<VisualizationExport>();
        filters = new ArrayList<IRVDashboardFilter>();
    }

    /**
     * With a null source every field keeps its Java default. That means maxCells is 0, which the
     * setter docs treat as unlimited, timeout is 0, and the theme and both lists are null.
     */
    public ExportOptions(IExportOptions options) {
        if (options != null) {
            timeZone = options.getTimeZone();
            maxCacheAge = options.getMaxCacheAge();
            userLanguage = options.getUserLanguage();
            maxCells = options.getMaxCells();
            timeout = options.getTimeout();
            useNewCharts = options.getUseNewCharts();
            includeFiltersSummaryPage = options.getIncludeFiltersSummaryPage();
            // The theme object is shared with the source, not copied.
            theme = options.getTheme();
            // The lists are shared with the source, not copied. A null source list leaves the
            // field null instead of empty.
            if (options.getVisualizations() != null)
                setVisualizations(options.getVisualizations());
            if (options.getFilters() != null)
                setFilters(options.getFilters());
        }
    }

    public void setUseNewCharts(boolean useNewCharts) {
        this.useNewCharts = useNewCharts;
    }

    public boolean getUseNewCharts() {
        return useNewCharts;
    }

    public IDashboardTheme getTheme() {
        return theme;
    }

    public void setTheme(IDashboardTheme theme) {
        this.theme = theme;
    }


    /**
     * Set the maximum timeout to export the dashboard in seconds.
     *
     * @param seconds : The max seconds
     */
    @Override
    public void setTimeout(int seconds) {
        timeout = seconds;
    }


    /**
     * Get the maximum timeout to export the dashboard in seconds.
     * Default : 60 seconds.
     */
    @Override
    public int getTimeout() {
        return timeout;
    }

    /**
     * Set the time zone where elapsed time of reloads is displayed.
     *
     * @param timeZone must be a valid iana time zone such as Europe/London
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }


    /**
     * Get the time zone where elapsed time of reloads is displayed.
     *
     * @return The current Time Zone
     */
    public String getTimeZone() {
        return this.timeZone;
    }

    /**
     * Sets the maximum acceptable age of cached query results.
     *
     * @param maxCacheAge the age
     */
    public void setMaxCacheAge(Duration maxCacheAge) {
        this.maxCacheAge = maxCacheAge;
    }


    /**
     * Gets the maximum acceptable age of cached query results.
     *
     * @return the age
     */
    public Duration getMaxCacheAge() {
        return maxCacheAge;
    }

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
    public void setMaxCells(int maxCells) {
        this.maxCells = maxCells;
    }

    /**
     * Get the max cells that this export option instance holds.
     *
     * @return The current max cells.
     */
    public int getMaxCells() {
        return this.maxCells;
    }

    /**
     * Sets the language name to use to retrieve server resources localized.
     *
     * @param ul the language name (e.g. en-us, es, it-it, etc)
     */
    public void setUserLanguage(String ul) {
        userLanguage = ul;
    }

    /**
     * Gets the language name to use to retrieve server resources localized.
     *
     * @return the language name (e.g. en-us, es, it-it, etc)
     */
    public String getUserLanguage() {
        return  userLanguage;
    }

    /**
     * The specific visualizations to export (if omitted, all visualizations are exported).
     */
    @Override
    public void setVisualizations(ArrayList<VisualizationExport> visualizations) {
        // The list is stored as given. A null list is accepted.
        this.visualizations = visualizations;
    }

    /**
     * The specific visualizations to export.
     * @return The current visualizations.
     */
    @Override
    public ArrayList<VisualizationExport> getVisualizations() {
        return this.visualizations;
    }

    public  ArrayList<IRVDashboardFilter> getFilters() {
        return filters;
    }
    public  void setFilters(ArrayList<IRVDashboardFilter> filters) {
        this.filters = filters;
    }
}
