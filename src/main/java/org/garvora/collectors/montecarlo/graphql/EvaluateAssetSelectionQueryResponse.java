package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * Query: Perform evaluation of the provided asset selection rules against your warehouse resources
 */
public class EvaluateAssetSelectionQueryResponse extends GraphQLResult<Map<String, List<AssetSelectionResult>>> {
    
    private static final String OPERATION_NAME = "evaluateAssetSelection";
    
    public List<AssetSelectionResult> evaluateAssetSelection() {
        Map<String, List<AssetSelectionResult>> data = getData();
        // Returns null when there is no data, or when the request used a custom alias instead of
        // this key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
