/*
 * Builds the selection set for a GraphQL Metrics object by adding response fields to the
 * GraphQLResponseProjection base through add$. Each field method has a plain form that delegates
 * to an alias form with a null alias, and returns this so selections can be chained. all$ selects
 * every field, recursing into a TableMetricV2 sub-projection for metrics with a depth budget kept
 * per instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricsResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field key, how many times all$ on this instance has descended into that
     * field; it starts empty, so a missing key reads as 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MetricsResponseProjection() {
    }

    public MetricsResponseProjection(MetricsResponseProjection projection) {
        super(projection);
    }

    public MetricsResponseProjection(List<MetricsResponseProjection> queries) {
        super(queries);
    }

    public MetricsResponseProjection all$() {
        return all$(3);
    }

    public MetricsResponseProjection all$(int maxDepth) {
        // The count is checked before it is incremented, then the new count is subtracted from
        // maxDepth for the sub-projection. With the default of 3 on a fresh instance: 0 <= 3, the
        // count becomes 1, and the TableMetricV2 projection receives 2. With maxDepth of -1, 0 <=
        // -1 fails and metrics is skipped, while the scalar fields below are still added.
        if (projectionDepthOnFields.getOrDefault("MetricsResponseProjection.TableMetricV2ResponseProjection.metrics", 0) <= maxDepth) {
            projectionDepthOnFields.put("MetricsResponseProjection.TableMetricV2ResponseProjection.metrics", projectionDepthOnFields.getOrDefault("MetricsResponseProjection.TableMetricV2ResponseProjection.metrics", 0) + 1);
            metrics(new TableMetricV2ResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MetricsResponseProjection.TableMetricV2ResponseProjection.metrics", 0)));
        }
        isPartialDateRange();
        metricsJson();
        typename();
        return this;
    }

    public MetricsResponseProjection metrics(TableMetricV2ResponseProjection subProjection) {
        return metrics(null, subProjection);
    }

    public MetricsResponseProjection metrics(String alias, TableMetricV2ResponseProjection subProjection) {
        add$(new GraphQLResponseField("metrics").alias(alias).projection(subProjection));
        return this;
    }

    public MetricsResponseProjection isPartialDateRange() {
        return isPartialDateRange(null);
    }

    public MetricsResponseProjection isPartialDateRange(String alias) {
        add$(new GraphQLResponseField("isPartialDateRange").alias(alias));
        return this;
    }

    public MetricsResponseProjection metricsJson() {
        return metricsJson(null);
    }

    public MetricsResponseProjection metricsJson(String alias) {
        add$(new GraphQLResponseField("metricsJson").alias(alias));
        return this;
    }

    public MetricsResponseProjection typename() {
        return typename(null);
    }

    public MetricsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy is made through the base copy constructor; the depth map is a field initialiser, so
     * the copy starts with an empty map of its own.
     */
    @Override
    public MetricsResponseProjection deepCopy$() {
        return new MetricsResponseProjection(this);
    }
}
