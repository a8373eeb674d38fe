package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionBlockConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CollectionBlockConnectionResponseProjection() {
    }

    public CollectionBlockConnectionResponseProjection(CollectionBlockConnectionResponseProjection projection) {
        super(projection);
    }

    public CollectionBlockConnectionResponseProjection(List<CollectionBlockConnectionResponseProjection> projections) {
        super(projections);
    }

    public CollectionBlockConnectionResponseProjection all$() {
        return all$(3);
    }

    public CollectionBlockConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CollectionBlockConnectionResponseProjection typename() {
        return typename(null);
    }

    public CollectionBlockConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CollectionBlockConnectionResponseProjection deepCopy$() {
        return new CollectionBlockConnectionResponseProjection(this);
    }
}
