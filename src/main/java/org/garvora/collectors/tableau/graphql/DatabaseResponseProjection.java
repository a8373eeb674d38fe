/*
 * Selects which Database fields a query asks for, with one appended field per selector call and
 * each call returning this so calls chain. Scalar selectors take an optional alias.
 * tablesConnection also takes a parametrized input whose arguments are attached to the field, plus
 * a sub-projection for the nested connection, so one call both sets the arguments and shapes the
 * database's tables. deepCopy$ clones through the copy constructor.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Database
 */
public class DatabaseResponseProjection extends GraphQLResponseProjection {

    public DatabaseResponseProjection() {
    }

    public DatabaseResponseProjection(DatabaseResponseProjection projection) {
        super(projection);
    }

    public DatabaseResponseProjection connectionType() {
        return connectionType(null);
    }

    public DatabaseResponseProjection connectionType(String alias) {
        add$(new GraphQLResponseField("connectionType").alias(alias));
        return this;
    }

    public DatabaseResponseProjection description() {
        return description(null);
    }

    public DatabaseResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public DatabaseResponseProjection id() {
        return id(null);
    }

    public DatabaseResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DatabaseResponseProjection luid() {
        return luid(null);
    }

    public DatabaseResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public DatabaseResponseProjection name() {
        return name(null);
    }

    public DatabaseResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public DatabaseResponseProjection tablesConnection(DatabaseTablesConnectionParametrizedInput input, DatabaseTablesConnectionResponseProjection subProjection) {
        return tablesConnection((String) null, input, subProjection);
    }

    public DatabaseResponseProjection tablesConnection(String alias, DatabaseTablesConnectionParametrizedInput input, DatabaseTablesConnectionResponseProjection subProjection) {
        // The field carries both the input's arguments and the nested selection, so the arguments
        // for the tables are fixed when the projection is built. Different arguments need a
        // projection built with a different input.
        add$(new GraphQLResponseField("tablesConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public DatabaseResponseProjection typename() {
        return typename(null);
    }

    public DatabaseResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field naming the concrete type of the returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DatabaseResponseProjection deepCopy$() {
        return new DatabaseResponseProjection(this);
    }
}
