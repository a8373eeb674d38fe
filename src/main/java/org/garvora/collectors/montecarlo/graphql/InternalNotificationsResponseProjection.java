package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InternalNotificationsResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public InternalNotificationsResponseProjection() {
    }

    public InternalNotificationsResponseProjection(InternalNotificationsResponseProjection projection) {
        super(projection);
    }

    public InternalNotificationsResponseProjection(List<InternalNotificationsResponseProjection> projections) {
        super(projections);
    }

    public InternalNotificationsResponseProjection all$() {
        return all$(3);
    }

    public InternalNotificationsResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public InternalNotificationsResponseProjection typename() {
        return typename(null);
    }

    public InternalNotificationsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public InternalNotificationsResponseProjection deepCopy$() {
        return new InternalNotificationsResponseProjection(this);
    }
}
