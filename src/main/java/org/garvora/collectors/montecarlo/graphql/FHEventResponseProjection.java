/*
 * Builds the field selection for querying an event record in GraphQL. Each selector appends one
 * response field through add$ and returns this for chaining. all$ selects every field and expands
 * the nested detectorFeedback projection under a depth guard kept in a per-instance counter map.
 * The copy constructors and deepCopy$ pass the existing selection to the GraphQLResponseProjection
 * base.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class FHEventResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ on this instance has descended into detectorFeedback. Every
     * instance, copies included, starts with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public FHEventResponseProjection() {
    }

    public FHEventResponseProjection(FHEventResponseProjection projection) {
        super(projection);
    }

    public FHEventResponseProjection(List<FHEventResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3, so on a first call detectorFeedback is expanded with all$(2).
     */
    public FHEventResponseProjection all$() {
        return all$(3);
    }

    /**
     * Fields without a sub-projection are selected on every call, in a fixed sequence. Only
     * detectorFeedback, which carries its own projection, is limited by maxDepth.
     */
    public FHEventResponseProjection all$(int maxDepth) {
        eventUuid();
        alertUuid();
        whereCondition();
        metric();
        field();
        value();
        date();
        lowerThreshold();
        upperThreshold();
        thresholdType();
        comparisonOperator();
        autoOperator();
        customMetricDisplayName();
        customMetricSqlExpression();
        historicalMean();
        // On a first call with maxDepth 3, the counter reads 0, passes 0 <= 3 and becomes 1, and
        // the child gets all$(3 - 1) = all$(2). Each repeated call on the same instance shrinks
        // the child depth by one more, until the count exceeds maxDepth and the field is skipped.
        // A negative maxDepth skips it immediately.
        if (projectionDepthOnFields.getOrDefault("FHEventResponseProjection.EventDetectorFeedbackResponseProjection.detectorFeedback", 0) <= maxDepth) {
            projectionDepthOnFields.put("FHEventResponseProjection.EventDetectorFeedbackResponseProjection.detectorFeedback", projectionDepthOnFields.getOrDefault("FHEventResponseProjection.EventDetectorFeedbackResponseProjection.detectorFeedback", 0) + 1);
            detectorFeedback(new EventDetectorFeedbackResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("FHEventResponseProjection.EventDetectorFeedbackResponseProjection.detectorFeedback", 0)));
        }
        // Added as a plain field with no sub-projection, unlike detectorFeedback just before it.
        aggTimeInterval();
        typename();
        return this;
    }

    public FHEventResponseProjection eventUuid() {
        return eventUuid((String) null);
    }

    /**
     * Every scalar selector below follows this same pair of overloads: the no-argument form calls
     * the alias form with a null alias.
     */
    public FHEventResponseProjection eventUuid(String alias) {
        add$(new GraphQLResponseField("eventUuid").alias(alias));
        return this;
    }

    public FHEventResponseProjection alertUuid() {
        return alertUuid((String) null);
    }

    public FHEventResponseProjection alertUuid(String alias) {
        add$(new GraphQLResponseField("alertUuid").alias(alias));
        return this;
    }

    public FHEventResponseProjection whereCondition() {
        return whereCondition((String) null);
    }

    public FHEventResponseProjection whereCondition(String alias) {
        add$(new GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    public FHEventResponseProjection metric() {
        return metric((String) null);
    }

    public FHEventResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public FHEventResponseProjection field() {
        return field((String) null);
    }

    public FHEventResponseProjection field(String alias) {
        add$(new GraphQLResponseField("field").alias(alias));
        return this;
    }

    public FHEventResponseProjection value() {
        return value((String) null);
    }

    public FHEventResponseProjection value(String alias) {
        add$(new GraphQLResponseField("value").alias(alias));
        return this;
    }

    public FHEventResponseProjection date() {
        return date((String) null);
    }

    public FHEventResponseProjection date(String alias) {
        add$(new GraphQLResponseField("date").alias(alias));
        return this;
    }

    public FHEventResponseProjection lowerThreshold() {
        return lowerThreshold((String) null);
    }

    public FHEventResponseProjection lowerThreshold(String alias) {
        add$(new GraphQLResponseField("lowerThreshold").alias(alias));
        return this;
    }

    public FHEventResponseProjection upperThreshold() {
        return upperThreshold((String) null);
    }

    public FHEventResponseProjection upperThreshold(String alias) {
        add$(new GraphQLResponseField("upperThreshold").alias(alias));
        return this;
    }

    public FHEventResponseProjection thresholdType() {
        return thresholdType((String) null);
    }

    public FHEventResponseProjection thresholdType(String alias) {
        add$(new GraphQLResponseField("thresholdType").alias(alias));
        return this;
    }

    public FHEventResponseProjection comparisonOperator() {
        return comparisonOperator((String) null);
    }

    public FHEventResponseProjection comparisonOperator(String alias) {
        add$(new GraphQLResponseField("comparisonOperator").alias(alias));
        return this;
    }

    public FHEventResponseProjection autoOperator() {
        return autoOperator((String) null);
    }

    public FHEventResponseProjection autoOperator(String alias) {
        add$(new GraphQLResponseField("autoOperator").alias(alias));
        return this;
    }

    public FHEventResponseProjection customMetricDisplayName() {
        return customMetricDisplayName((String) null);
    }

    public FHEventResponseProjection customMetricDisplayName(String alias) {
        add$(new GraphQLResponseField("customMetricDisplayName").alias(alias));
        return this;
    }

    public FHEventResponseProjection customMetricSqlExpression() {
        return customMetricSqlExpression((String) null);
    }

    public FHEventResponseProjection customMetricSqlExpression(String alias) {
        add$(new GraphQLResponseField("customMetricSqlExpression").alias(alias));
        return this;
    }

    public FHEventResponseProjection historicalMean() {
        return historicalMean((String) null);
    }

    public FHEventResponseProjection historicalMean(String alias) {
        add$(new GraphQLResponseField("historicalMean").alias(alias));
        return this;
    }

    public FHEventResponseProjection detectorFeedback(EventDetectorFeedbackResponseProjection subProjection) {
        return detectorFeedback(null, subProjection);
    }

    /**
     * The alias, when given, renames the field in the response. The sub-projection is attached to
     * the field and determines which feedback fields are returned.
     */
    public FHEventResponseProjection detectorFeedback(String alias, EventDetectorFeedbackResponseProjection subProjection) {
        add$(new GraphQLResponseField("detectorFeedback").alias(alias).projection(subProjection));
        return this;
    }

    public FHEventResponseProjection aggTimeInterval() {
        return aggTimeInterval((String) null);
    }

    public FHEventResponseProjection aggTimeInterval(String alias) {
        add$(new GraphQLResponseField("aggTimeInterval").alias(alias));
        return this;
    }

    public FHEventResponseProjection typename() {
        return typename((String) null);
    }

    public FHEventResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the object's concrete type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FHEventResponseProjection deepCopy$() {
        return new FHEventResponseProjection(this);
    }
}
