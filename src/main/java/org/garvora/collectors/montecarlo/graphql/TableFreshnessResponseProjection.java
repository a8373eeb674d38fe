/*
 * Response projection for table freshness data; it can ask only for __typename, and all builders
 * mutate and return this instance so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TableFreshnessResponseProjection extends GraphQLResponseProjection {
    public TableFreshnessResponseProjection() {
    }

    public TableFreshnessResponseProjection(TableFreshnessResponseProjection projection) {
        super(projection);
    }

    public TableFreshnessResponseProjection all$() {
        return all$(3);
    }

    public TableFreshnessResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableFreshnessResponseProjection typename() {
        return typename(null);
    }

    public TableFreshnessResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a separate projection made by the copy constructor from this one.
     */
    @Override
    public TableFreshnessResponseProjection deepCopy$() {
        return new TableFreshnessResponseProjection(this);
    }
}
