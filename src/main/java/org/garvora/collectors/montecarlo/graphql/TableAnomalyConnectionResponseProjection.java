/*
 * Builds the fields a query requests from a table anomaly connection; only __typename can be
 * requested, and each builder method adds to this projection and returns it for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TableAnomalyConnectionResponseProjection extends GraphQLResponseProjection {
    public TableAnomalyConnectionResponseProjection() {
    }

    public TableAnomalyConnectionResponseProjection(TableAnomalyConnectionResponseProjection projection) {
        super(projection);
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

    /**
     * Creates the field, applies the alias and hands it to the inherited add$; a null alias, as
     * the no-argument overload passes, leaves the key as __typename.
     */
    public TableAnomalyConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableAnomalyConnectionResponseProjection deepCopy$() {
        return new TableAnomalyConnectionResponseProjection(this);
    }
}
