/*
 * Builds the field selection for an event group in a GraphQL response: groupKey and groupMetadata
 * each nest their own projection, and __typename is added last. all$ fills both nested projections
 * by calling their all$ with a reduced depth. One top-level call therefore builds the whole tree
 * down to the tables inside the metadata.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricEventGroupResponseProjection extends GraphQLResponseProjection {
    /**
     * Holds per-instance counts of how often all$ has expanded each nested field, under distinct
     * keys, so groupKey and groupMetadata are tracked separately.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MetricEventGroupResponseProjection() {
        super();
    }

    public MetricEventGroupResponseProjection(MetricEventGroupResponseProjection projection) {
        super(projection);
    }

    public MetricEventGroupResponseProjection(List<MetricEventGroupResponseProjection> projections) {
        super(projections);
    }

    public MetricEventGroupResponseProjection all$() {
        return all$(3);
    }

    /**
     * Traced with the default 3: groupKey gets a key projection filled with all$(2), and
     * groupMetadata gets a metadata projection filled with all$(2), which in turn fills tables
     * with all$(1). Each new child starts its own counts at 0, so the limit comes from the
     * shrinking maxDepth, not from the counts.
     */
    public MetricEventGroupResponseProjection all$(int maxDepth) {
        // If maxDepth is negative the whole groupKey field is left out, not only its children.
        if(projectionDepthOnFields.getOrDefault("MetricEventGroupResponseProjection.MetricEventGroupKeyResponseProjection.groupKey", 0) <= maxDepth) {
            projectionDepthOnFields.put("MetricEventGroupResponseProjection.MetricEventGroupKeyResponseProjection.groupKey", projectionDepthOnFields.getOrDefault("MetricEventGroupResponseProjection.MetricEventGroupKeyResponseProjection.groupKey", 0) + 1);
            groupKey(new MetricEventGroupKeyResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MetricEventGroupResponseProjection.MetricEventGroupKeyResponseProjection.groupKey", 0)));
        }
        // Applies the same guard to groupMetadata under its own counter key.
        if(projectionDepthOnFields.getOrDefault("MetricEventGroupResponseProjection.MetricEventGroupMetadataResponseProjection.groupMetadata", 0) <= maxDepth) {
            projectionDepthOnFields.put("MetricEventGroupResponseProjection.MetricEventGroupMetadataResponseProjection.groupMetadata", projectionDepthOnFields.getOrDefault("MetricEventGroupResponseProjection.MetricEventGroupMetadataResponseProjection.groupMetadata", 0) + 1);
            groupMetadata(new MetricEventGroupMetadataResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MetricEventGroupResponseProjection.MetricEventGroupMetadataResponseProjection.groupMetadata", 0)));
        }
        typename();
        return this;
    }

    public MetricEventGroupResponseProjection groupKey(MetricEventGroupKeyResponseProjection subProjection) {
        return groupKey(null, subProjection);
    }

    /**
     * When not null, the alias renames the field in the response, and the sub-projection supplies
     * its nested selection.
     */
    public MetricEventGroupResponseProjection groupKey(String alias, MetricEventGroupKeyResponseProjection subProjection) {
        add$(new GraphQLResponseField("groupKey").alias(alias).projection(subProjection));
        return this;
    }

    public MetricEventGroupResponseProjection groupMetadata(MetricEventGroupMetadataResponseProjection subProjection) {
        return groupMetadata(null, subProjection);
    }

    public MetricEventGroupResponseProjection groupMetadata(String alias, MetricEventGroupMetadataResponseProjection subProjection) {
        add$(new GraphQLResponseField("groupMetadata").alias(alias).projection(subProjection));
        return this;
    }

    public MetricEventGroupResponseProjection typename() {
        return typename(null);
    }

    public MetricEventGroupResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MetricEventGroupResponseProjection deepCopy$() {
        // Builds the copy with the copy constructor, which passes this projection to the base
        // class.
        return new MetricEventGroupResponseProjection(this);
    }
}
