/*
 * Chooses which user fields a GraphQL query returns. Each no-argument method passes a null alias
 * to its overload, and that overload appends one field to this projection and returns the same
 * instance, so calls chain as email().id().name().
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for TableauUser
 */
public class TableauUserResponseProjection extends GraphQLResponseProjection {

    public TableauUserResponseProjection() {
    }

    public TableauUserResponseProjection(TableauUserResponseProjection projection) {
        super(projection);
    }

    public TableauUserResponseProjection email() {
        // A null alias leaves the field unaliased, so its response key is the field name itself.
        return email(null);
    }

    public TableauUserResponseProjection email(String alias) {
        add$(new GraphQLResponseField("email").alias(alias));
        return this;
    }

    public TableauUserResponseProjection id() {
        return id(null);
    }

    public TableauUserResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public TableauUserResponseProjection luid() {
        return luid(null);
    }

    public TableauUserResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public TableauUserResponseProjection name() {
        return name(null);
    }

    public TableauUserResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public TableauUserResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL meta-field __typename, which returns the name of the object's type
     * rather than user data.
     */
    public TableauUserResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public TableauUserResponseProjection username() {
        return username(null);
    }

    public TableauUserResponseProjection username(String alias) {
        add$(new GraphQLResponseField("username").alias(alias));
        return this;
    }

    /**
     * Builds the copy through the copy constructor, which passes this projection to the base-class
     * constructor.
     */
    @Override
    public TableauUserResponseProjection deepCopy$() {
        return new TableauUserResponseProjection(this);
    }
}
