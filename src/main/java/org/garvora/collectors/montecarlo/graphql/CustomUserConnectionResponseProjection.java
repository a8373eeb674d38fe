package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomUserConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CustomUserConnectionResponseProjection() {
    }

    public CustomUserConnectionResponseProjection(CustomUserConnectionResponseProjection projection) {
        super(projection);
    }

    public CustomUserConnectionResponseProjection(List<CustomUserConnectionResponseProjection> projections) {
        super(projections);
    }

    public CustomUserConnectionResponseProjection all$() {
        return all$(3);
    }

    public CustomUserConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CustomUserConnectionResponseProjection typename() {
        return typename(null);
    }

    public CustomUserConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomUserConnectionResponseProjection deepCopy$() {
        return new CustomUserConnectionResponseProjection(this);
    }
}
