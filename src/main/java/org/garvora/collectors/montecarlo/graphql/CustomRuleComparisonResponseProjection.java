/*
 * Builds the field selection for a custom-rule comparison object in a GraphQL response. Each
 * selector wraps one schema field name in a GraphQLResponseField, registers it through the
 * inherited add$, and returns this, so selections chain in one expression. all$ selects every
 * field at once. For customMetric, minBuffer and maxBuffer it builds a fresh sub-projection and
 * calls that projection's own all$ with a smaller depth. The per-instance projectionDepthOnFields
 * map counts how often this object has expanded each nested field, and a field stops being
 * expanded once its count passes maxDepth.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every selector returns the concrete class rather than the base projection type, so a chain of
 * calls can keep reaching the selectors declared here.
 */
@SuppressWarnings("unchecked")
public class CustomRuleComparisonResponseProjection extends GraphQLResponseProjection {

    /*
        Tracks how many times a given projection has been used. Used to prevent infinite recursion.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Starts with no fields selected and every nested-field counter effectively at zero, since the
     * depth map begins empty.
     */
    public CustomRuleComparisonResponseProjection() {
    }

    /**
     * The source projection goes to the base-class constructor. The depth counters are not taken
     * from it, because the field initializer gives every new instance an empty map, so a copy
     * counts nested expansions again from zero.
     */
    public CustomRuleComparisonResponseProjection(CustomRuleComparisonResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list of projections to the base-class constructor; as with the copy constructor,
     * the new instance gets its own empty depth map.
     */
    public CustomRuleComparisonResponseProjection(List<CustomRuleComparisonResponseProjection> projections) {
        super(projections);
    }

    /**
     * With the default depth of 3 on a new instance, each nested field is expanded and its
     * sub-projection is told to go 3 − 1 = 2 levels further.
     */
    public CustomRuleComparisonResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects every field in a fixed order and returns this. Fields without a sub-projection are
     * added on every call with no guard. The three nested fields are guarded one by one, each
     * under its own counter key, so using up one key's count does not block the others.
     */
    public CustomRuleComparisonResponseProjection all$(int maxDepth) {
        comparisonType();
        fullTableId();
        fullTableIds();
        field();
        fields();
        metric();
        // Guard for customMetric: read this key's count (0 if absent), continue only while it is
        // at most maxDepth, then store count + 1. With maxDepth 3 on one instance, calls one
        // through four pass (counts 0, 1, 2, 3) and the fifth call skips customMetric.
        if (projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.CustomMetricResponseProjection.customMetric", 0) <= maxDepth) {projectionDepthOnFields.put("CustomRuleComparisonResponseProjection.CustomMetricResponseProjection.customMetric", projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.CustomMetricResponseProjection.customMetric", 0) + 1);
            // The depth handed down is maxDepth minus the count just stored, so successive calls
            // pass 2, 1, 0 and then −1. Each sub-projection is a new object, so nothing it does is
            // recorded in this map.
            customMetric(new CustomMetricResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.CustomMetricResponseProjection.customMetric", 0)));
        }
        operator();
        threshold();
        upperThreshold();
        lowerThreshold();
        baselineAggFunction();
        baselineIntervalMinutes();
        isThresholdRelative();
        isFreshnessFromMetadata();
        thresholdLookbackMinutes();
        thresholdRef();
        thresholdSensitivity();
        // minBuffer and maxBuffer share the ThresholdModifierResponseProjection type but use
        // distinct keys, so each keeps an independent count against the same maxDepth.
        if (projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.minBuffer", 0) <= maxDepth) {projectionDepthOnFields.put("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.minBuffer", projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.minBuffer", 0) + 1);
            // Same depth arithmetic as customMetric: the first call on a fresh instance with
            // maxDepth 3 passes 3 − 1 = 2 to the sub-projection.
            minBuffer(new ThresholdModifierResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.minBuffer", 0)));
        }
        // Guard for maxBuffer. Its count advances only here, not when minBuffer is expanded.
        if (projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.maxBuffer", 0) <= maxDepth) {projectionDepthOnFields.put("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.maxBuffer", projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.maxBuffer", 0) + 1);
            maxBuffer(new ThresholdModifierResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CustomRuleComparisonResponseProjection.ThresholdModifierResponseProjection.maxBuffer", 0)));
        }
        numberOfAggPeriods();
        dataCollectionIntervalMinutes();
        ruleIntervalMinutes();
        thresholdLookbackDataPoints();
        sourceMetric();
        targetMetric();
        sourceField();
        targetField();
        typename();
        return this;
    }

    /**
     * Type that defines what will be compared
     */
    public CustomRuleComparisonResponseProjection comparisonType() {
        // The no-argument form of each selector passes null as the alias. Every simple selector
        // below follows this same two-method pattern.
        return comparisonType(null);
    }

    /**
     * Type that defines what will be compared
     */
    public CustomRuleComparisonResponseProjection comparisonType(String alias) {
        // The string is the schema field name stored in the projection, and any alias given here
        // is stored with it on the same GraphQLResponseField.
        add$(new GraphQLResponseField("comparisonType").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection fullTableId() {
        return fullTableId(null);
    }

    public CustomRuleComparisonResponseProjection fullTableId(String alias) {
        add$(new GraphQLResponseField("fullTableId").alias(alias));
        return this;
    }

    /**
     * List of tables to compare.
     */
    public CustomRuleComparisonResponseProjection fullTableIds() {
        return fullTableIds(null);
    }

    /**
     * List of tables to compare.
     */
    public CustomRuleComparisonResponseProjection fullTableIds(String alias) {
        add$(new GraphQLResponseField("fullTableIds").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection field() {
        return field(null);
    }

    public CustomRuleComparisonResponseProjection field(String alias) {
        add$(new GraphQLResponseField("field").alias(alias));
        return this;
    }

    /**
     * Used when comparing multiple columns between tables.
     */
    public CustomRuleComparisonResponseProjection fields() {
        return fields(null);
    }

    /**
     * Used when comparing multiple columns between tables.
     */
    public CustomRuleComparisonResponseProjection fields(String alias) {
        add$(new GraphQLResponseField("fields").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection metric() {
        return metric(null);
    }

    public CustomRuleComparisonResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    /**
     * Unlike the simple selectors, this field requires a sub-projection that lists which of its
     * nested fields to request.
     */
    public CustomRuleComparisonResponseProjection customMetric(CustomMetricResponseProjection subProjection) {
        return customMetric(null, subProjection);
    }

    public CustomRuleComparisonResponseProjection customMetric(String alias, CustomMetricResponseProjection subProjection) {
        // Chains alias and projection onto one GraphQLResponseField before add$ registers it, so
        // the nested selection travels with the field.
        add$(new GraphQLResponseField("customMetric").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleComparisonResponseProjection operator() {
        return operator(null);
    }

    public CustomRuleComparisonResponseProjection operator(String alias) {
        add$(new GraphQLResponseField("operator").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection threshold() {
        return threshold(null);
    }

    public CustomRuleComparisonResponseProjection threshold(String alias) {
        add$(new GraphQLResponseField("threshold").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection upperThreshold() {
        return upperThreshold(null);
    }

    public CustomRuleComparisonResponseProjection upperThreshold(String alias) {
        add$(new GraphQLResponseField("upperThreshold").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection lowerThreshold() {
        return lowerThreshold(null);
    }

    public CustomRuleComparisonResponseProjection lowerThreshold(String alias) {
        add$(new GraphQLResponseField("lowerThreshold").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection baselineAggFunction() {
        return baselineAggFunction(null);
    }

    public CustomRuleComparisonResponseProjection baselineAggFunction(String alias) {
        add$(new GraphQLResponseField("baselineAggFunction").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection baselineIntervalMinutes() {
        return baselineIntervalMinutes(null);
    }

    public CustomRuleComparisonResponseProjection baselineIntervalMinutes(String alias) {
        add$(new GraphQLResponseField("baselineIntervalMinutes").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection isThresholdRelative() {
        return isThresholdRelative(null);
    }

    public CustomRuleComparisonResponseProjection isThresholdRelative(String alias) {
        add$(new GraphQLResponseField("isThresholdRelative").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection isFreshnessFromMetadata() {
        return isFreshnessFromMetadata(null);
    }

    public CustomRuleComparisonResponseProjection isFreshnessFromMetadata(String alias) {
        add$(new GraphQLResponseField("isFreshnessFromMetadata").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection thresholdLookbackMinutes() {
        return thresholdLookbackMinutes(null);
    }

    public CustomRuleComparisonResponseProjection thresholdLookbackMinutes(String alias) {
        add$(new GraphQLResponseField("thresholdLookbackMinutes").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection thresholdRef() {
        return thresholdRef(null);
    }

    public CustomRuleComparisonResponseProjection thresholdRef(String alias) {
        add$(new GraphQLResponseField("thresholdRef").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection thresholdSensitivity() {
        return thresholdSensitivity(null);
    }

    public CustomRuleComparisonResponseProjection thresholdSensitivity(String alias) {
        add$(new GraphQLResponseField("thresholdSensitivity").alias(alias));
        return this;
    }

    /**
     * Takes the sub-projection for the nested buffer selection; all$ supplies one built by
     * ThresholdModifierResponseProjection.all$.
     */
    public CustomRuleComparisonResponseProjection minBuffer(ThresholdModifierResponseProjection subProjection) {
        return minBuffer(null, subProjection);
    }

    public CustomRuleComparisonResponseProjection minBuffer(String alias, ThresholdModifierResponseProjection subProjection) {
        add$(new GraphQLResponseField("minBuffer").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Same shape as minBuffer, registered under the field name maxBuffer.
     */
    public CustomRuleComparisonResponseProjection maxBuffer(ThresholdModifierResponseProjection subProjection) {
        return maxBuffer(null, subProjection);
    }

    public CustomRuleComparisonResponseProjection maxBuffer(String alias, ThresholdModifierResponseProjection subProjection) {
        add$(new GraphQLResponseField("maxBuffer").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleComparisonResponseProjection numberOfAggPeriods() {
        return numberOfAggPeriods(null);
    }

    public CustomRuleComparisonResponseProjection numberOfAggPeriods(String alias) {
        add$(new GraphQLResponseField("numberOfAggPeriods").alias(alias));
        return this;
    }

    /**
     * Interval in minutes between data collection points used for the rule.
     */
    public CustomRuleComparisonResponseProjection dataCollectionIntervalMinutes() {
        return dataCollectionIntervalMinutes(null);
    }

    /**
     * Interval in minutes between data collection points used for the rule.
     */
    public CustomRuleComparisonResponseProjection dataCollectionIntervalMinutes(String alias) {
        add$(new GraphQLResponseField("dataCollectionIntervalMinutes").alias(alias));
        return this;
    }

    /**
     * Interval in minutes between on-going rule executions.
     */
    public CustomRuleComparisonResponseProjection ruleIntervalMinutes() {
        return ruleIntervalMinutes(null);
    }

    /**
     * Interval in minutes between on-going rule executions.
     */
    public CustomRuleComparisonResponseProjection ruleIntervalMinutes(String alias) {
        add$(new GraphQLResponseField("ruleIntervalMinutes").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection thresholdLookbackDataPoints() {
        return thresholdLookbackDataPoints(null);
    }

    public CustomRuleComparisonResponseProjection thresholdLookbackDataPoints(String alias) {
        add$(new GraphQLResponseField("thresholdLookbackDataPoints").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection sourceMetric() {
        return sourceMetric(null);
    }

    public CustomRuleComparisonResponseProjection sourceMetric(String alias) {
        add$(new GraphQLResponseField("sourceMetric").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection targetMetric() {
        return targetMetric(null);
    }

    public CustomRuleComparisonResponseProjection targetMetric(String alias) {
        add$(new GraphQLResponseField("targetMetric").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection sourceField() {
        return sourceField(null);
    }

    public CustomRuleComparisonResponseProjection sourceField(String alias) {
        add$(new GraphQLResponseField("sourceField").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection targetField() {
        return targetField(null);
    }

    public CustomRuleComparisonResponseProjection targetField(String alias) {
        add$(new GraphQLResponseField("targetField").alias(alias));
        return this;
    }

    public CustomRuleComparisonResponseProjection typename() {
        return typename(null);
    }

    public CustomRuleComparisonResponseProjection typename(String alias) {
        // "__typename" is the GraphQL meta-field that returns the concrete type name of the
        // object; all$ requests it unconditionally.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns the concrete type so callers can keep using this class's selectors on the copy. The
     * copy starts with fresh depth counters.
     */
    @Override
    public CustomRuleComparisonResponseProjection deepCopy$() {
        return new CustomRuleComparisonResponseProjection(this);
    }
}
