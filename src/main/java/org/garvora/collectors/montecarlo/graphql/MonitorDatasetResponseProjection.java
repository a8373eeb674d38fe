/*
 * Builds the GraphQL selection set for a monitor dataset from scalar fields only: displayName,
 * mcons and __typename, each appended to the inherited projection with an optional alias and
 * returned for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class MonitorDatasetResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorDatasetResponseProjection() {
    }

    public MonitorDatasetResponseProjection(MonitorDatasetResponseProjection projection) {
        super(projection);
    }

    public MonitorDatasetResponseProjection(List<MonitorDatasetResponseProjection> projections) {
        super(projections);
    }

    public MonitorDatasetResponseProjection all$() {
        return all$(3);
    }

    /**
     * None of the fields here takes a nested projection, so all three are selected for every
     * maxDepth.
     */
    public MonitorDatasetResponseProjection all$(int maxDepth) {
        displayName();
        mcons();
        typename();
        return this;
    }

    public MonitorDatasetResponseProjection displayName() {
        return displayName(null);
    }

    public MonitorDatasetResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public MonitorDatasetResponseProjection mcons() {
        // Delegates to the two-argument form with a null alias.
        return mcons(null);
    }

    public MonitorDatasetResponseProjection mcons(String alias) {
        add$(new GraphQLResponseField("mcons").alias(alias));
        return this;
    }

    public MonitorDatasetResponseProjection typename() {
        return typename(null);
    }

    public MonitorDatasetResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorDatasetResponseProjection deepCopy$() {
        return new MonitorDatasetResponseProjection(this);
    }

}
