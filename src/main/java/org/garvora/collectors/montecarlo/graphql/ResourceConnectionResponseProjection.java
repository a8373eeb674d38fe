package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ResourceConnectionResponseProjection() {
    }

    public ResourceConnectionResponseProjection(ResourceConnectionResponseProjection projection) {
        super(projection);
    }

    public ResourceConnectionResponseProjection(List<ResourceConnectionResponseProjection> projections) {
        super(projections);
    }

    public ResourceConnectionResponseProjection all$() {
        return all$(3);
    }

    public ResourceConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public ResourceConnectionResponseProjection typename() {
        return typename(null);
    }

    public ResourceConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ResourceConnectionResponseProjection deepCopy$() {
        return new ResourceConnectionResponseProjection(this);
    }
}
