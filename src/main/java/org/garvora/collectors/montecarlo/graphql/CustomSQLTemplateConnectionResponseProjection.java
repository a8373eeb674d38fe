package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomSQLTemplateConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CustomSQLTemplateConnectionResponseProjection() {
    }

    public CustomSQLTemplateConnectionResponseProjection(CustomSQLTemplateConnectionResponseProjection projection) {
        super(projection);
    }

    public CustomSQLTemplateConnectionResponseProjection(List<CustomSQLTemplateConnectionResponseProjection> projections) {
        super(projections);
    }

    public CustomSQLTemplateConnectionResponseProjection all$() {
        return all$(3);
    }

    public CustomSQLTemplateConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CustomSQLTemplateConnectionResponseProjection typename() {
        return typename(null);
    }

    public CustomSQLTemplateConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomSQLTemplateConnectionResponseProjection deepCopy$() {
        return new CustomSQLTemplateConnectionResponseProjection(this);
    }
}
