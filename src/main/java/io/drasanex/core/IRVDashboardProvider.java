package io.drasanex.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * Represents a service that can load and save dashboards.
 */
public interface IRVDashboardProvider {

    /**
     * Gets the dashboard with the given id as an input stream.
     */
    InputStream getDashboard(IRVUserContext userContext, String dashboardId) throws IOException;

    /**
     * Saves a dashboard stream to a given id location.
     */
    void saveDashboard(IRVUserContext userContext, String dashboardId, InputStream dashboardStream) throws IOException;
}
