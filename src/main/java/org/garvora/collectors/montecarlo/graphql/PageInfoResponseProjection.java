/*
 * Chooses which PageInfo fields a GraphQL query returns: hasNextPage, endCursor and the standard
 * __typename meta-field. Each builder hands a GraphQLResponseField to the inherited add$ and
 * returns this, so calls chain and all mutate the same projection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class PageInfoResponseProjection extends GraphQLResponseProjection {
    public PageInfoResponseProjection() {
    }

    public PageInfoResponseProjection(PageInfoResponseProjection projection) {
        super(projection);
    }

    public PageInfoResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds all three fields in the order hasNextPage, endCursor, __typename; a paging caller needs
     * both of the first two to know whether to fetch again and from where.
     */
    public PageInfoResponseProjection all$(int maxDepth) {
        hasNextPage();
        endCursor();
        typename();
        return this;
    }

    public PageInfoResponseProjection hasNextPage() {
        return hasNextPage(null);
    }

    /**
     * A non-null alias makes the server return this field under that key; the no-argument overload
     * passes null, which leaves the key as hasNextPage.
     */
    public PageInfoResponseProjection hasNextPage(String alias) {
        add$(new GraphQLResponseField("hasNextPage").alias(alias));
        return this;
    }

    public PageInfoResponseProjection endCursor() {
        return endCursor(null);
    }

    public PageInfoResponseProjection endCursor(String alias) {
        add$(new GraphQLResponseField("endCursor").alias(alias));
        return this;
    }

    public PageInfoResponseProjection typename() {
        return typename(null);
    }

    public PageInfoResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public PageInfoResponseProjection deepCopy$() {
        return new PageInfoResponseProjection(this);
    }
}
