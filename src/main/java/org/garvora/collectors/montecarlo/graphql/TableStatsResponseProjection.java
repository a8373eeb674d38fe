package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for table statistics offering only the __typename meta-field; typename() and
 * all$() add it to this instance and return it.
 */
public class TableStatsResponseProjection extends GraphQLResponseProjection {
    public TableStatsResponseProjection() {
    }

    public TableStatsResponseProjection(TableStatsResponseProjection projection) {
        super(projection);
    }

    public TableStatsResponseProjection all$() {
        return all$(3);
    }

    public TableStatsResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableStatsResponseProjection typename() {
        return typename(null);
    }

    /**
     * A non-null alias sets the response key; with null the key stays __typename.
     */
    public TableStatsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableStatsResponseProjection deepCopy$() {
        return new TableStatsResponseProjection(this);
    }
}
