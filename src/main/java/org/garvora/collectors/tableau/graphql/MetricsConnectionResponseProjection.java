/*
 * Selects what a metricsConnection query returns. nodes takes a Metric projection for the fields
 * of each item. pageInfo takes a PageInfo projection for the paging data, such as hasNextPage and
 * endCursor, which is what decides whether another page is fetched and from where.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for MetricsConnection
 */
public class MetricsConnectionResponseProjection extends GraphQLResponseProjection {

    public MetricsConnectionResponseProjection() {
    }

    public MetricsConnectionResponseProjection(MetricsConnectionResponseProjection projection) {
        super(projection);
    }

    public MetricsConnectionResponseProjection nodes(MetricResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public MetricsConnectionResponseProjection nodes(String alias, MetricResponseProjection subProjection) {
        // nodes is a list of objects, so the sub-projection must select at least one field for the
        // query to be valid GraphQL.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public MetricsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public MetricsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public MetricsConnectionResponseProjection deepCopy$() {
        // Copies through the copy constructor, so the result keeps this subtype and its nodes and
        // pageInfo selectors.
        return new MetricsConnectionResponseProjection(this);
    }
}
