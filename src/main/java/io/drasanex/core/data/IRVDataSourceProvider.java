/*
 * Lets callers swap a data source, or a data source item within a dashboard, for each user; each
 * method takes the current object and returns one of the same type.
 */
package io.drasanex.core.data;

import io.drasanex.core.IRVUserContext;

public interface IRVDataSourceProvider {
    RVDashboardDataSource changeDataSource(IRVUserContext userContext, RVDashboardDataSource dataSource	);
    RVDataSourceItem changeDataSourceItem(IRVUserContext userContext, String dashboardId, RVDataSourceItem dataSourceItem);
}
