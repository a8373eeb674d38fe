package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceSchemaResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DataSourceSchemaResponseProjection() {
    }

    public DataSourceSchemaResponseProjection(DataSourceSchemaResponseProjection projection) {
        super(projection);
    }

    public DataSourceSchemaResponseProjection(List<DataSourceSchemaResponseProjection> projections) {
        super(projections);
    }

    public DataSourceSchemaResponseProjection all$() {
        return all$(3);
    }

    public DataSourceSchemaResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DataSourceSchemaResponseProjection typename() {
        return typename(null);
    }

    public DataSourceSchemaResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataSourceSchemaResponseProjection deepCopy$() {
        return new DataSourceSchemaResponseProjection(this);
    }
}
