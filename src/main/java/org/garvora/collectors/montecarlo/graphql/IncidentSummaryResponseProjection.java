/*
 * Selects the summary fields of an incident. all$ adds tables and __typename, which are both leaf
 * fields, so there is no nesting and no depth map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class IncidentSummaryResponseProjection extends GraphQLResponseProjection {
    public IncidentSummaryResponseProjection() {
    }

    public IncidentSummaryResponseProjection(IncidentSummaryResponseProjection projection) {
        super(projection);
    }

    public IncidentSummaryResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is unused, so a nested call with 0, or even a negative value, still requests both
     * fields.
     */
    public IncidentSummaryResponseProjection all$(int maxDepth) {
        tables();
        typename();
        return this;
    }

    public IncidentSummaryResponseProjection tables() {
        return tables(null);
    }

    /**
     * tables is added without a sub-projection.
     */
    public IncidentSummaryResponseProjection tables(String alias) {
        add$(new GraphQLResponseField("tables").alias(alias));
        return this;
    }

    public IncidentSummaryResponseProjection typename() {
        return typename(null);
    }

    public IncidentSummaryResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy keeps the base selection through the copy constructor.
     */
    @Override
    public IncidentSummaryResponseProjection deepCopy$() {
        return new IncidentSummaryResponseProjection(this);
    }
}
