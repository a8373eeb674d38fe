package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SizeResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SizeResponseProjection() {
    }

    public SizeResponseProjection(SizeResponseProjection projection) {
        super(projection);
    }

    public SizeResponseProjection(List<SizeResponseProjection> projections) {
        super(projections);
    }

    public SizeResponseProjection all$() {
        return all$(3);
    }

    public SizeResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public SizeResponseProjection typename() {
        return typename(null);
    }

    public SizeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SizeResponseProjection deepCopy$() {
        return new SizeResponseProjection(this);
    }
}
