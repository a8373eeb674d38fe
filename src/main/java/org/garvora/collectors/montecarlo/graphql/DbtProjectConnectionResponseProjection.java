/*
 * Selects the fields a query asks for from a dbt project connection, and only __typename can be
 * chosen. Each selector adds to this object and returns it for chaining, and deepCopy$ builds a
 * separate projection through the copy constructor so the original stays unchanged.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DbtProjectConnectionResponseProjection extends GraphQLResponseProjection {
    public DbtProjectConnectionResponseProjection() {
    }

    public DbtProjectConnectionResponseProjection(DbtProjectConnectionResponseProjection projection) {
        super(projection);
    }

    public DbtProjectConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is not read, so all$(3) and all$(10) both reduce to one typename() call.
     */
    public DbtProjectConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DbtProjectConnectionResponseProjection typename() {
        return typename(null);
    }

    public DbtProjectConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DbtProjectConnectionResponseProjection deepCopy$() {
        return new DbtProjectConnectionResponseProjection(this);
    }
}
