package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonteCarloConfigTemplateConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonteCarloConfigTemplateConnectionResponseProjection() {
    }

    public MonteCarloConfigTemplateConnectionResponseProjection(MonteCarloConfigTemplateConnectionResponseProjection projection) {
        super(projection);
    }

    public MonteCarloConfigTemplateConnectionResponseProjection(List<MonteCarloConfigTemplateConnectionResponseProjection> projections) {
        super(projections);
    }

    public MonteCarloConfigTemplateConnectionResponseProjection all$() {
        return all$(3);
    }

    public MonteCarloConfigTemplateConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public MonteCarloConfigTemplateConnectionResponseProjection typename() {
        return typename(null);
    }

    public MonteCarloConfigTemplateConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonteCarloConfigTemplateConnectionResponseProjection deepCopy$() {
        return new MonteCarloConfigTemplateConnectionResponseProjection(this);
    }
}
