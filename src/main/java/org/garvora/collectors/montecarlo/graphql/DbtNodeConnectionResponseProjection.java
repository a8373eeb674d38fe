package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbtNodeConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DbtNodeConnectionResponseProjection() {
    }

    public DbtNodeConnectionResponseProjection(DbtNodeConnectionResponseProjection projection) {
        super(projection);
    }

    public DbtNodeConnectionResponseProjection(List<DbtNodeConnectionResponseProjection> projections) {
        super(projections);
    }

    public DbtNodeConnectionResponseProjection all$() {
        return all$(3);
    }

    public DbtNodeConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DbtNodeConnectionResponseProjection typename() {
        return typename(null);
    }

    public DbtNodeConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DbtNodeConnectionResponseProjection deepCopy$() {
        return new DbtNodeConnectionResponseProjection(this);
    }
}
