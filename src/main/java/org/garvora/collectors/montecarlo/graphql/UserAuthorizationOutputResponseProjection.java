package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAuthorizationOutputResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UserAuthorizationOutputResponseProjection() {
    }

    public UserAuthorizationOutputResponseProjection(UserAuthorizationOutputResponseProjection projection) {
        super(projection);
    }

    public UserAuthorizationOutputResponseProjection(List<UserAuthorizationOutputResponseProjection> projections) {
        super(projections);
    }

    public UserAuthorizationOutputResponseProjection all$() {
        return all$(3);
    }

    public UserAuthorizationOutputResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public UserAuthorizationOutputResponseProjection typename() {
        return typename(null);
    }

    public UserAuthorizationOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UserAuthorizationOutputResponseProjection deepCopy$() {
        return new UserAuthorizationOutputResponseProjection(this);
    }
}
