package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selects which fields of a custom metric come back in the response. It offers both a single
 * sqlExpression and the source and target pair. Each method returns this so selections chain.
 */
public class CustomMetricResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
    public CustomMetricResponseProjection() {
    }

    public CustomMetricResponseProjection(CustomMetricResponseProjection projection) {
        super(projection);
    }

    public CustomMetricResponseProjection(List<CustomMetricResponseProjection> projections) {
        super(projections);
    }

    public CustomMetricResponseProjection all$() {
        // The default depth of 3 is unused, because all$(int) ignores maxDepth; none of these
        // fields has sub-fields.
        return all$(3);
    }

    public CustomMetricResponseProjection all$(int maxDepth) {
        // Selects all six metric fields and then __typename.
        uuid();
            displayName();
            sqlExpression();
            metricName();
            sourceSqlExpression();
            targetSqlExpression();
            typename();
        return this;
    }

    /**
    UUID of the metric
    */
    public CustomMetricResponseProjection uuid() {
        // Passes a null alias, so the field is requested under its own name.
        return uuid(null);
    }

    /**
    UUID of the metric
    */
    public CustomMetricResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    /**
    Display name of the metric
    */
    public CustomMetricResponseProjection displayName() {
        return displayName(null);
    }

    /**
    Display name of the metric
    */
    public CustomMetricResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    /**
    SQL expression for this metric
    */
    public CustomMetricResponseProjection sqlExpression() {
        return sqlExpression(null);
    }

    /**
    SQL expression for this metric
    */
    public CustomMetricResponseProjection sqlExpression(String alias) {
        add$(new GraphQLResponseField("sqlExpression").alias(alias));
        return this;
    }

    /**
    Name of this metric
    */
    public CustomMetricResponseProjection metricName() {
        return metricName(null);
    }

    /**
    Name of this metric
    */
    public CustomMetricResponseProjection metricName(String alias) {
        add$(new GraphQLResponseField("metricName").alias(alias));
        return this;
    }

    /**
    SQL expression of the source query for this metric
    */
    public CustomMetricResponseProjection sourceSqlExpression() {
        return sourceSqlExpression(null);
    }

    /**
    SQL expression of the source query for this metric
    */
    public CustomMetricResponseProjection sourceSqlExpression(String alias) {
        add$(new GraphQLResponseField("sourceSqlExpression").alias(alias));
        return this;
    }

    /**
    SQL expression of the target query for this metric
    */
    public CustomMetricResponseProjection targetSqlExpression() {
        return targetSqlExpression(null);
    }

    /**
    SQL expression of the target query for this metric
    */
    public CustomMetricResponseProjection targetSqlExpression(String alias) {
        add$(new GraphQLResponseField("targetSqlExpression").alias(alias));
        return this;
    }
    public CustomMetricResponseProjection typename() {
        return typename(null);
    }
    public CustomMetricResponseProjection typename(String alias) {
        // __typename is the GraphQL built-in field that holds the object's type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomMetricResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor, which hands this projection to the
        // superclass.
        return new CustomMetricResponseProjection(this);
    }
}
