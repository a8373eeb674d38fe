package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableAnomalyConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TableAnomalyConnectionResponseProjection() {
    }

    public TableAnomalyConnectionResponseProjection(TableAnomalyConnectionResponseProjection projection) {
        super(projection);
    }

    public TableAnomalyConnectionResponseProjection(List<TableAnomalyConnectionResponseProjection> projections) {
        super(projections);
    }

    public TableAnomalyConnectionResponseProjection all$() {
        return all$(3);
    }

    public TableAnomalyConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableAnomalyConnectionResponseProjection typename() {
        return typename(null);
    }

    public TableAnomalyConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableAnomalyConnectionResponseProjection deepCopy$() {
        return new TableAnomalyConnectionResponseProjection(this);
    }
}
