/*
 * Extracts the setEventDetectorFeedbackByAlert result from a GraphQL response whose data map is
 * keyed by operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class SetEventDetectorFeedbackByAlertMutationResponse extends GraphQLResult<Map<String, SetEventDetectorFeedbackByAlert>> {

    private static final String OPERATION_NAME = "setEventDetectorFeedbackByAlert";

    public SetEventDetectorFeedbackByAlert setEventDetectorFeedbackByAlert() {
        Map<String, SetEventDetectorFeedbackByAlert> data = getData();
        // Null when the response carried no data map or has no entry under that key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
