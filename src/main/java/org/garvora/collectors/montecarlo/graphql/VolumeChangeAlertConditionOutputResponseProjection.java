/*
 * Builds the selection for the polymorphic VolumeChangeAlertConditionOutput field through inline
 * fragments: each on… selector adds an entry whose name is the literal "...on TypeName" text and
 * whose sub-projection lists the fields wanted from that concrete type. all$ adds the automated
 * and explicit fragments plus __typename. Each fragment is guarded by its own counter in this
 * instance's map, so repeated all$ calls stop expanding a fragment once its counter passes
 * maxDepth. Selectors return this for chaining, and deepCopy$ copies through the base-class
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeChangeAlertConditionOutputResponseProjection extends GraphQLResponseProjection {
    /**
     * Holds one counter per fragment key; the two fragments use different keys, so their limits
     * are tracked separately.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public VolumeChangeAlertConditionOutputResponseProjection() {
    }

    public VolumeChangeAlertConditionOutputResponseProjection(VolumeChangeAlertConditionOutputResponseProjection projection) {
        super(projection);
    }

    public VolumeChangeAlertConditionOutputResponseProjection(List<VolumeChangeAlertConditionOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default maxDepth of 3.
     */
    public VolumeChangeAlertConditionOutputResponseProjection all$() {
        return all$(3);
    }

    public VolumeChangeAlertConditionOutputResponseProjection all$(int maxDepth) {
        // On the first call counter 0 is at most 3, so it becomes 1 and the automated fragment is
        // built with all$(3 - 1), that is all$(2);
        // VolumeChangeAutomatedAlertConditionOutputResponseProjection.all$ ignores its argument,
        // so the value only matters for this guard.
        if (projectionDepthOnFields.getOrDefault("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeAutomatedAlertConditionOutputResponseProjection.onVolumeChangeAutomatedAlertConditionOutput", 0) <= maxDepth) {
            projectionDepthOnFields.put("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeAutomatedAlertConditionOutputResponseProjection.onVolumeChangeAutomatedAlertConditionOutput", projectionDepthOnFields.getOrDefault("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeAutomatedAlertConditionOutputResponseProjection.onVolumeChangeAutomatedAlertConditionOutput", 0) + 1);
            onVolumeChangeAutomatedAlertConditionOutput(new VolumeChangeAutomatedAlertConditionOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeAutomatedAlertConditionOutputResponseProjection.onVolumeChangeAutomatedAlertConditionOutput", 0)));
        }
        // The explicit fragment gets the same guard under its own key.
        if (projectionDepthOnFields.getOrDefault("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeExplicitAlertConditionOutputResponseProjection.onVolumeChangeExplicitAlertConditionOutput", 0) <= maxDepth) {
            projectionDepthOnFields.put("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeExplicitAlertConditionOutputResponseProjection.onVolumeChangeExplicitAlertConditionOutput", projectionDepthOnFields.getOrDefault("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeExplicitAlertConditionOutputResponseProjection.onVolumeChangeExplicitAlertConditionOutput", 0) + 1);
            onVolumeChangeExplicitAlertConditionOutput(new VolumeChangeExplicitAlertConditionOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeAlertConditionOutputResponseProjection.VolumeChangeExplicitAlertConditionOutputResponseProjection.onVolumeChangeExplicitAlertConditionOutput", 0)));
        }
        // __typename is selected beside the fragments, so a response can be matched to its
        // concrete output class.
        typename();
        return this;
    }

    public VolumeChangeAlertConditionOutputResponseProjection onVolumeChangeAutomatedAlertConditionOutput(VolumeChangeAutomatedAlertConditionOutputResponseProjection subProjection) {
        return onVolumeChangeAutomatedAlertConditionOutput(null, subProjection);
    }

    public VolumeChangeAlertConditionOutputResponseProjection onVolumeChangeAutomatedAlertConditionOutput(String alias, VolumeChangeAutomatedAlertConditionOutputResponseProjection subProjection) {
        // The name string carries the fragment syntax itself; the sub-projection supplies the
        // fields inside it.
        add$(new GraphQLResponseField("...on VolumeChangeAutomatedAlertConditionOutput").alias(alias).projection(subProjection));
        return this;
    }

    public VolumeChangeAlertConditionOutputResponseProjection onVolumeChangeExplicitAlertConditionOutput(VolumeChangeExplicitAlertConditionOutputResponseProjection subProjection) {
        return onVolumeChangeExplicitAlertConditionOutput(null, subProjection);
    }

    public VolumeChangeAlertConditionOutputResponseProjection onVolumeChangeExplicitAlertConditionOutput(String alias, VolumeChangeExplicitAlertConditionOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on VolumeChangeExplicitAlertConditionOutput").alias(alias).projection(subProjection));
        return this;
    }

    public VolumeChangeAlertConditionOutputResponseProjection typename() {
        return typename(null);
    }

    public VolumeChangeAlertConditionOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public VolumeChangeAlertConditionOutputResponseProjection deepCopy$() {
        // The copy's depth map starts empty.
        return new VolumeChangeAlertConditionOutputResponseProjection(this);
    }
}
