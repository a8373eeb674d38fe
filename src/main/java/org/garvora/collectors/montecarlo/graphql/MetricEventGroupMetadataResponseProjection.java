/*
 * Builds the field selection for event group metadata in a GraphQL response, where tables is the
 * one field that nests a WarehouseTableResponseProjection. Each field method registers a
 * GraphQLResponseField through add$ and returns this for chaining. all$ selects every field and
 * guards the nested one with a per-instance counter kept in projectionDepthOnFields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricEventGroupMetadataResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested-field key, how many times all$ on this instance has expanded that field.
     * A new instance starts empty, so each count first reads as 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MetricEventGroupMetadataResponseProjection() {
        super();
    }

    public MetricEventGroupMetadataResponseProjection(MetricEventGroupMetadataResponseProjection projection) {
        super(projection);
    }

    public MetricEventGroupMetadataResponseProjection(List<MetricEventGroupMetadataResponseProjection> projections) {
        super(projections);
    }

    public MetricEventGroupMetadataResponseProjection all$() {
        return all$(3);
    }

    /**
     * Scalar fields are added before and after tables, so the request lists the fields in
     * declaration order. Example with maxDepth 3 on a new instance: the tables count of 0 is not
     * above 3, so it becomes 1 and the table projection is filled with all$(2).
     */
    public MetricEventGroupMetadataResponseProjection all$(int maxDepth) {
        newestEventGeneratedTime();
        groupTitle();
        // The nested field is expanded only while its count is at most maxDepth, and a negative
        // maxDepth, reached at deeper levels, skips tables entirely and stops the nesting. Calling
        // all$(3) again on the same instance raises the count to 2 and passes 1. From the fifth
        // call on, the count 4 exceeds 3 and tables is no longer added.
        if(projectionDepthOnFields.getOrDefault("MetricEventGroupMetadataResponseProjection.WarehouseTableResponseProjection.tables", 0) <= maxDepth) {
            projectionDepthOnFields.put("MetricEventGroupMetadataResponseProjection.WarehouseTableResponseProjection.tables", projectionDepthOnFields.getOrDefault("MetricEventGroupMetadataResponseProjection.WarehouseTableResponseProjection.tables", 0) + 1);
            // Reads the count after the increment, so the child gets maxDepth minus 1 on the first
            // expansion.
            tables(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MetricEventGroupMetadataResponseProjection.WarehouseTableResponseProjection.tables", 0)));
        }
        totalEvents();
        typename();
        return this;
    }

    public MetricEventGroupMetadataResponseProjection newestEventGeneratedTime() {
        return newestEventGeneratedTime(null);
    }

    public MetricEventGroupMetadataResponseProjection newestEventGeneratedTime(String alias) {
        add$(new GraphQLResponseField("newestEventGeneratedTime").alias(alias));
        return this;
    }

    public MetricEventGroupMetadataResponseProjection groupTitle() {
        return groupTitle(null);
    }

    public MetricEventGroupMetadataResponseProjection groupTitle(String alias) {
        add$(new GraphQLResponseField("groupTitle").alias(alias));
        return this;
    }

    public MetricEventGroupMetadataResponseProjection tables(WarehouseTableResponseProjection subProjection) {
        return tables(null, subProjection);
    }

    /**
     * The sub-projection becomes the nested selection under the tables field.
     */
    public MetricEventGroupMetadataResponseProjection tables(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("tables").alias(alias).projection(subProjection));
        return this;
    }

    public MetricEventGroupMetadataResponseProjection totalEvents() {
        return totalEvents(null);
    }

    public MetricEventGroupMetadataResponseProjection totalEvents(String alias) {
        add$(new GraphQLResponseField("totalEvents").alias(alias));
        return this;
    }

    public MetricEventGroupMetadataResponseProjection typename() {
        return typename(null);
    }

    public MetricEventGroupMetadataResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MetricEventGroupMetadataResponseProjection deepCopy$() {
        return new MetricEventGroupMetadataResponseProjection(this);
    }
}
