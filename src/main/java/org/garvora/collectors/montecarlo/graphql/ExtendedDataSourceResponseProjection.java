/*
 * Builds the field selection for a GraphQL query on an extended data source object. Each selector
 * method appends one response field through add$ and returns this, so calls chain into one
 * projection. all$ selects every field at once and recurses into the dataSource and segments
 * sub-projections, with a per-instance counter map limiting how deep that recursion goes. The copy
 * constructors pass their argument to the GraphQLResponseProjection base, and deepCopy$ builds on
 * them.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ExtendedDataSourceResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested-field key, how many times all$ on this instance has already descended
     * into that field. The initializer runs in every constructor, so copies also start with an
     * empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public ExtendedDataSourceResponseProjection() {
    }

    public ExtendedDataSourceResponseProjection(ExtendedDataSourceResponseProjection projection) {
        super(projection);
    }

    public ExtendedDataSourceResponseProjection(List<ExtendedDataSourceResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3, so on a first call the nested dataSource and segments projections
     * are expanded with all$(2).
     */
    public ExtendedDataSourceResponseProjection all$() {
        return all$(3);
    }

    public ExtendedDataSourceResponseProjection all$(int maxDepth) {
        // The counter reads 0 on a first call, so any maxDepth of 0 or more passes, and a negative
        // maxDepth skips dataSource entirely. The count is bumped before the child call, so the
        // child gets maxDepth minus the new count. With maxDepth 3, a first call gives the child
        // all$(2), a second call on the same instance gives all$(1), and once the count passes 3
        // the field is skipped.
        if (projectionDepthOnFields.getOrDefault("ExtendedDataSourceResponseProjection.DataSourceInputInterfaceResponseProjection.dataSource", 0) <= maxDepth) {
            projectionDepthOnFields.put("ExtendedDataSourceResponseProjection.DataSourceInputInterfaceResponseProjection.dataSource", projectionDepthOnFields.getOrDefault("ExtendedDataSourceResponseProjection.DataSourceInputInterfaceResponseProjection.dataSource", 0) + 1);
            dataSource(new DataSourceInputInterfaceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ExtendedDataSourceResponseProjection.DataSourceInputInterfaceResponseProjection.dataSource", 0)));
        }
        // Fields without a sub-projection need no depth guard and are added on every call,
        // whatever maxDepth is.
        dwId();
        whereCondition();
        // Uses the same guard as dataSource but under its own key, so the segments depth is
        // counted separately from dataSource.
        if (projectionDepthOnFields.getOrDefault("ExtendedDataSourceResponseProjection.FilterValueInterfaceResponseProjection.segments", 0) <= maxDepth) {
            projectionDepthOnFields.put("ExtendedDataSourceResponseProjection.FilterValueInterfaceResponseProjection.segments", projectionDepthOnFields.getOrDefault("ExtendedDataSourceResponseProjection.FilterValueInterfaceResponseProjection.segments", 0) + 1);
            segments(new FilterValueInterfaceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ExtendedDataSourceResponseProjection.FilterValueInterfaceResponseProjection.segments", 0)));
        }
        connectionUuid();
        timeout();
        uuid();
        segmentCountHint();
        typename();
        return this;
    }

    public ExtendedDataSourceResponseProjection dataSource(DataSourceInputInterfaceResponseProjection subProjection) {
        return dataSource(null, subProjection);
    }

    /**
     * When the alias is given it renames the field in the response, as GraphQL aliases do. The
     * sub-projection decides which fields are selected under dataSource.
     */
    public ExtendedDataSourceResponseProjection dataSource(String alias, DataSourceInputInterfaceResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataSource").alias(alias).projection(subProjection));
        return this;
    }

    public ExtendedDataSourceResponseProjection dwId() {
        return dwId((String) null);
    }

    public ExtendedDataSourceResponseProjection dwId(String alias) {
        add$(new GraphQLResponseField("dwId").alias(alias));
        return this;
    }

    public ExtendedDataSourceResponseProjection whereCondition() {
        return whereCondition((String) null);
    }

    public ExtendedDataSourceResponseProjection whereCondition(String alias) {
        add$(new GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    public ExtendedDataSourceResponseProjection segments(FilterValueInterfaceResponseProjection subProjection) {
        return segments(null, subProjection);
    }

    public ExtendedDataSourceResponseProjection segments(String alias, FilterValueInterfaceResponseProjection subProjection) {
        add$(new GraphQLResponseField("segments").alias(alias).projection(subProjection));
        return this;
    }

    public ExtendedDataSourceResponseProjection connectionUuid() {
        return connectionUuid((String) null);
    }

    public ExtendedDataSourceResponseProjection connectionUuid(String alias) {
        add$(new GraphQLResponseField("connectionUuid").alias(alias));
        return this;
    }

    public ExtendedDataSourceResponseProjection timeout() {
        return timeout((String) null);
    }

    public ExtendedDataSourceResponseProjection timeout(String alias) {
        add$(new GraphQLResponseField("timeout").alias(alias));
        return this;
    }

    public ExtendedDataSourceResponseProjection uuid() {
        return uuid((String) null);
    }

    public ExtendedDataSourceResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public ExtendedDataSourceResponseProjection segmentCountHint() {
        return segmentCountHint((String) null);
    }

    public ExtendedDataSourceResponseProjection segmentCountHint(String alias) {
        add$(new GraphQLResponseField("segmentCountHint").alias(alias));
        return this;
    }

    public ExtendedDataSourceResponseProjection typename() {
        return typename((String) null);
    }

    public ExtendedDataSourceResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the concrete type name of the object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ExtendedDataSourceResponseProjection deepCopy$() {
        return new ExtendedDataSourceResponseProjection(this);
    }
}
