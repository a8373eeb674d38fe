/*
 * Chooses which of a status mapping's fields a GraphQL response should return by adding
 * GraphQLResponseField entries to the base projection, with each method returning this so calls
 * chain. all$ selects both fields and __typename. Each field method has an alias-taking form and a
 * no-argument form that passes a null alias.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonteCarloStatusMappingResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonteCarloStatusMappingResponseProjection() {
    }

    public MonteCarloStatusMappingResponseProjection(MonteCarloStatusMappingResponseProjection projection) {
        super(projection);
    }

    public MonteCarloStatusMappingResponseProjection(List<MonteCarloStatusMappingResponseProjection> projections) {
        super(projections);
    }

    /**
     * Supplies a depth of 3 to all$(int).
     */
    public MonteCarloStatusMappingResponseProjection all$() {
        return all$(3);
    }

    public MonteCarloStatusMappingResponseProjection all$(int maxDepth) {
        servicenowIncidentState();
        incidentFeedback();
        typename();
        return this;
    }

    public MonteCarloStatusMappingResponseProjection servicenowIncidentState() {
        return servicenowIncidentState(null);
    }

    /**
     * Passing an alias such as "state" requests servicenowIncidentState under that response key
     * instead of under its own name.
     */
    public MonteCarloStatusMappingResponseProjection servicenowIncidentState(String alias) {
        add$(new GraphQLResponseField("servicenowIncidentState").alias(alias));
        return this;
    }

    public MonteCarloStatusMappingResponseProjection incidentFeedback() {
        return incidentFeedback(null);
    }

    public MonteCarloStatusMappingResponseProjection incidentFeedback(String alias) {
        add$(new GraphQLResponseField("incidentFeedback").alias(alias));
        return this;
    }

    public MonteCarloStatusMappingResponseProjection typename() {
        return typename(null);
    }

    public MonteCarloStatusMappingResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies through the copy constructor, which passes this projection to the base class.
     */
    @Override
    public MonteCarloStatusMappingResponseProjection deepCopy$() {
        return new MonteCarloStatusMappingResponseProjection(this);
    }
}
