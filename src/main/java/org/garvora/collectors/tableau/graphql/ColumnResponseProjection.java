/*
 * Builds the selection for a database column object. Its scalar selectors are id, luid, name and
 * type name. The owning table and the upstream and downstream tables are each shaped by a nested
 * projection. Every selector appends one field to this projection and returns it so calls chain,
 * and the no-alias overloads pass a null alias to their aliased twins. Unlike the column field
 * projection, none of these nested fields take arguments.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Column
 */
public class ColumnResponseProjection extends GraphQLResponseProjection {

    public ColumnResponseProjection() {
    }

    public ColumnResponseProjection(ColumnResponseProjection projection) {
        super(projection);
    }

    public ColumnResponseProjection downstreamTables(DatabaseTableResponseProjection subProjection) {
        return downstreamTables((String) null, subProjection);
    }

    public ColumnResponseProjection downstreamTables(String alias, DatabaseTableResponseProjection subProjection) {
        // Downstream tables use a DatabaseTableResponseProjection, the same type that
        // upstreamTables takes.
        add$(new GraphQLResponseField("downstreamTables").alias(alias).projection(subProjection));
        return this;
    }

    public ColumnResponseProjection id() {
        return id(null);
    }

    public ColumnResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public ColumnResponseProjection luid() {
        return luid(null);
    }

    public ColumnResponseProjection luid(String alias) {
        // Selects luid as a plain scalar, alongside id.
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public ColumnResponseProjection name() {
        return name(null);
    }

    public ColumnResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public ColumnResponseProjection table(TableResponseProjection subProjection) {
        return table((String) null, subProjection);
    }

    public ColumnResponseProjection table(String alias, TableResponseProjection subProjection) {
        // The table selector takes a TableResponseProjection, a different projection type from the
        // one used by the upstream and downstream selectors.
        add$(new GraphQLResponseField("table").alias(alias).projection(subProjection));
        return this;
    }

    public ColumnResponseProjection typename() {
        return typename(null);
    }

    public ColumnResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field __typename, which names the concrete type of the
        // returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public ColumnResponseProjection upstreamTables(DatabaseTableResponseProjection subProjection) {
        return upstreamTables((String) null, subProjection);
    }

    public ColumnResponseProjection upstreamTables(String alias, DatabaseTableResponseProjection subProjection) {
        // Same shape as downstreamTables: no arguments, only a nested selection of table fields.
        add$(new GraphQLResponseField("upstreamTables").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public ColumnResponseProjection deepCopy$() {
        // Returns a new projection of this type built through the copy constructor.
        return new ColumnResponseProjection(this);
    }
}
