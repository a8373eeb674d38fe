/*
 * Declares the server-side contract for the evaluateAssetSelection query: an implementation gets
 * each query argument as its own parameter and returns the list of AssetSelectionResult.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings("all")
public interface EvaluateAssetSelectionQueryResolver {
    
    List<AssetSelectionResult> evaluateAssetSelection(
        @NonNull java.lang.String warehouseUuid,
        @NonNull  AssetSelectionInput assetSelection,
         @NonNull  AssetSelectionLevel assetSelectionLevel,
         Boolean includeUnselected,
         String filterByDatabaseName,
         String filterBySchemaName,
         List<String> domainRestrictions,
         String search,
         String rankByDatabaseSchema,
         String searchFullTableId,
         Boolean isMonitored,
         Integer limit,
         Integer offset
    ) throws Exception;
}
