/*
 * Builds the GraphQL selection set for a monitor data source: each field method appends one
 * response field to the inherited projection and returns this, so calls can be chained. The four
 * scalars and __typename are plain fields, while schema, tables and transforms each carry a nested
 * projection of their own type. all$ selects everything at once, using a per-instance counter map
 * to limit how deep nested projections go and how often each nested field is expanded on the same
 * instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class MonitorDataSourceResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested-field key, how many times all$ has expanded that field on this instance;
     * each expansion raises the count and lowers the depth handed to the child. The initializer
     * creates a fresh map, so copies made through the constructors start with empty counts.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorDataSourceResponseProjection() {
    }

    public MonitorDataSourceResponseProjection(MonitorDataSourceResponseProjection projection) {
        super(projection);
    }

    public MonitorDataSourceResponseProjection(List<MonitorDataSourceResponseProjection> projections) {
        super(projections);
    }

    public MonitorDataSourceResponseProjection all$() {
        return all$(3);
    }

    public MonitorDataSourceResponseProjection all$(int maxDepth) {
        uuid();
        connectionUuid();
        customSql();
        type();
        // A nested field is expanded only while its count is at most maxDepth. On a fresh instance
        // with maxDepth 3, the count goes from 0 to 1 and the child gets 3 - 1 = 2. A second
        // all$(3) on the same instance passes 1, a fourth passes -1, and from the fifth call on
        // the field is skipped.
        if (projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.DataSourceSchemaResponseProjection.schema", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorDataSourceResponseProjection.DataSourceSchemaResponseProjection.schema", projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.DataSourceSchemaResponseProjection.schema", 0) + 1);
            schema(new DataSourceSchemaResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.DataSourceSchemaResponseProjection.schema", 0)));
        }
        // Same counted expansion for tables, under its own key, so its count is independent of
        // schema and transforms.
        if (projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.WarehouseTableResponseProjection.tables", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorDataSourceResponseProjection.WarehouseTableResponseProjection.tables", projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.WarehouseTableResponseProjection.tables", 0) + 1);
            tables(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.WarehouseTableResponseProjection.tables", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.TransformResponseProjection.transforms", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorDataSourceResponseProjection.TransformResponseProjection.transforms", projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.TransformResponseProjection.transforms", 0) + 1);
            transforms(new TransformResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorDataSourceResponseProjection.TransformResponseProjection.transforms", 0)));
        }
        // __typename is added after the nested fields, as the last step of all$.
        typename();
        return this;
    }

    public MonitorDataSourceResponseProjection uuid() {
        // The one-argument overloads delegate with a null alias; the two-argument forms attach the
        // given alias to the field.
        return uuid(null);
    }

    public MonitorDataSourceResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public MonitorDataSourceResponseProjection connectionUuid() {
        return connectionUuid(null);
    }

    public MonitorDataSourceResponseProjection connectionUuid(String alias) {
        add$(new GraphQLResponseField("connectionUuid").alias(alias));
        return this;
    }

    public MonitorDataSourceResponseProjection customSql() {
        return customSql(null);
    }

    public MonitorDataSourceResponseProjection customSql(String alias) {
        add$(new GraphQLResponseField("customSql").alias(alias));
        return this;
    }

    public MonitorDataSourceResponseProjection type() {
        return type(null);
    }

    public MonitorDataSourceResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }

    public MonitorDataSourceResponseProjection schema(DataSourceSchemaResponseProjection subProjection) {
        return schema(null, subProjection);
    }

    public MonitorDataSourceResponseProjection schema(String alias, DataSourceSchemaResponseProjection subProjection) {
        // The sub-projection is attached to the field, so the caller decides which child fields of
        // schema are selected.
        add$(new GraphQLResponseField("schema").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorDataSourceResponseProjection tables(WarehouseTableResponseProjection subProjection) {
        return tables(null, subProjection);
    }

    public MonitorDataSourceResponseProjection tables(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("tables").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorDataSourceResponseProjection transforms(TransformResponseProjection subProjection) {
        return transforms(null, subProjection);
    }

    public MonitorDataSourceResponseProjection transforms(String alias, TransformResponseProjection subProjection) {
        add$(new GraphQLResponseField("transforms").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorDataSourceResponseProjection typename() {
        return typename(null);
    }

    public MonitorDataSourceResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field naming the concrete type of the returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorDataSourceResponseProjection deepCopy$() {
        // The copy goes through the copy constructor, which hands the projection to the superclass
        // and leaves this class's depth counts empty.
        return new MonitorDataSourceResponseProjection(this);
    }

}
