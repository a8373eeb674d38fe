/*
 * Builds the field selection for a SQL block evaluation result: errors, which nests an error
 * sub-selection, plus sql, rowCount, dataSourceSql, fragments and transformQueries. Each selector
 * adds one field, optionally aliased, to the inherited selection and returns this for chaining.
 * all$ selects everything, but expands errors only while a per-instance counter stays within the
 * depth limit.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqlBlockEvaluationResultResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance count of how many times all$ has expanded each nested field, keyed by a
     * path-like string; here only errors uses it.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SqlBlockEvaluationResultResponseProjection() {
    }

    public SqlBlockEvaluationResultResponseProjection(SqlBlockEvaluationResultResponseProjection projection) {
        super(projection);
    }

    public SqlBlockEvaluationResultResponseProjection(List<SqlBlockEvaluationResultResponseProjection> projections) {
        super(projections);
    }

    public SqlBlockEvaluationResultResponseProjection all$() {
        // Starts with depth 3, so the first expansion hands ErrorResponseProjection a depth of 2.
        return all$(3);
    }

    public SqlBlockEvaluationResultResponseProjection all$(int maxDepth) {
        // The counter is read before it is bumped, so on one instance all$(3) expands errors while
        // the counter is 0 through 3 and skips it from the fifth call on.
        if (projectionDepthOnFields.getOrDefault("SqlBlockEvaluationResultResponseProjection.ErrorResponseProjection.errors", 0) <= maxDepth) {
            projectionDepthOnFields.put("SqlBlockEvaluationResultResponseProjection.ErrorResponseProjection.errors",
                    projectionDepthOnFields.getOrDefault("SqlBlockEvaluationResultResponseProjection.ErrorResponseProjection.errors", 0) + 1);
            // The nested depth is maxDepth minus the counter after the bump: 3 - 1 = 2 on the
            // first call and 3 - 2 = 1 on the second.
            errors(new ErrorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("SqlBlockEvaluationResultResponseProjection.ErrorResponseProjection.errors", 0)));
        }
        // The fields without a sub-projection are added on every call, whether or not errors was
        // expanded.
        sql();
        rowCount();
        dataSourceSql();
        fragments();
        transformQueries();
        typename();
        return this;
    }

    public SqlBlockEvaluationResultResponseProjection errors(ErrorResponseProjection subProjection) {
        return errors(null, subProjection);
    }

    public SqlBlockEvaluationResultResponseProjection errors(String alias, ErrorResponseProjection subProjection) {
        // The sub-projection supplies the fields selected inside errors.
        GraphQLResponseField field = new GraphQLResponseField("errors").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public SqlBlockEvaluationResultResponseProjection sql() {
        return sql(null);
    }

    public SqlBlockEvaluationResultResponseProjection sql(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("sql").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockEvaluationResultResponseProjection rowCount() {
        return rowCount(null);
    }

    public SqlBlockEvaluationResultResponseProjection rowCount(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("rowCount").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockEvaluationResultResponseProjection dataSourceSql() {
        return dataSourceSql(null);
    }

    public SqlBlockEvaluationResultResponseProjection dataSourceSql(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dataSourceSql").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockEvaluationResultResponseProjection fragments() {
        return fragments(null);
    }

    public SqlBlockEvaluationResultResponseProjection fragments(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("fragments").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockEvaluationResultResponseProjection transformQueries() {
        return transformQueries(null);
    }

    public SqlBlockEvaluationResultResponseProjection transformQueries(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("transformQueries").alias(alias);
        add$(field);
        return this;
    }

    public SqlBlockEvaluationResultResponseProjection typename() {
        return typename(null);
    }

    public SqlBlockEvaluationResultResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SqlBlockEvaluationResultResponseProjection deepCopy$() {
        // Copies via the copy constructor; the copy gets a new, empty counter map, so its own all$
        // calls count from zero.
        return new SqlBlockEvaluationResultResponseProjection(this);
    }
}
