/*
 * Picks which view fields a query returns: each method appends one field, optionally aliased, to
 * this projection and returns it, so calls chain as id().luid().
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for View
 */
public class ViewResponseProjection extends GraphQLResponseProjection {

    public ViewResponseProjection() {
    }

    public ViewResponseProjection(ViewResponseProjection projection) {
        super(projection);
    }

    public ViewResponseProjection id() {
        // Passing null requests the field without an alias.
        return id(null);
    }

    public ViewResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public ViewResponseProjection luid() {
        return luid(null);
    }

    public ViewResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public ViewResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field that names the object's type.
     */
    public ViewResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies through the copy constructor, which passes this projection to the base class.
     */
    @Override
    public ViewResponseProjection deepCopy$() {
        return new ViewResponseProjection(this);
    }
}
