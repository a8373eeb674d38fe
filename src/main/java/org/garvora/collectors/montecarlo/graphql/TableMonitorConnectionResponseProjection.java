/*
 * Builds the GraphQL selection for a paged list of table monitors: pageInfo and edges, each with
 * its own sub-projection, plus __typename. all$ fills both nested fields recursively and gives
 * each child a smaller depth budget, so the recursion through edges into monitor nodes stops. A
 * per-instance map counts how many times each nested field has been expanded on this object. That
 * count both gates the expansion and is subtracted from the budget passed down.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableMonitorConnectionResponseProjection extends GraphQLResponseProjection {
    /**
     * Keyed by owner.childType.field strings, with values starting at 0 through getOrDefault. A
     * copy made with deepCopy$ starts with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TableMonitorConnectionResponseProjection() {
    }

    public TableMonitorConnectionResponseProjection(TableMonitorConnectionResponseProjection projection) {
        super(projection);
    }

    public TableMonitorConnectionResponseProjection(List<TableMonitorConnectionResponseProjection> projections) {
        super(projections);
    }

    public TableMonitorConnectionResponseProjection all$() {
        return all$(3);
    }

    public TableMonitorConnectionResponseProjection all$(int maxDepth) {
        // On a fresh object, all$(3) sees a count of 0, which is <= 3, stores 1 and asks
        // PageInfoResponseProjection for all$(2). edges gets all$(2) the same way, and the edge
        // projection then gives its node all$(1). With all$(0) the children get -1, and with a
        // negative budget both nested fields are skipped, leaving only __typename.
        if (projectionDepthOnFields.getOrDefault(
                "TableMonitorConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)
                <= maxDepth) {
            // The increment happens before the child call, so the value subtracted from maxDepth
            // is the updated count.
            projectionDepthOnFields.put("TableMonitorConnectionResponseProjection.PageInfoResponseProjection.pageInfo",
                    projectionDepthOnFields.getOrDefault(
                            "TableMonitorConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            pageInfo(new PageInfoResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault(
                    "TableMonitorConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        if (projectionDepthOnFields.getOrDefault(
                "TableMonitorConnectionResponseProjection.TableMonitorEdgeResponseProjection.edges", 0)
                <= maxDepth) {
            projectionDepthOnFields.put("TableMonitorConnectionResponseProjection.TableMonitorEdgeResponseProjection.edges",
                    projectionDepthOnFields.getOrDefault(
                            "TableMonitorConnectionResponseProjection.TableMonitorEdgeResponseProjection.edges", 0) + 1);
            edges(new TableMonitorEdgeResponseProjection().all$(
                    maxDepth
                            - projectionDepthOnFields.getOrDefault(
                                    "TableMonitorConnectionResponseProjection.TableMonitorEdgeResponseProjection.edges",
                                    0)));
        }
        typename();
        return this;
    }

    public TableMonitorConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo(null, subProjection);
    }

    /**
     * Wraps the sub-projection under the pageInfo field; the one-argument overload passes a null
     * alias.
     */
    public TableMonitorConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    public TableMonitorConnectionResponseProjection edges(TableMonitorEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public TableMonitorConnectionResponseProjection edges(String alias,
            TableMonitorEdgeResponseProjection subProjection) {
        add$(new GraphQLResponseField("edges").alias(alias).projection(subProjection));
        return this;
    }

    public TableMonitorConnectionResponseProjection typename() {
        return typename(null);
    }

    public TableMonitorConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableMonitorConnectionResponseProjection deepCopy$() {
        return new TableMonitorConnectionResponseProjection(this);
    }
}
