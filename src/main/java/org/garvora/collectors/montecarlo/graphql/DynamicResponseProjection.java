package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DynamicResponseProjection() {
    }

    public DynamicResponseProjection(DynamicResponseProjection projection) {
        super(projection);
    }

    public DynamicResponseProjection(List<DynamicResponseProjection> projections) {
        super(projections);
    }

    public DynamicResponseProjection all$() {
        return all$(3);
    }

    public DynamicResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DynamicResponseProjection typename() {
        return typename(null);
    }

    public DynamicResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DynamicResponseProjection deepCopy$() {
        return new DynamicResponseProjection(this);
    }
}
