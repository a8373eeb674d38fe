package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbtProjectConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DbtProjectConnectionResponseProjection() {
    }

    public DbtProjectConnectionResponseProjection(DbtProjectConnectionResponseProjection projection) {
        super(projection);
    }

    public DbtProjectConnectionResponseProjection(List<DbtProjectConnectionResponseProjection> projections) {
        super(projections);
    }

    public DbtProjectConnectionResponseProjection all$() {
        return all$(3);
    }

    public DbtProjectConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DbtProjectConnectionResponseProjection typename() {
        return typename(null);
    }

    public DbtProjectConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DbtProjectConnectionResponseProjection deepCopy$() {
        return new DbtProjectConnectionResponseProjection(this);
    }
}
