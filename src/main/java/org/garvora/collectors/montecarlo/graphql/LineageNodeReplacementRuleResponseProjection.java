package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineageNodeReplacementRuleResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LineageNodeReplacementRuleResponseProjection() {
    }

    public LineageNodeReplacementRuleResponseProjection(LineageNodeReplacementRuleResponseProjection projection) {
        super(projection);
    }

    public LineageNodeReplacementRuleResponseProjection(List<LineageNodeReplacementRuleResponseProjection> projections) {
        super(projections);
    }

    public LineageNodeReplacementRuleResponseProjection all$() {
        return all$(3);
    }

    public LineageNodeReplacementRuleResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public LineageNodeReplacementRuleResponseProjection typename() {
        return typename(null);
    }

    public LineageNodeReplacementRuleResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public LineageNodeReplacementRuleResponseProjection deepCopy$() {
        return new LineageNodeReplacementRuleResponseProjection(this);
    }
}
