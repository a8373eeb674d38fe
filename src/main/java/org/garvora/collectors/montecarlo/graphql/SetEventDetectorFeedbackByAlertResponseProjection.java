/*
 * Builds the field selection for the setEventDetectorFeedbackByAlert result. Each selector method
 * adds one field, optionally aliased, to the inherited selection and returns this so calls chain,
 * and all$ selects every field at once.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetEventDetectorFeedbackByAlertResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetEventDetectorFeedbackByAlertResponseProjection() {
    }

    public SetEventDetectorFeedbackByAlertResponseProjection(SetEventDetectorFeedbackByAlertResponseProjection projection) {
        super(projection);
    }

    public SetEventDetectorFeedbackByAlertResponseProjection(List<SetEventDetectorFeedbackByAlertResponseProjection> projections) {
        super(projections);
    }

    public SetEventDetectorFeedbackByAlertResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect here because neither selected field takes a sub-projection; the call
     * adds completed and then __typename.
     */
    public SetEventDetectorFeedbackByAlertResponseProjection all$(int maxDepth) {
        completed();
        typename();
        return this;
    }

    public SetEventDetectorFeedbackByAlertResponseProjection completed() {
        return completed(null);
    }

    public SetEventDetectorFeedbackByAlertResponseProjection completed(String alias) {
        // A null alias, as passed by completed(), requests the field under its own name.
        GraphQLResponseField field = new GraphQLResponseField("completed").alias(alias);
        add$(field);
        return this;
    }

    public SetEventDetectorFeedbackByAlertResponseProjection typename() {
        return typename(null);
    }

    public SetEventDetectorFeedbackByAlertResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SetEventDetectorFeedbackByAlertResponseProjection deepCopy$() {
        return new SetEventDetectorFeedbackByAlertResponseProjection(this);
    }
}
