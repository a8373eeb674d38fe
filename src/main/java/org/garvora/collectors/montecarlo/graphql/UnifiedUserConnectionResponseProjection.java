/*
 * Builds the response selection for a unified user connection; the only field it can request is
 * __typename, the GraphQL meta-field naming the concrete type, and every method returns this so
 * calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class UnifiedUserConnectionResponseProjection extends GraphQLResponseProjection {
    public UnifiedUserConnectionResponseProjection() {
    }

    public UnifiedUserConnectionResponseProjection(UnifiedUserConnectionResponseProjection projection) {
        super(projection);
    }

    public UnifiedUserConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects all declared fields, which for this type is __typename alone, then returns this.
     */
    public UnifiedUserConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public UnifiedUserConnectionResponseProjection typename() {
        return typename(null);
    }

    public UnifiedUserConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UnifiedUserConnectionResponseProjection deepCopy$() {
        return new UnifiedUserConnectionResponseProjection(this);
    }
}
