package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectPropertyResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ObjectPropertyResponseProjection() {
    }

    public ObjectPropertyResponseProjection(ObjectPropertyResponseProjection projection) {
        super(projection);
    }

    public ObjectPropertyResponseProjection(List<ObjectPropertyResponseProjection> projections) {
        super(projections);
    }

    public ObjectPropertyResponseProjection all$() {
        return all$(3);
    }

    public ObjectPropertyResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public ObjectPropertyResponseProjection typename() {
        return typename(null);
    }

    public ObjectPropertyResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ObjectPropertyResponseProjection deepCopy$() {
        return new ObjectPropertyResponseProjection(this);
    }
}
