/*
 * Builds the selection for an agent-span field-filter object in a GraphQL query. Only value and
 * __typename are offered, and each selector appends its field to the base-class selection and
 * returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentSpanFieldFilterResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AgentSpanFieldFilterResponseProjection() {
    }

    public AgentSpanFieldFilterResponseProjection(AgentSpanFieldFilterResponseProjection projection) {
        super(projection);
    }

    public AgentSpanFieldFilterResponseProjection(List<AgentSpanFieldFilterResponseProjection> projections) {
        super(projections);
    }

    public AgentSpanFieldFilterResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect here because neither field takes a child projection, so all$() and
     * all$(n) select the same two fields.
     */
    public AgentSpanFieldFilterResponseProjection all$(int maxDepth) {
        value();
        typename();
        return this;
    }

    public AgentSpanFieldFilterResponseProjection value() {
        return value(null);
    }

    /**
     * value() passes a null alias. A non-null alias renames the field's key in the response, as
     * GraphQL aliasing does.
     */
    public AgentSpanFieldFilterResponseProjection value(String alias) {
        add$(new GraphQLResponseField("value").alias(alias));
        return this;
    }

    public AgentSpanFieldFilterResponseProjection typename() {
        return typename(null);
    }

    public AgentSpanFieldFilterResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AgentSpanFieldFilterResponseProjection deepCopy$() {
        return new AgentSpanFieldFilterResponseProjection(this);
    }
}
