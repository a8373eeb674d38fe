package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnifiedUserConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UnifiedUserConnectionResponseProjection() {
    }

    public UnifiedUserConnectionResponseProjection(UnifiedUserConnectionResponseProjection projection) {
        super(projection);
    }

    public UnifiedUserConnectionResponseProjection(List<UnifiedUserConnectionResponseProjection> projections) {
        super(projections);
    }

    public UnifiedUserConnectionResponseProjection all$() {
        return all$(3);
    }

    public UnifiedUserConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public UnifiedUserConnectionResponseProjection typename() {
        return typename(null);
    }

    public UnifiedUserConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UnifiedUserConnectionResponseProjection deepCopy$() {
        return new UnifiedUserConnectionResponseProjection(this);
    }
}
