/*
 * Builds the selection set for a custom SQL tables connection. Each call adds a nodes or pageInfo
 * field with an optional alias and a sub-projection for its contents, and returns this for
 * chaining. Without any call the projection selects nothing.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for CustomSQLTablesConnection
 */
public class CustomSQLTablesConnectionResponseProjection extends GraphQLResponseProjection {

    public CustomSQLTablesConnectionResponseProjection() {
    }

    public CustomSQLTablesConnectionResponseProjection(CustomSQLTablesConnectionResponseProjection projection) {
        super(projection);
    }

    public CustomSQLTablesConnectionResponseProjection nodes(CustomSQLTableResponseProjection subProjection) {
        // Passing a null alias keeps nodes as the response key.
        return nodes((String) null, subProjection);
    }

    public CustomSQLTablesConnectionResponseProjection nodes(String alias, CustomSQLTableResponseProjection subProjection) {
        // The CustomSQLTableResponseProjection decides which table fields each node returns.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public CustomSQLTablesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public CustomSQLTablesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // The page info comes back only with whatever its sub-projection selects, such as the
        // cursor needed for a later setAfter.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public CustomSQLTablesConnectionResponseProjection deepCopy$() {
        return new CustomSQLTablesConnectionResponseProjection(this);
    }
}
