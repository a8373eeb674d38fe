/*
 * Builds the field selection for a query-list result. Each selector appends one field to the
 * inherited projection and returns this instance, so calls can be chained, and all$ selects every
 * field at once. The object fields queries and queriesByType each take a sub-projection, which
 * all$ builds fresh with a reduced depth. The four plain fields take only an optional alias. Depth
 * bookkeeping lives in a per-instance map of call counts, with one key per nested field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryListResponseResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, for each nested-field key, how often all$ has descended into that field on this
     * instance. Entries only grow. The copy and fragment constructors start with the map empty,
     * because it is never passed to the base class.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public QueryListResponseResponseProjection() {
    }

    public QueryListResponseResponseProjection(QueryListResponseResponseProjection projection) {
        super(projection);
    }

    public QueryListResponseResponseProjection(List<QueryListResponseResponseProjection> fragments) {
        super(fragments);
    }

    /**
     * Uses a starting depth of 3; all$(int) explains how that number shrinks.
     */
    public QueryListResponseResponseProjection all$() {
        return all$(3);
    }

    public QueryListResponseResponseProjection all$(int maxDepth) {
        // A nested field is entered while its count is at most maxDepth. On a fresh instance,
        // all$(3) finds count 0 <= 3, raises it to 1, and gives the sub-projection all$(3 - 1) =
        // all$(2). Repeat calls on the same instance pass 1, then 0, then -1. A fifth call finds
        // count 4 > 3 and skips the field.
        if (projectionDepthOnFields.getOrDefault("QueryListResponseResponseProjection.QueryListObjectResponseProjection.queries", 0) <= maxDepth) {
            projectionDepthOnFields.put("QueryListResponseResponseProjection.QueryListObjectResponseProjection.queries",
                    projectionDepthOnFields.getOrDefault("QueryListResponseResponseProjection.QueryListObjectResponseProjection.queries", 0) + 1);
            // The count is read after the increment, so the child always receives at least one
            // level less than maxDepth.
            queries(new QueryListObjectResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("QueryListResponseResponseProjection.QueryListObjectResponseProjection.queries", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("QueryListResponseResponseProjection.QueryMapObjectResponseProjection.queriesByType", 0) <= maxDepth) {
            projectionDepthOnFields.put("QueryListResponseResponseProjection.QueryMapObjectResponseProjection.queriesByType",
                    projectionDepthOnFields.getOrDefault("QueryListResponseResponseProjection.QueryMapObjectResponseProjection.queriesByType", 0) + 1);
            // Follows the same rule as queries but keeps a separate counter, so the two nested
            // fields are limited independently.
            queriesByType(new QueryMapObjectResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("QueryListResponseResponseProjection.QueryMapObjectResponseProjection.queriesByType", 0)));
        }
        offset();
        total();
        timeline();
        typename();
        return this;
    }

    public QueryListResponseResponseProjection queries(QueryListObjectResponseProjection subProjection) {
        return queries(null, subProjection);
    }

    /**
     * A non-null alias is the name under which this field comes back in the response. The
     * sub-projection supplies its nested selection.
     */
    public QueryListResponseResponseProjection queries(String alias, QueryListObjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("queries")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public QueryListResponseResponseProjection queriesByType(QueryMapObjectResponseProjection subProjection) {
        return queriesByType(null, subProjection);
    }

    public QueryListResponseResponseProjection queriesByType(String alias, QueryMapObjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("queriesByType")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public QueryListResponseResponseProjection offset() {
        return offset(null);
    }

    public QueryListResponseResponseProjection offset(String alias) {
        add$(new GraphQLResponseField("offset")
                .alias(alias));
        return this;
    }

    public QueryListResponseResponseProjection total() {
        return total(null);
    }

    public QueryListResponseResponseProjection total(String alias) {
        add$(new GraphQLResponseField("total")
                .alias(alias));
        return this;
    }

    public QueryListResponseResponseProjection timeline() {
        return timeline(null);
    }

    public QueryListResponseResponseProjection timeline(String alias) {
        add$(new GraphQLResponseField("timeline")
                .alias(alias));
        return this;
    }

    public QueryListResponseResponseProjection typename() {
        return typename(null);
    }

    public QueryListResponseResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename")
                .alias(alias));
        return this;
    }

    @Override
    public QueryListResponseResponseProjection deepCopy$() {
        return new QueryListResponseResponseProjection(this);
    }

}
