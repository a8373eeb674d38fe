/*
 * Builds the GraphQL field selection for CollectionBlockConnection; __typename is the only field,
 * added through the library's add$ method.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class CollectionBlockConnectionResponseProjection extends GraphQLResponseProjection {
    public CollectionBlockConnectionResponseProjection() {
    }

    public CollectionBlockConnectionResponseProjection(CollectionBlockConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Default entry point, delegating with depth 3.
     */
    public CollectionBlockConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the type's single selectable field, __typename, and returns this.
     */
    public CollectionBlockConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CollectionBlockConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Passing null as alias, as typename() does, requests the field under its own name.
     */
    public CollectionBlockConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new projection made by the copy constructor from this one.
     */
    @Override
    public CollectionBlockConnectionResponseProjection deepCopy$() {
        return new CollectionBlockConnectionResponseProjection(this);
    }
}
