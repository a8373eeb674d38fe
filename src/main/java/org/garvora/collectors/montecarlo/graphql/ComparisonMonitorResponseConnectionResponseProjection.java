/*
 * Chooses which fields of a paged comparison-monitor connection a GraphQL query asks for:
 * pageInfo, edges and __typename. Each selector wraps its field in a GraphQLResponseField,
 * attaches an optional alias and sub-projection, and registers it through add$ inherited from
 * GraphQLResponseProjection, then returns this so calls can chain. all$ selects everything by
 * recursing into PageInfoResponseProjection and ComparisonMonitorResponseEdgeResponseProjection
 * with a depth budget that shrinks at each level.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComparisonMonitorResponseConnectionResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested-field key, how many times all$ on this instance has expanded that field.
     * The count both decides whether the field is expanded again and shrinks the depth budget
     * handed to the sub-projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ComparisonMonitorResponseConnectionResponseProjection() {
    }

    /**
     * The depth map is not passed to super, so the copy starts with an empty map and fresh counts.
     */
    public ComparisonMonitorResponseConnectionResponseProjection(ComparisonMonitorResponseConnectionResponseProjection projection) {
        super(projection);
    }

    public ComparisonMonitorResponseConnectionResponseProjection(List<ComparisonMonitorResponseConnectionResponseProjection> projections) {
        super(projections);
    }


    public ComparisonMonitorResponseConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * With a fresh instance and maxDepth 3, each count goes from 0 to 1, and both pageInfo and
     * edges get sub-projections built with all$(2). A second call on the same instance raises each
     * count to 2 and builds the sub-projections with all$(1). If maxDepth is below the current
     * count, for example -1 on a fresh instance, the nested field is skipped.
     */
    public ComparisonMonitorResponseConnectionResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= maxDepth) {
            projectionDepthOnFields.put("ComparisonMonitorResponseConnectionResponseProjection.PageInfoResponseProjection.pageInfo", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            this.pageInfo(new PageInfoResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseConnectionResponseProjection.ComparisonMonitorResponseEdgeResponseProjection.edges", 0) <= maxDepth) {
            projectionDepthOnFields.put("ComparisonMonitorResponseConnectionResponseProjection.ComparisonMonitorResponseEdgeResponseProjection.edges", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseConnectionResponseProjection.ComparisonMonitorResponseEdgeResponseProjection.edges", 0) + 1);
            this.edges(new ComparisonMonitorResponseEdgeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseConnectionResponseProjection.ComparisonMonitorResponseEdgeResponseProjection.edges", 0)));
        }
        // __typename is added unconditionally, so even when both nested fields are skipped the
        // projection still selects one field.
        this.typename();
        return this;
    }

    public ComparisonMonitorResponseConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo(null, subProjection);
    }

    /**
     * The one-argument overload passes a null alias here.
     */
    public ComparisonMonitorResponseConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public ComparisonMonitorResponseConnectionResponseProjection edges(ComparisonMonitorResponseEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public ComparisonMonitorResponseConnectionResponseProjection edges(String alias, ComparisonMonitorResponseEdgeResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("edges").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public ComparisonMonitorResponseConnectionResponseProjection typename() {
        return typename(null);
    }

    public ComparisonMonitorResponseConnectionResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }


    /**
     * The copy comes from the copy constructor, so it keeps the selected fields but starts with
     * empty depth counts.
     */
    @Override
    public ComparisonMonitorResponseConnectionResponseProjection deepCopy$() {
        return new ComparisonMonitorResponseConnectionResponseProjection(this);
    }

}
