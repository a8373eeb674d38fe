/*
 * Chooses which fields of a comparison alert condition a query returns. Each chainable method
 * appends one field, optionally aliased, to the base-class selection and returns this.
 * customMetric is the only field that takes a nested CustomComparisonMetricResponseProjection.
 * all$ selects every field in a fixed order and expands customMetric with a depth that shrinks by
 * the number of expansions this instance has already made, as recorded in projectionDepthOnFields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComparisonAlertConditionResponseProjection extends GraphQLResponseProjection {
    /**
     * Each key combines the owner type, the child projection type and the field name. The map
     * belongs to this instance only and starts empty for copies.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ComparisonAlertConditionResponseProjection() {
    }

    public ComparisonAlertConditionResponseProjection(ComparisonAlertConditionResponseProjection projection) {
        super(projection);
    }

    public ComparisonAlertConditionResponseProjection(List<ComparisonAlertConditionResponseProjection> projections) {
        super(projections);
    }

    /**
     * The default depth is 3, so a fresh instance expands customMetric with depth 2.
     */
    public ComparisonAlertConditionResponseProjection all$() {
        return all$(3);
    }

    public ComparisonAlertConditionResponseProjection all$(final int depth) {
        metric();
        // Reads the count, bumps it, then reads it again. With depth 3 and no earlier expansion,
        // the count goes from 0 to 1 and the child gets 3 - 1 = 2. From the fifth all$(3) call on
        // the same instance the count is 4, which exceeds 3, so customMetric is no longer added,
        // though every scalar field still is.
        if (this.projectionDepthOnFields.getOrDefault("ComparisonAlertConditionResponseProjection.CustomComparisonMetricResponseProjection.customMetric", 0) <= depth) {
            this.projectionDepthOnFields.put("ComparisonAlertConditionResponseProjection.CustomComparisonMetricResponseProjection.customMetric", this.projectionDepthOnFields.getOrDefault("ComparisonAlertConditionResponseProjection.CustomComparisonMetricResponseProjection.customMetric", 0) + 1);
            customMetric(new CustomComparisonMetricResponseProjection().all$(depth - this.projectionDepthOnFields.getOrDefault("ComparisonAlertConditionResponseProjection.CustomComparisonMetricResponseProjection.customMetric", 0)));
        }
        sourceField();
        targetField();
        type();
        operator();
        thresholdValue();
        isThresholdRelative();
        typename();
        return this;
    }

    public ComparisonAlertConditionResponseProjection metric() {
        return metric(null);
    }

    public ComparisonAlertConditionResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public ComparisonAlertConditionResponseProjection customMetric(CustomComparisonMetricResponseProjection subProjection) {
        return customMetric(null, subProjection);
    }

    /**
     * Takes a sub-projection because the field carries a nested selection. The caller builds it,
     * for example with new CustomComparisonMetricResponseProjection().all$().
     */
    public ComparisonAlertConditionResponseProjection customMetric(String alias, CustomComparisonMetricResponseProjection subProjection) {
        add$(new GraphQLResponseField("customMetric").alias(alias).projection(subProjection));
        return this;
    }

    public ComparisonAlertConditionResponseProjection sourceField() {
        return sourceField(null);
    }

    public ComparisonAlertConditionResponseProjection sourceField(String alias) {
        add$(new GraphQLResponseField("sourceField").alias(alias));
        return this;
    }

    public ComparisonAlertConditionResponseProjection targetField() {
        return targetField(null);
    }

    public ComparisonAlertConditionResponseProjection targetField(String alias) {
        add$(new GraphQLResponseField("targetField").alias(alias));
        return this;
    }

    public ComparisonAlertConditionResponseProjection type() {
        return type(null);
    }

    public ComparisonAlertConditionResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }

    public ComparisonAlertConditionResponseProjection operator() {
        return operator(null);
    }

    public ComparisonAlertConditionResponseProjection operator(String alias) {
        add$(new GraphQLResponseField("operator").alias(alias));
        return this;
    }

    public ComparisonAlertConditionResponseProjection thresholdValue() {
        return thresholdValue(null);
    }

    /**
     * Leaf fields such as thresholdValue add a GraphQLResponseField without a projection, and
     * their no-argument overloads pass a null alias.
     */
    public ComparisonAlertConditionResponseProjection thresholdValue(String alias) {
        add$(new GraphQLResponseField("thresholdValue").alias(alias));
        return this;
    }

    public ComparisonAlertConditionResponseProjection isThresholdRelative() {
        return isThresholdRelative(null);
    }

    public ComparisonAlertConditionResponseProjection isThresholdRelative(String alias) {
        add$(new GraphQLResponseField("isThresholdRelative").alias(alias));
        return this;
    }

    public ComparisonAlertConditionResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field naming the object's concrete type.
     */
    public ComparisonAlertConditionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ComparisonAlertConditionResponseProjection deepCopy$() {
        return new ComparisonAlertConditionResponseProjection(this);
    }
}
