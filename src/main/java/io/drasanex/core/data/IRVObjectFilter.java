/*
 * Boolean test on a data source item for a given user context.
 */
package io.drasanex.core.data;

import io.drasanex.core.IRVUserContext;

public interface IRVObjectFilter {
	boolean filter(IRVUserContext userContext, RVDataSourceItem dataSourceItem);
}
