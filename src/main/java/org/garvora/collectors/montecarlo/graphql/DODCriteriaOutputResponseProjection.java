/*
 * Builds the selection set for a DODCriteriaOutput object in a GraphQL query. Each field method
 * appends a GraphQLResponseField through the inherited add$ and returns this, so selections can be
 * chained. The UUID list fields take only an optional alias, while timeRange, tags and monitorTags
 * also take a nested projection for their object type. all$ selects every field plus __typename,
 * building the nested projections under a depth budget that is tracked per instance in
 * projectionDepthOnFields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DODCriteriaOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * The key is the full path string of a nested field, and the value counts how often all$ on
     * this instance has expanded that field. Nothing in this class resets or copies it, so the
     * counts keep growing across repeated all$ calls on one instance.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * A new projection selects nothing until field methods or all$ are called.
     */
    public DODCriteriaOutputResponseProjection() {
    }

    public DODCriteriaOutputResponseProjection(DODCriteriaOutputResponseProjection projection) {
        super(projection);
    }

    public DODCriteriaOutputResponseProjection(List<DODCriteriaOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * With the default budget of 3, the first expansion of each nested field hands its
     * sub-projection a budget of 2.
     */
    public DODCriteriaOutputResponseProjection all$() {
        return all$(3);
    }

    public DODCriteriaOutputResponseProjection all$(int maxDepth) {
        // Trace for a fresh instance with maxDepth 3: the count goes from 0 to 1, and the child
        // receives all$(2). Calling all$(3) again on the same instance makes the count 2 and the
        // child receives 1. A fourth call gives the child -1. On a fifth call the count is 4,
        // which exceeds 3, so timeRange is skipped.
        if (projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TimeRangeOutputResponseProjection.timeRange", 0) <= maxDepth) {
            projectionDepthOnFields.put("DODCriteriaOutputResponseProjection.TimeRangeOutputResponseProjection.timeRange", projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TimeRangeOutputResponseProjection.timeRange", 0) + 1);
            timeRange(new TimeRangeOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TimeRangeOutputResponseProjection.timeRange", 0)));
        }
        // These fields hold plain string lists with no sub-selection, so they are added on every
        // call without any depth check.
        dataProductUuids();
        audienceUuids();
        domainUuids();
        // tags and monitorTags use separate keys even though they share a projection type, so each
        // field spends its own budget.
        if (projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            tags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.monitorTags", 0) <= maxDepth) {
            projectionDepthOnFields.put("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.monitorTags", projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.monitorTags", 0) + 1);
            monitorTags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DODCriteriaOutputResponseProjection.TagKeyValuePairOutputResponseProjection.monitorTags", 0)));
        }
        // __typename is the standard GraphQL meta-field that returns the object's type name, added
        // at the end of every all$ call.
        typename();
        return this;
    }

    public DODCriteriaOutputResponseProjection timeRange(TimeRangeOutputResponseProjection subProjection) {
        // A null alias leaves the field under its schema name; the two-argument form lets the same
        // field appear twice under different names.
        return timeRange(null, subProjection);
    }

    public DODCriteriaOutputResponseProjection timeRange(String alias, TimeRangeOutputResponseProjection subProjection) {
        // The string must match the field name in the schema exactly, because it is written
        // verbatim into the query.
        add$(new GraphQLResponseField("timeRange").alias(alias).projection(subProjection));
        return this;
    }

    public DODCriteriaOutputResponseProjection dataProductUuids() {
        return dataProductUuids(null);
    }

    public DODCriteriaOutputResponseProjection dataProductUuids(String alias) {
        add$(new GraphQLResponseField("dataProductUuids").alias(alias));
        return this;
    }

    public DODCriteriaOutputResponseProjection audienceUuids() {
        return audienceUuids(null);
    }

    public DODCriteriaOutputResponseProjection audienceUuids(String alias) {
        add$(new GraphQLResponseField("audienceUuids").alias(alias));
        return this;
    }

    public DODCriteriaOutputResponseProjection domainUuids() {
        return domainUuids(null);
    }

    public DODCriteriaOutputResponseProjection domainUuids(String alias) {
        add$(new GraphQLResponseField("domainUuids").alias(alias));
        return this;
    }

    public DODCriteriaOutputResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public DODCriteriaOutputResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    public DODCriteriaOutputResponseProjection monitorTags(TagKeyValuePairOutputResponseProjection subProjection) {
        return monitorTags(null, subProjection);
    }

    public DODCriteriaOutputResponseProjection monitorTags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitorTags").alias(alias).projection(subProjection));
        return this;
    }

    public DODCriteriaOutputResponseProjection typename() {
        return typename(null);
    }

    public DODCriteriaOutputResponseProjection typename(String alias) {
        // The name keeps the two leading underscores that GraphQL reserves for introspection
        // fields.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DODCriteriaOutputResponseProjection deepCopy$() {
        // The copy constructor hands this instance to the superclass, but the new object gets its
        // own empty depth map, so calling all$ on the copy starts counting from zero.
        return new DODCriteriaOutputResponseProjection(this);
    }
}
