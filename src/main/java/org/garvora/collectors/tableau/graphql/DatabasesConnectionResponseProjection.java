/*
 * Builds the selection set for a DatabasesConnection. Each nodes or pageInfo call adds a
 * GraphQLResponseField with its sub-projection to the base class's field collection and returns
 * this for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatabasesConnection
 */
public class DatabasesConnectionResponseProjection extends GraphQLResponseProjection {

    public DatabasesConnectionResponseProjection() {
    }

    /**
     * Copy constructor used by deepCopy$; the field collection is copied in the base class.
     */
    public DatabasesConnectionResponseProjection(DatabasesConnectionResponseProjection projection) {
        super(projection);
    }

    public DatabasesConnectionResponseProjection nodes(DatabaseResponseProjection subProjection) {
        // A null alias makes the field be requested as plain nodes.
        return nodes((String) null, subProjection);
    }

    public DatabasesConnectionResponseProjection nodes(String alias, DatabaseResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public DatabasesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public DatabasesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Fields are added in call order, so a chain such as nodes(...).pageInfo(...) selects both
        // fields of the page.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DatabasesConnectionResponseProjection deepCopy$() {
        return new DatabasesConnectionResponseProjection(this);
    }
}
