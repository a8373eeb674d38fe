/*
 * Chooses which ConnectionIdentifier fields a GraphQL query returns: key, value and __typename can
 * each be added by a selector, and every selector returns this so calls can be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class ConnectionIdentifierResponseProjection extends GraphQLResponseProjection {
    public ConnectionIdentifierResponseProjection() {
    }

    public ConnectionIdentifierResponseProjection(ConnectionIdentifierResponseProjection projection) {
        super(projection);
    }

    /**
     * Uses a default depth of 3.
     */
    public ConnectionIdentifierResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds key, value and __typename in that order, covering every field this projection offers.
     */
    public ConnectionIdentifierResponseProjection all$(int maxDepth) {
        key();
        value();
        typename();
        return this;
    }

    /**
     * Alias-free form; key(null) keeps the field's own name.
     */
    public ConnectionIdentifierResponseProjection key() {
        return key(null);
    }

    public ConnectionIdentifierResponseProjection key(String alias) {
        add$(new GraphQLResponseField("key").alias(alias));
        return this;
    }

    public ConnectionIdentifierResponseProjection value() {
        return value(null);
    }

    /**
     * Same pattern as key: add$ with a GraphQLResponseField carrying the alias.
     */
    public ConnectionIdentifierResponseProjection value(String alias) {
        add$(new GraphQLResponseField("value").alias(alias));
        return this;
    }

    public ConnectionIdentifierResponseProjection typename() {
        return typename(null);
    }

    public ConnectionIdentifierResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * New projection built from this one through the copy constructor.
     */
    @Override
    public ConnectionIdentifierResponseProjection deepCopy$() {
        return new ConnectionIdentifierResponseProjection(this);
    }
}
