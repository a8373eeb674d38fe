/*
 * Selects the two fields of the automated volume-change condition output, sensitivityLevel and
 * __typename, and serves as the sub-projection of the automated inline fragment in
 * VolumeChangeAlertConditionOutputResponseProjection. Each selector appends a field through add$
 * and returns this. The type has no nested object fields, so all$ has nothing to limit and never
 * reads the depth map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeChangeAutomatedAlertConditionOutputResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection() {
    }

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection(VolumeChangeAutomatedAlertConditionOutputResponseProjection projection) {
        super(projection);
    }

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection(List<VolumeChangeAutomatedAlertConditionOutputResponseProjection> projections) {
        super(projections);
    }

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is not read, so all$(2) and all$(3) select the same two fields.
     */
    public VolumeChangeAutomatedAlertConditionOutputResponseProjection all$(int maxDepth) {
        sensitivityLevel();
        typename();
        return this;
    }

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection sensitivityLevel() {
        return sensitivityLevel(null);
    }

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection sensitivityLevel(String alias) {
        add$(new GraphQLResponseField("sensitivityLevel").alias(alias));
        return this;
    }

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection typename() {
        return typename(null);
    }

    public VolumeChangeAutomatedAlertConditionOutputResponseProjection typename(String alias) {
        // __typename names the concrete type in the response.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public VolumeChangeAutomatedAlertConditionOutputResponseProjection deepCopy$() {
        // Copies the selection through the copy constructor.
        return new VolumeChangeAutomatedAlertConditionOutputResponseProjection(this);
    }
}
