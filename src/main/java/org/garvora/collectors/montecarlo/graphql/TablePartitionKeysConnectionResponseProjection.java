package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TablePartitionKeysConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TablePartitionKeysConnectionResponseProjection() {
    }

    public TablePartitionKeysConnectionResponseProjection(TablePartitionKeysConnectionResponseProjection projection) {
        super(projection);
    }

    public TablePartitionKeysConnectionResponseProjection(List<TablePartitionKeysConnectionResponseProjection> projections) {
        super(projections);
    }

    public TablePartitionKeysConnectionResponseProjection all$() {
        return all$(3);
    }

    public TablePartitionKeysConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TablePartitionKeysConnectionResponseProjection typename() {
        return typename(null);
    }

    public TablePartitionKeysConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TablePartitionKeysConnectionResponseProjection deepCopy$() {
        return new TablePartitionKeysConnectionResponseProjection(this);
    }
}
