/*
 * Selects the fields of a data source evaluation result that a GraphQL response should carry. The
 * scalar fields are added directly, with an optional alias. The object fields dataSource, errors
 * and segments must each be given a sub-projection that chooses their inner fields. all$ selects
 * everything: it adds the scalars and builds a full sub-projection for each object field. It
 * limits nesting with per-field counters kept in projectionDepthOnFields. Each field method
 * returns this, so selections chain onto one projection that is later serialized into a query.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public
class DataSourceEvaluationResultResponseProjection extends GraphQLResponseProjection {
    public DataSourceEvaluationResultResponseProjection() {
    }

    public DataSourceEvaluationResultResponseProjection(final DataSourceEvaluationResultResponseProjection projection) {
        super(projection);
    }

    public DataSourceEvaluationResultResponseProjection(final List<DataSourceEvaluationResultResponseProjection> projections) {
        super(projections);
    }

    /**
     * Maps a key of the form "owner.subProjectionType.field" to the number of times all$ on this
     * instance has expanded that nested field. The map is initialized in its declaration, so every
     * constructor, including the copy constructors, starts it empty, and the counts always start
     * from zero on a copy.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
    /**
     * Uses a default depth of 3, the same default as the other projection classes in this package.
     */
    public DataSourceEvaluationResultResponseProjection all$() {
        return all$(3);
    }

    /**
     * Each nested field is expanded only while its counter is at most maxDepth. Before expanding,
     * the counter is raised by 1, and the sub-projection receives maxDepth minus the new count.
     * For example, on a fresh instance all$(3) moves the dataSource counter from 0 to 1 and builds
     * the nested projection with all$(2). The counters persist across calls on the same instance,
     * so repeated calls of all$(3) pass 2, 1, 0 and then -1, and the fifth call finds a count of
     * 4, which is above 3, so it skips dataSource.
     */
    public DataSourceEvaluationResultResponseProjection all$(final int maxDepth) {
        // The counter must be incremented before it is read again for the depth argument, so the
        // subtraction uses the updated count rather than the old one.
        if (projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.DataSourceInterfaceResponseProjection.dataSource", 0) <= maxDepth) {
            projectionDepthOnFields.put("DataSourceEvaluationResultResponseProjection.DataSourceInterfaceResponseProjection.dataSource", projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.DataSourceInterfaceResponseProjection.dataSource", 0) + 1);
            dataSource(new DataSourceInterfaceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.DataSourceInterfaceResponseProjection.dataSource", 0)));
        }
        // Scalar fields carry no nested selection, so they are added on every call with no depth
        // check.
        connectionUuid();
        warehouseUuid();
        mcons();
        // errors follows the same counting scheme as dataSource, under its own key, so each nested
        // field's depth is limited independently.
        if (projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.ErrorResponseProjection.errors", 0) <= maxDepth) {
            projectionDepthOnFields.put("DataSourceEvaluationResultResponseProjection.ErrorResponseProjection.errors", projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.ErrorResponseProjection.errors", 0) + 1);
            errors(new ErrorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.ErrorResponseProjection.errors", 0)));
        }
        rowCount();
        unresolvedMcons();
        whereCondition();
        // segments uses a third, separate counter, with FilterValueInterfaceResponseProjection
        // supplying its nested fields.
        if (projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.FilterValueInterfaceResponseProjection.segments", 0) <= maxDepth) {
            projectionDepthOnFields.put("DataSourceEvaluationResultResponseProjection.FilterValueInterfaceResponseProjection.segments", projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.FilterValueInterfaceResponseProjection.segments", 0) + 1);
            segments(new FilterValueInterfaceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DataSourceEvaluationResultResponseProjection.FilterValueInterfaceResponseProjection.segments", 0)));
        }
        typename();
        return this;
    }

    /**
     * dataSource has no overload without a sub-projection, because an object field needs its inner
     * fields chosen; the alias defaults to null.
     */
    public DataSourceEvaluationResultResponseProjection dataSource(DataSourceInterfaceResponseProjection subProjection) {
        return dataSource(null, subProjection);
    }

    /**
     * Attaches the sub-projection to the field, so the query renders it as dataSource { ... } with
     * the inner fields that the sub-projection selected.
     */
    public DataSourceEvaluationResultResponseProjection dataSource(final String alias,
            DataSourceInterfaceResponseProjection subProjection) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("dataSource").alias(alias).projection(subProjection));
        return this;
    }

    public DataSourceEvaluationResultResponseProjection connectionUuid() {
        return connectionUuid(null);
    }

    public DataSourceEvaluationResultResponseProjection connectionUuid(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("connectionUuid").alias(alias));
        return this;
    }

    public DataSourceEvaluationResultResponseProjection warehouseUuid() {
        return warehouseUuid(null);
    }

    public DataSourceEvaluationResultResponseProjection warehouseUuid(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("warehouseUuid").alias(alias));
        return this;
    }

    public DataSourceEvaluationResultResponseProjection mcons() {
        return mcons(null);
    }

    public DataSourceEvaluationResultResponseProjection mcons(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("mcons").alias(alias));
        return this;
    }

    /**
     * errors, like dataSource, requires a sub-projection; here the inner fields come from an
     * ErrorResponseProjection.
     */
    public DataSourceEvaluationResultResponseProjection errors(ErrorResponseProjection subProjection) {
        return errors(null, subProjection);
    }

    public DataSourceEvaluationResultResponseProjection errors(final String alias,
            ErrorResponseProjection subProjection) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("errors").alias(alias).projection(subProjection));
        return this;
    }

    public DataSourceEvaluationResultResponseProjection rowCount() {
        return rowCount(null);
    }

    public DataSourceEvaluationResultResponseProjection rowCount(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("rowCount").alias(alias));
        return this;
    }

    public DataSourceEvaluationResultResponseProjection unresolvedMcons() {
        return unresolvedMcons(null);
    }

    public DataSourceEvaluationResultResponseProjection unresolvedMcons(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("unresolvedMcons").alias(alias));
        return this;
    }

    public DataSourceEvaluationResultResponseProjection whereCondition() {
        return whereCondition(null);
    }

    public DataSourceEvaluationResultResponseProjection whereCondition(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    /**
     * segments takes a FilterValueInterfaceResponseProjection to choose the fields selected inside
     * each segment.
     */
    public DataSourceEvaluationResultResponseProjection segments(FilterValueInterfaceResponseProjection subProjection) {
        return segments(null, subProjection);
    }

    public DataSourceEvaluationResultResponseProjection segments(final String alias,
            FilterValueInterfaceResponseProjection subProjection) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("segments").alias(alias).projection(subProjection));
        return this;
    }

    public DataSourceEvaluationResultResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL meta-field __typename, which names the concrete type of the returned
     * object.
     */
    public DataSourceEvaluationResultResponseProjection typename(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Goes through the copy constructor so the copy keeps this subclass type. Its depth counters
     * start empty, because that map is initialized in its declaration rather than copied.
     */
    @Override
    public DataSourceEvaluationResultResponseProjection deepCopy$() {
        return new DataSourceEvaluationResultResponseProjection(this);
    }
}
