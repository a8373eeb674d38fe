/*
 * Builds the GraphQL field selection for a filter-values result that has just values, totalCount
 * and __typename. Each selector appends its field through add$ and returns this, so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class FHEventsFilterValuesResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public FHEventsFilterValuesResponseProjection() {
    }

    public FHEventsFilterValuesResponseProjection(FHEventsFilterValuesResponseProjection projection) {
        super(projection);
    }

    public FHEventsFilterValuesResponseProjection(List<FHEventsFilterValuesResponseProjection> projections) {
        super(projections);
    }

    public FHEventsFilterValuesResponseProjection all$() {
        return all$(3);
    }

    /**
     * None of these fields has a sub-projection, so maxDepth is never consulted and every call
     * adds the same three fields.
     */
    public FHEventsFilterValuesResponseProjection all$(int maxDepth) {
        values();
        totalCount();
        typename();
        return this;
    }

    public FHEventsFilterValuesResponseProjection values() {
        return values((String) null);
    }

    public FHEventsFilterValuesResponseProjection values(String alias) {
        add$(new GraphQLResponseField("values").alias(alias));
        return this;
    }

    public FHEventsFilterValuesResponseProjection totalCount() {
        return totalCount((String) null);
    }

    public FHEventsFilterValuesResponseProjection totalCount(String alias) {
        add$(new GraphQLResponseField("totalCount").alias(alias));
        return this;
    }

    public FHEventsFilterValuesResponseProjection typename() {
        return typename((String) null);
    }

    public FHEventsFilterValuesResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FHEventsFilterValuesResponseProjection deepCopy$() {
        return new FHEventsFilterValuesResponseProjection(this);
    }
}
