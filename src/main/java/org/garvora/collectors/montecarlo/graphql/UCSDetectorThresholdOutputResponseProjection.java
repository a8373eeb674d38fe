/*
 * Builds the selection set for a detector threshold in a GraphQL response, whose value field is an
 * object that needs its own nested projection. Field methods append to this projection and return
 * it for chaining. all$ fills in every field and uses a per-instance counter map to bound how deep
 * nested projections are expanded.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UCSDetectorThresholdOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, for each nested field key, how many times all$ has expanded it on this instance. The
     * map lives as long as the projection, and nothing shown resets it.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UCSDetectorThresholdOutputResponseProjection() {
        super();
    }

    public UCSDetectorThresholdOutputResponseProjection(UCSDetectorThresholdOutputResponseProjection projection) {
        super(projection);
    }

    public UCSDetectorThresholdOutputResponseProjection(List<UCSDetectorThresholdOutputResponseProjection> projections) {
        super(projections);
    }

    public UCSDetectorThresholdOutputResponseProjection all$() {
        return all$(3);
    }

    public UCSDetectorThresholdOutputResponseProjection all$(int maxDepth) {
        // Worked example: on a fresh instance with maxDepth 3 the count is 0, so it becomes 1 and
        // the nested projection is filled with all$(3 - 1) = all$(2). A second all$ call on the
        // same instance raises the count to 2 and expands it with depth 1. A negative maxDepth
        // fails the test and skips value entirely.
        if (projectionDepthOnFields.getOrDefault("UCSDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", 0) <= maxDepth) {
            projectionDepthOnFields.put("UCSDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", projectionDepthOnFields.getOrDefault("UCSDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", 0) + 1);
            value(new ThresholdLMHTypeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UCSDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", 0)));
        }
        typename();
        return this;
    }

    public UCSDetectorThresholdOutputResponseProjection value(ThresholdLMHTypeResponseProjection subProjection) {
        return value(null, subProjection);
    }

    public UCSDetectorThresholdOutputResponseProjection value(String alias, ThresholdLMHTypeResponseProjection subProjection) {
        // The nested projection is attached to the field, so its selections appear inside value's
        // braces in the query.
        add$(new GraphQLResponseField("value").alias(alias).projection(subProjection));
        return this;
    }

    public UCSDetectorThresholdOutputResponseProjection typename() {
        return typename(null);
    }

    public UCSDetectorThresholdOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UCSDetectorThresholdOutputResponseProjection deepCopy$() {
        return new UCSDetectorThresholdOutputResponseProjection(this);
    }
}
