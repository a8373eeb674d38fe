package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomRuleQueryConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CustomRuleQueryConnectionResponseProjection() {
    }

    public CustomRuleQueryConnectionResponseProjection(CustomRuleQueryConnectionResponseProjection projection) {
        super(projection);
    }

    public CustomRuleQueryConnectionResponseProjection(List<CustomRuleQueryConnectionResponseProjection> projections) {
        super(projections);
    }

    public CustomRuleQueryConnectionResponseProjection all$() {
        return all$(3);
    }

    public CustomRuleQueryConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CustomRuleQueryConnectionResponseProjection typename() {
        return typename(null);
    }

    public CustomRuleQueryConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomRuleQueryConnectionResponseProjection deepCopy$() {
        return new CustomRuleQueryConnectionResponseProjection(this);
    }
}
