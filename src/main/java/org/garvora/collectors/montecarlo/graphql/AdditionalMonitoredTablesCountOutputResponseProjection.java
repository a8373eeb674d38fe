package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selection for a type whose only field is the scalar count, plus __typename.
 */
public class AdditionalMonitoredTablesCountOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AdditionalMonitoredTablesCountOutputResponseProjection() {
    }

    public AdditionalMonitoredTablesCountOutputResponseProjection(AdditionalMonitoredTablesCountOutputResponseProjection projection) {
        super(projection);
    }

    public AdditionalMonitoredTablesCountOutputResponseProjection(List<AdditionalMonitoredTablesCountOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Expand all scalar leaf properties of this GraphQL type using default depth of 3
     */
    public AdditionalMonitoredTablesCountOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * @param maxDepth recursion level to expand object properties\fields. Use maxDepth=0 to include only scalar leaf properties (no recursive expansion of nested objects).
     *                 Level maxDepth includes reference ID fields, e.g. userId, accountId, modifierId. Level maxDepth=1 also includes properties of nested objects and so on.
     *                 This may result in deep queries, use with caution.
     */
    public AdditionalMonitoredTablesCountOutputResponseProjection all$(int maxDepth) {
        // maxDepth is ignored because there are no nested objects to expand, so every depth
        // selects the same two fields. Each call adds them again.
        count();
        typename();
        return this;
    }

    public AdditionalMonitoredTablesCountOutputResponseProjection count() {
        // Passes no alias, so the field is requested under its own name.
        return count(null);
    }

    public AdditionalMonitoredTablesCountOutputResponseProjection count(String alias) {
        this.add$(new GraphQLResponseField("count").alias(alias));
        return this;
    }

    public AdditionalMonitoredTablesCountOutputResponseProjection typename() {
        return typename(null);
    }

    public AdditionalMonitoredTablesCountOutputResponseProjection typename(String alias) {
        this.add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Create a deep copy of this object
     */
    @Override
    public AdditionalMonitoredTablesCountOutputResponseProjection deepCopy$() {
        // The copy gets its own new, empty depth map.
        return new AdditionalMonitoredTablesCountOutputResponseProjection(this);
    }
}
