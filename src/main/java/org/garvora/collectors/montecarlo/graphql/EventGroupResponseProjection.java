/*
 * Builds the GraphQL selection set for an event group. Each field method adds a named field,
 * optionally aliased, to the inherited field collection and returns this so that calls can be
 * chained. all$ selects every field. It expands the key, metadata and events sub-projections only
 * while this instance's counter for each field stays within maxDepth. deepCopy$ yields a separate
 * instance through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventGroupResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, for each nested field, how many times all$ on this instance has expanded it. That
     * count guards against expanding past maxDepth and is also what gets subtracted from the depth
     * passed down. Copies start with an empty map, because the field is initialised per instance
     * and not taken from the source projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();


    public EventGroupResponseProjection() {
    }

    public EventGroupResponseProjection(EventGroupResponseProjection projection) {
        super(projection);
    }

    public EventGroupResponseProjection(List<EventGroupResponseProjection> projections) {
        super(projections);
    }


    /**
     * With the default depth of 3, a fresh instance expands groupKey, groupMetadata and
     * groupEvents, each with a sub-projection built by all$(2).
     */
    public EventGroupResponseProjection all$() {
        return all$(3);
    }


    public EventGroupResponseProjection all$(int maxDepth) {
        // The guard compares the expansion count, not the nesting level, with maxDepth. With
        // maxDepth -1, the count 0 already fails, so only __typename is added. On one instance
        // with maxDepth 3, the calls pass 2, 1, 0 and then -1 down, and a fifth call skips the
        // field.
        if ( projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventGroupKeyResponseProjection.groupKey", 0) <= maxDepth) {
            // The count is incremented before the nested call, so the first expansion passes
            // maxDepth - 1 and each level down receives one less.
            projectionDepthOnFields.put("EventGroupResponseProjection.EventGroupKeyResponseProjection.groupKey", projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventGroupKeyResponseProjection.groupKey", 0) + 1);
            groupKey(new EventGroupKeyResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventGroupKeyResponseProjection.groupKey", 0)));
        }
        if ( projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventGroupMetadataResponseProjection.groupMetadata", 0) <= maxDepth) {
            projectionDepthOnFields.put("EventGroupResponseProjection.EventGroupMetadataResponseProjection.groupMetadata", projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventGroupMetadataResponseProjection.groupMetadata", 0) + 1);
            groupMetadata(new EventGroupMetadataResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventGroupMetadataResponseProjection.groupMetadata", 0)));
        }
        if ( projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventResponseProjection.groupEvents", 0) <= maxDepth) {
            projectionDepthOnFields.put("EventGroupResponseProjection.EventResponseProjection.groupEvents", projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventResponseProjection.groupEvents", 0) + 1);
            groupEvents(new EventResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventGroupResponseProjection.EventResponseProjection.groupEvents", 0)));
        }
        // __typename is added unconditionally, so a projection whose nested fields were all
        // skipped still selects one field.
        typename();
        return this;

    }

    public EventGroupResponseProjection groupKey(EventGroupKeyResponseProjection subProjection) {
        return groupKey(null, subProjection);
    }

    /**
     * The one-argument form passes null here as the alias. The sub-projection becomes the nested
     * selection of groupKey.
     */
    public EventGroupResponseProjection groupKey(String alias, EventGroupKeyResponseProjection subProjection) {
        add$(new GraphQLResponseField("groupKey").alias(alias).projection(
                subProjection));
        return this;
    }

    public EventGroupResponseProjection groupMetadata(EventGroupMetadataResponseProjection subProjection) {
        return groupMetadata(null, subProjection);
    }

    public EventGroupResponseProjection groupMetadata(String alias,
            EventGroupMetadataResponseProjection subProjection) {
        add$(new GraphQLResponseField("groupMetadata").alias(alias).projection(
                subProjection));
        return this;
    }

    public EventGroupResponseProjection groupEvents(EventResponseProjection subProjection) {
        return groupEvents(null, subProjection);
    }

    public EventGroupResponseProjection groupEvents(String alias, EventResponseProjection subProjection) {
        add$(new GraphQLResponseField("groupEvents").alias(alias).projection(
                subProjection));
        return this;
    }

    public EventGroupResponseProjection typename() {
        return typename(null);
    }

    public EventGroupResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EventGroupResponseProjection deepCopy$() {
        return new EventGroupResponseProjection(this);
    }

}
