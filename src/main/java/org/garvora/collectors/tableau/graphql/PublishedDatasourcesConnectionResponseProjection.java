/*
 * Selects what a publishedDatasourcesConnection query returns. nodes carries a PublishedDatasource
 * projection that fixes the fields of each datasource. pageInfo carries a PageInfo projection for
 * the hasNextPage and endCursor values that guide paging. Both selectors chain and accept an
 * optional alias.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for PublishedDatasourcesConnection
 */
public class PublishedDatasourcesConnectionResponseProjection extends GraphQLResponseProjection {

    public PublishedDatasourcesConnectionResponseProjection() {
    }

    public PublishedDatasourcesConnectionResponseProjection(PublishedDatasourcesConnectionResponseProjection projection) {
        super(projection);
    }

    public PublishedDatasourcesConnectionResponseProjection nodes(PublishedDatasourceResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public PublishedDatasourcesConnectionResponseProjection nodes(String alias, PublishedDatasourceResponseProjection subProjection) {
        // Nodes are objects, so the sub-projection must select at least one field for the query to
        // be valid.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public PublishedDatasourcesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public PublishedDatasourcesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Without pageInfo in the selection, the returned connection has no PageInfo, and there is
        // no cursor to continue from.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public PublishedDatasourcesConnectionResponseProjection deepCopy$() {
        // Copies through the copy constructor, so the result keeps the nodes and pageInfo
        // selectors of this subtype.
        return new PublishedDatasourcesConnectionResponseProjection(this);
    }
}
