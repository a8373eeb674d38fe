package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSettingsConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UserSettingsConnectionResponseProjection() {
    }

    public UserSettingsConnectionResponseProjection(UserSettingsConnectionResponseProjection projection) {
        super(projection);
    }

    public UserSettingsConnectionResponseProjection(List<UserSettingsConnectionResponseProjection> projections) {
        super(projections);
    }

    public UserSettingsConnectionResponseProjection all$() {
        return all$(3);
    }

    public UserSettingsConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public UserSettingsConnectionResponseProjection typename() {
        return typename(null);
    }

    public UserSettingsConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UserSettingsConnectionResponseProjection deepCopy$() {
        return new UserSettingsConnectionResponseProjection(this);
    }
}
