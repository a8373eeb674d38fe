package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineageNodeBlockPatternResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LineageNodeBlockPatternResponseProjection() {
    }

    public LineageNodeBlockPatternResponseProjection(LineageNodeBlockPatternResponseProjection projection) {
        super(projection);
    }

    public LineageNodeBlockPatternResponseProjection(List<LineageNodeBlockPatternResponseProjection> projections) {
        super(projections);
    }

    public LineageNodeBlockPatternResponseProjection all$() {
        return all$(3);
    }

    public LineageNodeBlockPatternResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public LineageNodeBlockPatternResponseProjection typename() {
        return typename(null);
    }

    public LineageNodeBlockPatternResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public LineageNodeBlockPatternResponseProjection deepCopy$() {
        return new LineageNodeBlockPatternResponseProjection(this);
    }
}
