package io.drasanex.core.data;

import io.drasanex.core.IRequestContext;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Asynchronous hooks that adjust an item's data model: calculated fields, schema edits and
 * measures.
 */
public interface IRVDataModelProvider {

    /**
     * Provide the list of calculated fields to apply to the specified item
     * @param dataSourceItem The item to evaluate
     * @param requestContext The context of the request
     */
    CompletableFuture<List<RVDataModelCalculatedField>> getCalculatedFields(RVDataSourceItem dataSourceItem, IRequestContext requestContext);

    /**
     * Receives the item's current field list and completes with the edited list; the parameter
     * named userContext is a request context.
     */
    CompletableFuture<List<RVDataModelField>> editSchema(RVDataSourceItem dataSourceItem, List<RVDataModelField> fields, IRequestContext userContext);


    /**
     * Provide the list of measures to apply to the specified item
     * @param dataSourceItem The item to evaluate
     * @param request The context of the request
     * @return The measures for the item
     */
    CompletableFuture<List<RVDataModelMeasure>> getMeasures(RVDataSourceItem dataSourceItem, IRequestContext request);

}
