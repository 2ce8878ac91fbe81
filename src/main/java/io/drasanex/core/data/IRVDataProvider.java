/*
 * Supplies the schema and rows of an in-memory data source item for a given user.
 */
package io.drasanex.core.data;

import io.drasanex.core.IRVUserContext;

public interface IRVDataProvider {

    IRVInMemoryData getData(IRVUserContext userContext, RVInMemoryDataSourceItem dataSourceItem);
}
