/*
 * Selects which fields of a monitored project come back in a GraphQL response: displayName, mcons
 * and __typename. Each field method adds its field, with an optional alias, to the selection held
 * by the base class and returns this for chaining; all$ adds all three at once and deepCopy$
 * builds a new instance from this one.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorProjectResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorProjectResponseProjection() {
    }

    public MonitorProjectResponseProjection(MonitorProjectResponseProjection fromProjection) {
        super(fromProjection);
    }

    public MonitorProjectResponseProjection(List<MonitorProjectResponseProjection> fromProjections) {
        super(fromProjections);
    }

    public MonitorProjectResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds displayName, mcons, then __typename; all are leaf fields, so no sub-projection or depth
     * count is involved.
     */
    public MonitorProjectResponseProjection all$(int maxDepth) {
                this.displayName();
        this.mcons();
        this.typename();
        return this;
    }

    public MonitorProjectResponseProjection displayName() {
        return displayName(null);
    }

    public MonitorProjectResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public MonitorProjectResponseProjection mcons() {
        return mcons(null);
    }

    /**
     * With a null alias the field keeps its schema name as the response key.
     */
    public MonitorProjectResponseProjection mcons(String alias) {
        add$(new GraphQLResponseField("mcons").alias(alias));
        return this;
    }

    public MonitorProjectResponseProjection typename() {
        return typename(null);
    }

    public MonitorProjectResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorProjectResponseProjection deepCopy$() {
        // Returns a new projection built from this one through the copy constructor.
        return new MonitorProjectResponseProjection(this);
    }
}
