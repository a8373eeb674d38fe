/*
 * Selects which paging fields come back inside a connection's pageInfo. Both selectors chain, and
 * each can rename its field with an alias. Selecting both hasNextPage and endCursor lets a caller
 * tell whether to continue and where to continue from.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for PageInfo
 */
public class PageInfoResponseProjection extends GraphQLResponseProjection {

    public PageInfoResponseProjection() {
    }

    public PageInfoResponseProjection(PageInfoResponseProjection projection) {
        super(projection);
    }

    public PageInfoResponseProjection endCursor() {
        return endCursor(null);
    }

    public PageInfoResponseProjection endCursor(String alias) {
        // With an alias, the cursor appears under that name in the response instead of endCursor.
        add$(new GraphQLResponseField("endCursor").alias(alias));
        return this;
    }

    public PageInfoResponseProjection hasNextPage() {
        return hasNextPage(null);
    }

    public PageInfoResponseProjection hasNextPage(String alias) {
        add$(new GraphQLResponseField("hasNextPage").alias(alias));
        return this;
    }

    @Override
    public PageInfoResponseProjection deepCopy$() {
        // Returns a new instance of this subtype built through the copy constructor.
        return new PageInfoResponseProjection(this);
    }
}
