/*
 * Selects which DatabaseServer fields a query asks for. Every selector has a no-argument form that
 * delegates with a null alias, and an alias form that appends one GraphQLResponseField to the
 * inherited projection and returns this, so a selection reads as a chain such as new
 * DatabaseServerResponseProjection().id().hostName().port(). All fields here are scalars, so none
 * take a sub-projection, and deepCopy$ clones the current selection through the copy constructor.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatabaseServer
 */
public class DatabaseServerResponseProjection extends GraphQLResponseProjection {

    public DatabaseServerResponseProjection() {
    }

    public DatabaseServerResponseProjection(DatabaseServerResponseProjection projection) {
        super(projection);
    }

    public DatabaseServerResponseProjection connectionType() {
        return connectionType(null);
    }

    public DatabaseServerResponseProjection connectionType(String alias) {
        add$(new GraphQLResponseField("connectionType").alias(alias));
        return this;
    }

    public DatabaseServerResponseProjection hostName() {
        return hostName(null);
    }

    public DatabaseServerResponseProjection hostName(String alias) {
        add$(new GraphQLResponseField("hostName").alias(alias));
        return this;
    }

    public DatabaseServerResponseProjection id() {
        return id(null);
    }

    public DatabaseServerResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DatabaseServerResponseProjection luid() {
        return luid(null);
    }

    public DatabaseServerResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public DatabaseServerResponseProjection name() {
        return name(null);
    }

    public DatabaseServerResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public DatabaseServerResponseProjection port() {
        return port(null);
    }

    public DatabaseServerResponseProjection port(String alias) {
        // An alias renames the field's key in the GraphQL response: port("serverPort") returns the
        // value under serverPort, while DatabaseServer's properties use the plain names.
        add$(new GraphQLResponseField("port").alias(alias));
        return this;
    }

    public DatabaseServerResponseProjection typename() {
        return typename(null);
    }

    public DatabaseServerResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DatabaseServerResponseProjection deepCopy$() {
        // Returns a fresh instance typed as this subclass, so chaining keeps the subclass type.
        return new DatabaseServerResponseProjection(this);
    }
}
