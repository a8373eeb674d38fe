package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FivetranConnectorConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FivetranConnectorConnectionResponseProjection() {
    }

    public FivetranConnectorConnectionResponseProjection(FivetranConnectorConnectionResponseProjection projection) {
        super(projection);
    }

    public FivetranConnectorConnectionResponseProjection(List<FivetranConnectorConnectionResponseProjection> projections) {
        super(projections);
    }

    public FivetranConnectorConnectionResponseProjection all$() {
        return all$(3);
    }

    public FivetranConnectorConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FivetranConnectorConnectionResponseProjection typename() {
        return typename(null);
    }

    public FivetranConnectorConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FivetranConnectorConnectionResponseProjection deepCopy$() {
        return new FivetranConnectorConnectionResponseProjection(this);
    }
}
