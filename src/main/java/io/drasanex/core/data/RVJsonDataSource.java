/*
 * Identifies a dashboard data source as JSON through one fixed provider key.
 */
package io.drasanex.core.data;

public class RVJsonDataSource extends RVDashboardDataSource {

    public static final String PROVIDER_KEY = "JSON";

    @Override
    public String getProviderKey()
    {
        return PROVIDER_KEY;
    }
}
