package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableauAccountResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TableauAccountResponseProjection() {
    }

    public TableauAccountResponseProjection(TableauAccountResponseProjection projection) {
        super(projection);
    }

    public TableauAccountResponseProjection(List<TableauAccountResponseProjection> projections) {
        super(projections);
    }

    public TableauAccountResponseProjection all$() {
        return all$(3);
    }

    public TableauAccountResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableauAccountResponseProjection typename() {
        return typename(null);
    }

    public TableauAccountResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableauAccountResponseProjection deepCopy$() {
        return new TableauAccountResponseProjection(this);
    }
}
