/*
 * Selects which parts of a databaseServersConnection result a query returns: nodes nests a
 * DatabaseServerResponseProjection for each server's fields, and pageInfo nests a
 * PageInfoResponseProjection for the paging state. Each call appends one field, optionally
 * aliased, and returns this for chaining, and deepCopy$ clones through the copy constructor.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatabaseServersConnection
 */
public class DatabaseServersConnectionResponseProjection extends GraphQLResponseProjection {

    public DatabaseServersConnectionResponseProjection() {
    }

    public DatabaseServersConnectionResponseProjection(DatabaseServersConnectionResponseProjection projection) {
        super(projection);
    }

    public DatabaseServersConnectionResponseProjection nodes(DatabaseServerResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public DatabaseServersConnectionResponseProjection nodes(String alias, DatabaseServerResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public DatabaseServersConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public DatabaseServersConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Without this selection the response carries no pageInfo, and the connection's pageInfo
        // stays null.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DatabaseServersConnectionResponseProjection deepCopy$() {
        return new DatabaseServersConnectionResponseProjection(this);
    }
}
