package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbtRunStepConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DbtRunStepConnectionResponseProjection() {
    }

    public DbtRunStepConnectionResponseProjection(DbtRunStepConnectionResponseProjection projection) {
        super(projection);
    }

    public DbtRunStepConnectionResponseProjection(List<DbtRunStepConnectionResponseProjection> projections) {
        super(projections);
    }

    public DbtRunStepConnectionResponseProjection all$() {
        return all$(3);
    }

    public DbtRunStepConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DbtRunStepConnectionResponseProjection typename() {
        return typename(null);
    }

    public DbtRunStepConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DbtRunStepConnectionResponseProjection deepCopy$() {
        return new DbtRunStepConnectionResponseProjection(this);
    }
}
