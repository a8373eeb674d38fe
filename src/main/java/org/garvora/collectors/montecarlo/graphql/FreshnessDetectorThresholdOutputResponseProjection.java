/*
 * Builds the field selection for a freshness detector threshold result. Its value field is an
 * object, so it needs a nested ThresholdLMHTypeResponseProjection. all$ fills that nested
 * projection through its own all$, passing down a smaller depth taken from a per-instance counter,
 * and then adds __typename. The counter stays in projectionDepthOnFields across calls on the same
 * instance and is never reset.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreshnessDetectorThresholdOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Maps a field-path key to the number of times all$ has expanded that field on this instance.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FreshnessDetectorThresholdOutputResponseProjection() {
        super();
    }

    public FreshnessDetectorThresholdOutputResponseProjection(FreshnessDetectorThresholdOutputResponseProjection projection) {
        super(projection);
    }

    public FreshnessDetectorThresholdOutputResponseProjection(List<FreshnessDetectorThresholdOutputResponseProjection> projections) {
        super(projections);
    }

    public FreshnessDetectorThresholdOutputResponseProjection all$() {
        // Delegates with the default depth of 3.
        return all$(3);
    }

    public FreshnessDetectorThresholdOutputResponseProjection all$(int maxDepth) {
        // Counts expansions of the nested value projection to bound recursion depth
        ThresholdLMHTypeResponseProjection valueProjection = null;
        // With a fresh instance and maxDepth 3, the counter is 0, which is at most 3. It becomes
        // 1, and the nested all$ gets 3 - 1 = 2. Later calls on the same instance give 1, 0 and
        // -1. The fifth call sees 4 > 3, skips value, and still adds __typename.
        if(projectionDepthOnFields.getOrDefault("FreshnessDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", 0) <= maxDepth) {
            projectionDepthOnFields.put("FreshnessDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", projectionDepthOnFields.getOrDefault("FreshnessDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", 0) + 1);
            valueProjection = new ThresholdLMHTypeResponseProjection();
            // The counter is read again after the increment, so the nested depth is maxDepth minus
            // the updated count, not the old one.
            value(valueProjection.all$(maxDepth - projectionDepthOnFields.getOrDefault("FreshnessDetectorThresholdOutputResponseProjection.ThresholdLMHTypeResponseProjection.value", 0)));
        }
        typename();
        return this;
    }

    /**
     * value field for the subprojection
     */
    public FreshnessDetectorThresholdOutputResponseProjection value(ThresholdLMHTypeResponseProjection subProjection) {
        // Delegates to the aliasing overload with a null alias.
        return value(null, subProjection);
    }

    /**
     * value field for the subprojection
     */
    public FreshnessDetectorThresholdOutputResponseProjection value(String alias, ThresholdLMHTypeResponseProjection subProjection) {
        // Attaches the given sub-projection, so the nested value's own field selection is sent
        // inside the value field.
        add$(new GraphQLResponseField("value").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Meta field of subprojection FreshnessDetectorThresholdOutput
     */
    public FreshnessDetectorThresholdOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * Meta field of subprojection FreshnessDetectorThresholdOutput
     */
    public FreshnessDetectorThresholdOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FreshnessDetectorThresholdOutputResponseProjection deepCopy$() {
        // The copy constructor takes no depth counters, so the new instance starts with an empty
        // projectionDepthOnFields map.
        return new FreshnessDetectorThresholdOutputResponseProjection(this);
    }
}
