/*
 * Builds a response selection that can request only __typename. Calls chain on the same instance,
 * all$ passes a default depth of 3, and deepCopy$ returns a new instance made by the copy
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DynamicResponseProjection extends GraphQLResponseProjection {
    public DynamicResponseProjection() {
    }

    public DynamicResponseProjection(DynamicResponseProjection projection) {
        super(projection);
    }

    public DynamicResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is ignored here, and the method always adds exactly the typename field.
     */
    public DynamicResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DynamicResponseProjection typename() {
        return typename(null);
    }

    public DynamicResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DynamicResponseProjection deepCopy$() {
        return new DynamicResponseProjection(this);
    }
}
