/*
 * Collects the fields to request for an upstream table lineage result: a nodes list projected
 * through FlatLineageNodeResponseProjection, totalCount and __typename. Field methods append to
 * the inherited fields collection and return this for chaining. all$ uses the per-instance
 * projectionDepthOnFields counter to limit how many times nodes is expanded.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.Map;

public class FlatUpstreamTableLineageResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested-field key, how many times all$ has expanded that field on this instance;
     * the count is never reset.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FlatUpstreamTableLineageResponseProjection() {
    }

    /**
     * Includes all available response fields. 3 levels deep.
     */
    public FlatUpstreamTableLineageResponseProjection all$() {
        return all$(3);
    }

    /**
     * Includes all available response fields.
     *
     * @param depth how deep to query the object graph starting from this node.
     */
    public FlatUpstreamTableLineageResponseProjection all$(int depth) {
        // On a fresh instance, all$(3) finds a count of 0 (0 <= 3), raises it to 1 and adds nodes
        // with a sub-projection of depth 3 - 1 = 2. A second all$(3) on the same instance adds
        // nodes again at depth 1. Once the count exceeds depth, nodes is skipped, but totalCount
        // and __typename are still added.
        if (projectionDepthOnFields
                .getOrDefault("FlatUpstreamTableLineageResponseProjection.FlatLineageNodeResponseProjection.nodes", 0) <= depth) {
            projectionDepthOnFields
                    .put("FlatUpstreamTableLineageResponseProjection.FlatLineageNodeResponseProjection.nodes", projectionDepthOnFields
                            .getOrDefault("FlatUpstreamTableLineageResponseProjection.FlatLineageNodeResponseProjection.nodes", 0) + 1);
            nodes(new FlatLineageNodeResponseProjection()
                    .all$(depth - projectionDepthOnFields.getOrDefault(
                            "FlatUpstreamTableLineageResponseProjection.FlatLineageNodeResponseProjection.nodes", 0)));
        }
        totalCount();
        typename();
        return this;
    }

    public FlatUpstreamTableLineageResponseProjection nodes(FlatLineageNodeResponseProjection subProjection) {
        return nodes(null, subProjection);
    }

    public FlatUpstreamTableLineageResponseProjection nodes(String alias, FlatLineageNodeResponseProjection subProjection) {
        // Attaching the sub-projection makes the built query select the node fields nested inside
        // nodes.
        fields.add(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public FlatUpstreamTableLineageResponseProjection totalCount() {
        return totalCount(null);
    }

    public FlatUpstreamTableLineageResponseProjection totalCount(String alias) {
        fields.add(new GraphQLResponseField("totalCount").alias(alias));
        return this;
    }

    public FlatUpstreamTableLineageResponseProjection typename() {
        return typename(null);
    }

    public FlatUpstreamTableLineageResponseProjection typename(String alias) {
        fields.add(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
}
