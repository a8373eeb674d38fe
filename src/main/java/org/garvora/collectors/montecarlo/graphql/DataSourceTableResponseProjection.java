/*
 * Builds the set of fields to request from a GraphQL data-source table object, with one method per
 * field that registers it, optionally under an alias, and returns this projection for chaining.
 * The schema and transforms fields take nested projections of their own types. all$ selects every
 * field and recurses into the nested projections, with depth bookkeeping kept in a per-instance
 * map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceTableResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts per nested field how often all$ on this instance has expanded it; because the
     * initializer runs in every constructor, copies and new instances start with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DataSourceTableResponseProjection() {
    }

    public DataSourceTableResponseProjection(DataSourceTableResponseProjection parent) {
        super(parent);
    }

    public DataSourceTableResponseProjection(List<DataSourceTableResponseProjection> parents) {
        super(parents);
    }

    public DataSourceTableResponseProjection all$() {
        // Defaults to a depth of 3, so the nested schema projection is built with all$(2) on the
        // first call.
        return all$(3);
    }

    public DataSourceTableResponseProjection all$(int depth) {
        type();
        connectionType();
        // Expands schema only while its count is at most depth; repeated all$ calls on one
        // instance raise the count until the guard fails and schema is skipped.
        if (projectionDepthOnFields.getOrDefault("DataSourceTableResponseProjection.DataSourceSchemaResponseProjection.schema", 0) <= depth) {
            projectionDepthOnFields.put("DataSourceTableResponseProjection.DataSourceSchemaResponseProjection.schema", projectionDepthOnFields.getOrDefault("DataSourceTableResponseProjection.DataSourceSchemaResponseProjection.schema", 0) + 1);
            // Trace for all$(3) on a fresh instance: the count goes from 0 to 1, and the nested
            // projection gets depth 3 - 1 = 2.
            schema(new DataSourceSchemaResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("DataSourceTableResponseProjection.DataSourceSchemaResponseProjection.schema", 0)));
        }
        mcon();
        // Same guard as for schema, with a separate counter, so the two nested fields are limited
        // independently.
        if (projectionDepthOnFields.getOrDefault("DataSourceTableResponseProjection.TransformResponseProjection.transforms", 0) <= depth) {
            projectionDepthOnFields.put("DataSourceTableResponseProjection.TransformResponseProjection.transforms", projectionDepthOnFields.getOrDefault("DataSourceTableResponseProjection.TransformResponseProjection.transforms", 0) + 1);
            transforms(new TransformResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("DataSourceTableResponseProjection.TransformResponseProjection.transforms", 0)));
        }
        // Requests the GraphQL __typename meta-field, which returns the object's type name.
        typename();
        return this;
    }

    public DataSourceTableResponseProjection type() {
        return type(null);
    }

    public DataSourceTableResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }

    public DataSourceTableResponseProjection connectionType() {
        return connectionType(null);
    }

    public DataSourceTableResponseProjection connectionType(String alias) {
        add$(new GraphQLResponseField("connectionType").alias(alias));
        return this;
    }

    /**
     * The no-alias overloads pass null as the alias and delegate to the two-argument form.
     */
    public DataSourceTableResponseProjection schema(DataSourceSchemaResponseProjection subProjection) {
        return schema(null, subProjection);
    }

    public DataSourceTableResponseProjection schema(String alias, DataSourceSchemaResponseProjection subProjection) {
        add$(new GraphQLResponseField("schema").alias(alias).projection(subProjection));
        return this;
    }

    public DataSourceTableResponseProjection mcon() {
        return mcon(null);
    }

    public DataSourceTableResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public DataSourceTableResponseProjection transforms(TransformResponseProjection subProjection) {
        return transforms(null, subProjection);
    }

    public DataSourceTableResponseProjection transforms(String alias, TransformResponseProjection subProjection) {
        add$(new GraphQLResponseField("transforms").alias(alias).projection(subProjection));
        return this;
    }

    public DataSourceTableResponseProjection typename() {
        return typename(null);
    }

    public DataSourceTableResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies the selected fields through the parent constructor; the depth counters are not
     * carried over.
     */
    @Override
    public DataSourceTableResponseProjection deepCopy$() {
        return new DataSourceTableResponseProjection(this);
    }
}
