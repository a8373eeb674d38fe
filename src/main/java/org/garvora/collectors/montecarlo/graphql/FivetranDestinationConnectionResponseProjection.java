package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FivetranDestinationConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FivetranDestinationConnectionResponseProjection() {
    }

    public FivetranDestinationConnectionResponseProjection(FivetranDestinationConnectionResponseProjection projection) {
        super(projection);
    }

    public FivetranDestinationConnectionResponseProjection(List<FivetranDestinationConnectionResponseProjection> projections) {
        super(projections);
    }

    public FivetranDestinationConnectionResponseProjection all$() {
        return all$(3);
    }

    public FivetranDestinationConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FivetranDestinationConnectionResponseProjection typename() {
        return typename(null);
    }

    public FivetranDestinationConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FivetranDestinationConnectionResponseProjection deepCopy$() {
        return new FivetranDestinationConnectionResponseProjection(this);
    }
}
