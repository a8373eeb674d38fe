package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreshnessResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FreshnessResponseProjection() {
    }

    public FreshnessResponseProjection(FreshnessResponseProjection projection) {
        super(projection);
    }

    public FreshnessResponseProjection(List<FreshnessResponseProjection> projections) {
        super(projections);
    }

    public FreshnessResponseProjection all$() {
        return all$(3);
    }

    public FreshnessResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FreshnessResponseProjection typename() {
        return typename(null);
    }

    public FreshnessResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FreshnessResponseProjection deepCopy$() {
        return new FreshnessResponseProjection(this);
    }
}
