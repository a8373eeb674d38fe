/*
 * Selects which fields of a custom comparison metric the GraphQL response should include. Each
 * field method appends a GraphQLResponseField to the inherited selection through add$ and returns
 * this, so calls can be chained. all$ selects every field at once, and the copy and list
 * constructors pass existing projections to the superclass.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomComparisonMetricResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
    public CustomComparisonMetricResponseProjection() {
    }

    public CustomComparisonMetricResponseProjection(CustomComparisonMetricResponseProjection projection) {
        super(projection);
    }

    public CustomComparisonMetricResponseProjection(List<CustomComparisonMetricResponseProjection> projections) {
        super(projections);
    }

    public CustomComparisonMetricResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the five fields without aliases, in the order uuid, displayName, sourceSqlExpression,
     * targetSqlExpression, __typename.
     */
    public CustomComparisonMetricResponseProjection all$(int maxDepth) {
        uuid();
            displayName();
            sourceSqlExpression();
            targetSqlExpression();
            typename();
        return this;
    }

    /**
    UUID of the comparison metric
    */
    public CustomComparisonMetricResponseProjection uuid() {
        return uuid(null);
    }

    /**
    UUID of the comparison metric
    */
    public CustomComparisonMetricResponseProjection uuid(String alias) {
        // The alias is attached to the field object; the no-argument overload passes null here.
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    /**
    Display name of the comparison metric
    */
    public CustomComparisonMetricResponseProjection displayName() {
        return displayName(null);
    }

    /**
    Display name of the comparison metric
    */
    public CustomComparisonMetricResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    /**
    SQL expression of the source query for this metric
    */
    public CustomComparisonMetricResponseProjection sourceSqlExpression() {
        return sourceSqlExpression(null);
    }

    /**
    SQL expression of the source query for this metric
    */
    public CustomComparisonMetricResponseProjection sourceSqlExpression(String alias) {
        add$(new GraphQLResponseField("sourceSqlExpression").alias(alias));
        return this;
    }

    /**
    SQL expression of the target query for this metric
    */
    public CustomComparisonMetricResponseProjection targetSqlExpression() {
        return targetSqlExpression(null);
    }

    /**
    SQL expression of the target query for this metric
    */
    public CustomComparisonMetricResponseProjection targetSqlExpression(String alias) {
        add$(new GraphQLResponseField("targetSqlExpression").alias(alias));
        return this;
    }
    /**
     * Requests __typename, the GraphQL meta-field that names the concrete type of the returned
     * object.
     */
    public CustomComparisonMetricResponseProjection typename() {
        return typename(null);
    }
    public CustomComparisonMetricResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomComparisonMetricResponseProjection deepCopy$() {
        // Builds the copy by passing this projection to the copy constructor, which hands it to
        // the superclass.
        return new CustomComparisonMetricResponseProjection(this);
    }
}
