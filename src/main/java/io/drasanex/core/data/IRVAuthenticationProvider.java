/*
 * Resolves which credential to use for a data source, given the user context.
 */
package io.drasanex.core.data;

import io.drasanex.core.IRVUserContext;

public interface IRVAuthenticationProvider {
    IRVDataSourceCredential resolveCredentials(IRVUserContext userContext, RVDashboardDataSource dataSource);
}
