package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableCollectionStatusResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TableCollectionStatusResponseProjection() {
    }

    public TableCollectionStatusResponseProjection(TableCollectionStatusResponseProjection projection) {
        super(projection);
    }

    public TableCollectionStatusResponseProjection(List<TableCollectionStatusResponseProjection> projections) {
        super(projections);
    }

    public TableCollectionStatusResponseProjection all$() {
        return all$(3);
    }

    public TableCollectionStatusResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableCollectionStatusResponseProjection typename() {
        return typename(null);
    }

    public TableCollectionStatusResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableCollectionStatusResponseProjection deepCopy$() {
        return new TableCollectionStatusResponseProjection(this);
    }
}
