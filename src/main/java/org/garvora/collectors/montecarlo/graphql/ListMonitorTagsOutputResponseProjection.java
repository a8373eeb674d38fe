/*
 * Selects the fields requested from a ListMonitorTagsOutput response. totalCount and typename add
 * plain fields, while tags nests a TagInfoOutputResponseProjection. Each adder goes through add$
 * and returns this for chaining. all$ adds totalCount, then tags under a depth limit, then
 * __typename.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection class for response type ListMonitorTagsOutput which builds GraphQL
 * subquery object
 */
public class ListMonitorTagsOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Records how often all$ on this instance has expanded tags. Every new or copied instance
     * begins with no entries.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ListMonitorTagsOutputResponseProjection() {
    }

    public ListMonitorTagsOutputResponseProjection(ListMonitorTagsOutputResponseProjection projection) {
        super(projection);
    }

    public ListMonitorTagsOutputResponseProjection(List<ListMonitorTagsOutputResponseProjection> projections) {
        super(projections);
    }

    public ListMonitorTagsOutputResponseProjection all$() {
        return all$(3);
    }

    public ListMonitorTagsOutputResponseProjection all$(int maxDepth) {
        totalCount();
        // totalCount is added before this check, so it is selected even when tags is skipped. With
        // maxDepth 2 on a fresh instance, 0 <= 2 passes, the count becomes 1, and tags receives
        // TagInfoOutputResponseProjection().all$(1).
        if (this.projectionDepthOnFields.getOrDefault("ListMonitorTagsOutputResponseProjection.TagInfoOutputResponseProjection.tags", 0) <= maxDepth) {
            this.projectionDepthOnFields.put("ListMonitorTagsOutputResponseProjection.TagInfoOutputResponseProjection.tags", this.projectionDepthOnFields.getOrDefault("ListMonitorTagsOutputResponseProjection.TagInfoOutputResponseProjection.tags", 0) + 1);
            tags(new TagInfoOutputResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("ListMonitorTagsOutputResponseProjection.TagInfoOutputResponseProjection.tags", 0)));
        }
        typename();
        return this;
    }

    public ListMonitorTagsOutputResponseProjection totalCount() {
        return totalCount(null);
    }

    public ListMonitorTagsOutputResponseProjection totalCount(String alias) {
        add$(new GraphQLResponseField("totalCount").alias(alias));
        return this;
    }

    public ListMonitorTagsOutputResponseProjection tags(TagInfoOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public ListMonitorTagsOutputResponseProjection tags(String alias, TagInfoOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    public ListMonitorTagsOutputResponseProjection typename() {
        return typename(null);
    }

    public ListMonitorTagsOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ListMonitorTagsOutputResponseProjection deepCopy$() {
        return new ListMonitorTagsOutputResponseProjection(this);
    }

}
