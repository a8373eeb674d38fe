/*
 * Field selection for the event detector feedback connection type, limited to __typename. Methods
 * mutate and return the receiver so selections chain, and deepCopy$ returns a new projection made
 * by the copy constructor for callers that will keep changing the original.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class EventDetectorFeedbackConnectionResponseProjection extends GraphQLResponseProjection {
    public EventDetectorFeedbackConnectionResponseProjection() {
    }

    public EventDetectorFeedbackConnectionResponseProjection(EventDetectorFeedbackConnectionResponseProjection projection) {
        super(projection);
    }

    public EventDetectorFeedbackConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is unused: all$(3) and all$(0) both add only __typename through typename().
     */
    public EventDetectorFeedbackConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public EventDetectorFeedbackConnectionResponseProjection typename() {
        return typename(null);
    }

    public EventDetectorFeedbackConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EventDetectorFeedbackConnectionResponseProjection deepCopy$() {
        return new EventDetectorFeedbackConnectionResponseProjection(this);
    }
}
