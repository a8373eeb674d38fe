/*
 * Selects response fields for a table collection status; __typename is the only one, and
 * selections accumulate on this projection as callers chain typename() or all$().
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TableCollectionStatusResponseProjection extends GraphQLResponseProjection {
    public TableCollectionStatusResponseProjection() {
    }

    public TableCollectionStatusResponseProjection(TableCollectionStatusResponseProjection projection) {
        super(projection);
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

    /**
     * A non-null alias renames the returned key; null, passed by typename(), keeps the key
     * __typename.
     */
    public TableCollectionStatusResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableCollectionStatusResponseProjection deepCopy$() {
        return new TableCollectionStatusResponseProjection(this);
    }
}
