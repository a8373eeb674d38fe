package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThresholdModifierResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ThresholdModifierResponseProjection() {
    }

    public ThresholdModifierResponseProjection(ThresholdModifierResponseProjection projection) {
        super(projection);
    }

    public ThresholdModifierResponseProjection(List<ThresholdModifierResponseProjection> projections) {
        super(projections);
    }

    public ThresholdModifierResponseProjection all$() {
        return all$(3);
    }

    public ThresholdModifierResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public ThresholdModifierResponseProjection typename() {
        return typename(null);
    }

    public ThresholdModifierResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ThresholdModifierResponseProjection deepCopy$() {
        return new ThresholdModifierResponseProjection(this);
    }
}
