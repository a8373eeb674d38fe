/*
 * Builds the selection for a daily incident count, which offers only __typename. Every call
 * appends to the field list held by the base class and returns this, so calls can be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class IncidentDailyCountResponseProjection extends GraphQLResponseProjection {
    public IncidentDailyCountResponseProjection() {
    }

    public IncidentDailyCountResponseProjection(IncidentDailyCountResponseProjection projection) {
        super(projection);
    }

    public IncidentDailyCountResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect because there are no nested fields; the result is just __typename.
     */
    public IncidentDailyCountResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public IncidentDailyCountResponseProjection typename() {
        return typename(null);
    }

    public IncidentDailyCountResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies through the copy constructor, which passes the current selection to the base class.
     */
    @Override
    public IncidentDailyCountResponseProjection deepCopy$() {
        return new IncidentDailyCountResponseProjection(this);
    }
}
