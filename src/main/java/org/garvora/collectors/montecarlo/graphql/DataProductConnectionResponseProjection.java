/*
 * Chooses which response fields a query requests for this connection type, and __typename is the
 * only one available. all$ and typename both add that field to the receiver and return it, and
 * deepCopy$ builds a separate projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DataProductConnectionResponseProjection extends GraphQLResponseProjection {
    public DataProductConnectionResponseProjection() {
    }

    public DataProductConnectionResponseProjection(DataProductConnectionResponseProjection projection) {
        super(projection);
    }

    public DataProductConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth argument is not used: with one flat field there is nothing deeper to include, so
     * any depth gives the same selection.
     */
    public DataProductConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DataProductConnectionResponseProjection typename() {
        return typename(null);
    }

    public DataProductConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataProductConnectionResponseProjection deepCopy$() {
        return new DataProductConnectionResponseProjection(this);
    }
}
