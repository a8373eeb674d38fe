package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UserConnectionResponseProjection() {
    }

    public UserConnectionResponseProjection(UserConnectionResponseProjection projection) {
        super(projection);
    }

    public UserConnectionResponseProjection(List<UserConnectionResponseProjection> projections) {
        super(projections);
    }

    public UserConnectionResponseProjection all$() {
        return all$(3);
    }

    public UserConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public UserConnectionResponseProjection typename() {
        return typename(null);
    }

    public UserConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UserConnectionResponseProjection deepCopy$() {
        return new UserConnectionResponseProjection(this);
    }
}
