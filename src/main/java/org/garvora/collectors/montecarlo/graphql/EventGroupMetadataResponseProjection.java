/*
 * Builds the GraphQL selection set for event group metadata by adding named response fields to the
 * inherited projection. Each field method has a no-alias form that passes a null alias, and each
 * returns this so calls can be chained. all$ selects the scalar fields and nests a warehouse-table
 * projection under table and a warehouse projection under warehouse. A per-instance counter map
 * limits how deep each nested projection goes across repeated all$ calls. deepCopy$ makes a copy
 * through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link EventGroupMetadata}
 */
@SuppressWarnings("unused")
public class EventGroupMetadataResponseProjection extends GraphQLResponseProjection {
	/**
	 * Counts, per instance, how many times all$ has nested table and warehouse, each under its own
	 * key. A new projection, including one made by the copy or list constructors, starts with an
	 * empty map.
	 */
	private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
	public EventGroupMetadataResponseProjection() {}
    public EventGroupMetadataResponseProjection(EventGroupMetadataResponseProjection projection) { super(projection); }
    public EventGroupMetadataResponseProjection(List<EventGroupMetadataResponseProjection> projections) { super(projections); }

    /**
     * Default depth of 3, which leaves the nested table and warehouse projections two levels on
     * the first call.
     */
    public EventGroupMetadataResponseProjection all$() {
        return all$(3);
    }

    /**
     * The scalar fields newestEventGeneratedTime, groupTitle and totalEvents are always added.
     * table and warehouse are added only while their own counter has not passed maxDepth.
     */
    public EventGroupMetadataResponseProjection all$(int maxDepth) {
        newestEventGeneratedTime();
        groupTitle();
        // The counter is raised before the nested depth is computed. On a first all$(3) call, the
        // table count goes from 0 to 1 and the nested call is all$(3 - 1) = all$(2). After four
        // calls on the same instance the count is 4, which exceeds 3, so table is skipped.
        if (projectionDepthOnFields.getOrDefault("EventGroupMetadataResponseProjection.WarehouseTableResponseProjection.table", 0) <= maxDepth) {
        	projectionDepthOnFields.put("EventGroupMetadataResponseProjection.WarehouseTableResponseProjection.table",
				projectionDepthOnFields.getOrDefault("EventGroupMetadataResponseProjection.WarehouseTableResponseProjection.table", 0) + 1);
            table(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventGroupMetadataResponseProjection.WarehouseTableResponseProjection.table", 0)));
        }
        // warehouse has its own counter key, so it can still be nested after table has been
        // skipped, and the other way round.
        if (projectionDepthOnFields.getOrDefault("EventGroupMetadataResponseProjection.WarehouseResponseProjection.warehouse", 0) <= maxDepth) {
        	projectionDepthOnFields.put("EventGroupMetadataResponseProjection.WarehouseResponseProjection.warehouse",
				projectionDepthOnFields.getOrDefault("EventGroupMetadataResponseProjection.WarehouseResponseProjection.warehouse", 0) + 1);
            warehouse(new WarehouseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("EventGroupMetadataResponseProjection.WarehouseResponseProjection.warehouse", 0)));
        }
        totalEvents();
        typename();
        return this;
    }

    /**
     * Returns a new projection built by the copy constructor; its depth counters start again from
     * an empty map.
     */
    @Override
    public EventGroupMetadataResponseProjection deepCopy$() {
        return new EventGroupMetadataResponseProjection(this);
    }

    public EventGroupMetadataResponseProjection newestEventGeneratedTime() {
        return newestEventGeneratedTime(null);
    }

    /**
     * The no-argument overload passes null here to request the field without an alias; a non-null
     * alias becomes the key the value has in the response.
     */
    public EventGroupMetadataResponseProjection newestEventGeneratedTime(String alias) {
        add$(new GraphQLResponseField("newestEventGeneratedTime").alias(alias));
        return this;
    }

    public EventGroupMetadataResponseProjection groupTitle() {
        return groupTitle(null);
    }

    public EventGroupMetadataResponseProjection groupTitle(String alias) {
        add$(new GraphQLResponseField("groupTitle").alias(alias));
        return this;
    }

    public EventGroupMetadataResponseProjection table(WarehouseTableResponseProjection subProjection) {
        return table(null, subProjection);
    }

    /**
     * table is object-typed, so subProjection supplies the nested selection of warehouse-table
     * fields to return under it.
     */
    public EventGroupMetadataResponseProjection table(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("table").alias(alias).projection(subProjection));
        return this;
    }

    public EventGroupMetadataResponseProjection warehouse(WarehouseResponseProjection subProjection) {
        return warehouse(null, subProjection);
    }

    /**
     * Same pattern as table: the alias renames the response key and subProjection chooses the
     * warehouse fields.
     */
    public EventGroupMetadataResponseProjection warehouse(String alias, WarehouseResponseProjection subProjection) {
        add$(new GraphQLResponseField("warehouse").alias(alias).projection(subProjection));
        return this;
    }

    public EventGroupMetadataResponseProjection totalEvents() {
        return totalEvents(null);
    }

    /**
     * Adds totalEvents, optionally aliased; it needs no sub-projection.
     */
    public EventGroupMetadataResponseProjection totalEvents(String alias) {
        add$(new GraphQLResponseField("totalEvents").alias(alias));
        return this;
    }

    public EventGroupMetadataResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests GraphQL's __typename meta-field so the response names the concrete type.
     */
    public EventGroupMetadataResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
}
