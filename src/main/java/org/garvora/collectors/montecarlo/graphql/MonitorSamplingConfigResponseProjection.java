/*
 * Selects the sampling-config fields, percentage and count plus __typename, to request in a
 * GraphQL response. Each method adds one field, optionally aliased, to the selection held by the
 * base class and returns this so calls chain; all$ adds all three in order and deepCopy$ builds a
 * new instance from this one.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorSamplingConfigResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorSamplingConfigResponseProjection() {
    }

    public MonitorSamplingConfigResponseProjection(MonitorSamplingConfigResponseProjection fromProjection) {
        super(fromProjection);
    }

    public MonitorSamplingConfigResponseProjection(List<MonitorSamplingConfigResponseProjection> fromProjections) {
        super(fromProjections);
    }

    public MonitorSamplingConfigResponseProjection all$() {
        return all$(3);
    }

    /**
     * Both percentage and count are scalar fields, so each is added without a nested projection.
     */
    public MonitorSamplingConfigResponseProjection all$(int maxDepth) {
                this.percentage();
        this.count();
        this.typename();
        return this;
    }

    public MonitorSamplingConfigResponseProjection percentage() {
        return percentage(null);
    }

    /**
     * An alias lets the same field be requested twice under different keys in one query; null
     * keeps the field name as the key.
     */
    public MonitorSamplingConfigResponseProjection percentage(String alias) {
        add$(new GraphQLResponseField("percentage").alias(alias));
        return this;
    }

    public MonitorSamplingConfigResponseProjection count() {
        return count(null);
    }

    public MonitorSamplingConfigResponseProjection count(String alias) {
        add$(new GraphQLResponseField("count").alias(alias));
        return this;
    }

    public MonitorSamplingConfigResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the __typename meta-field so the response names the concrete GraphQL type.
     */
    public MonitorSamplingConfigResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorSamplingConfigResponseProjection deepCopy$() {
        return new MonitorSamplingConfigResponseProjection(this);
    }
}
