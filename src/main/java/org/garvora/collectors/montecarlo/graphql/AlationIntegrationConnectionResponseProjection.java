package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlationIntegrationConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AlationIntegrationConnectionResponseProjection() {
    }

    public AlationIntegrationConnectionResponseProjection(AlationIntegrationConnectionResponseProjection projection) {
        super(projection);
    }

    public AlationIntegrationConnectionResponseProjection(List<AlationIntegrationConnectionResponseProjection> projections) {
        super(projections);
    }

    public AlationIntegrationConnectionResponseProjection all$() {
        return all$(3);
    }

    public AlationIntegrationConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public AlationIntegrationConnectionResponseProjection typename() {
        return typename(null);
    }

    public AlationIntegrationConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AlationIntegrationConnectionResponseProjection deepCopy$() {
        return new AlationIntegrationConnectionResponseProjection(this);
    }
}
