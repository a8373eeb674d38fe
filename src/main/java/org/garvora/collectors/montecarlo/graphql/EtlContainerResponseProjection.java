/*
 * Chooses the response fields for an ETL container, and __typename is the only one offered. Each
 * method adds to this instance and returns it, and deepCopy$ returns a new projection made by the
 * copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class EtlContainerResponseProjection extends GraphQLResponseProjection {
    public EtlContainerResponseProjection() {
    }

    public EtlContainerResponseProjection(EtlContainerResponseProjection projection) {
        super(projection);
    }

    public EtlContainerResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth passed from all$(), 3, is not read, because the only field has no children.
     */
    public EtlContainerResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public EtlContainerResponseProjection typename() {
        return typename(null);
    }

    public EtlContainerResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EtlContainerResponseProjection deepCopy$() {
        return new EtlContainerResponseProjection(this);
    }
}
