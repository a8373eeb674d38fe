/*
 * Field selection for CustomUserConnection in a GraphQL query; __typename is all it can request,
 * and every method returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class CustomUserConnectionResponseProjection extends GraphQLResponseProjection {
    public CustomUserConnectionResponseProjection() {
    }

    public CustomUserConnectionResponseProjection(CustomUserConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Delegates to all$ with depth 3.
     */
    public CustomUserConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Requests __typename only, since no other field is defined.
     */
    public CustomUserConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CustomUserConnectionResponseProjection typename() {
        return typename(null);
    }

    public CustomUserConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copy made through the copy constructor, which passes this projection to the library base
     * class.
     */
    @Override
    public CustomUserConnectionResponseProjection deepCopy$() {
        return new CustomUserConnectionResponseProjection(this);
    }
}
