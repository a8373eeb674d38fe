/*
 * Builds the selection set for the monitor usage record in a GraphQL query. It names the date and
 * the eleven credit fields that BillingMonitorUsage holds. Each field method appends one
 * GraphQLResponseField, optionally aliased, to the selection kept by the GraphQLResponseProjection
 * base class and returns this for chaining. BillingMonitorUsageResultsResponseProjection creates
 * one of these through all$ and nests it under its usages field. deepCopy$ returns a new instance
 * made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingMonitorUsageResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public BillingMonitorUsageResponseProjection() {
    }

    /**
     * Hands an existing projection to the base-class copy constructor, which deepCopy$ relies on.
     */
    public BillingMonitorUsageResponseProjection(BillingMonitorUsageResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the whole list of projections to the base-class constructor.
     */
    public BillingMonitorUsageResponseProjection(List<BillingMonitorUsageResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses the same default depth of 3 as the other projections here. Every field is plain, so the
     * depth value leaves the selection unchanged.
     */
    public BillingMonitorUsageResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects the twelve data fields and __typename, with names matching BillingMonitorUsage's
     * properties. A parent projection may pass any depth, such as 2 on its first call or a
     * negative number on later calls. The selection is the same in every case, because no field
     * here is nested.
     */
    public BillingMonitorUsageResponseProjection all$(int maxDepth) {
        date();
        tableMonitorCredits();
        metricMonitorCredits();
        validationMonitorCredits();
        comparisonMonitorCredits();
        customSqlMonitorCredits();
        performanceMonitorCredits();
        jsonSchemaMonitorCredits();
        metricLegacyMonitorCredits();
        freshnessRuleMonitorCredits();
        volumeRuleMonitorCredits();
        metricComparisonMonitorCredits();
        typename();
        return this;
    }

    /**
     * A null alias selects the field under its own name. Each no-argument field method below works
     * the same way.
     */
    public BillingMonitorUsageResponseProjection date() {
        return date(null);
    }

    /**
     * With an alias such as "day", the query asks for date to come back under the key day instead.
     */
    public BillingMonitorUsageResponseProjection date(String alias) {
        add$(new GraphQLResponseField("date").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection tableMonitorCredits() {
        return tableMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection tableMonitorCredits(String alias) {
        add$(new GraphQLResponseField("tableMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection metricMonitorCredits() {
        return metricMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection metricMonitorCredits(String alias) {
        add$(new GraphQLResponseField("metricMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection validationMonitorCredits() {
        return validationMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection validationMonitorCredits(String alias) {
        add$(new GraphQLResponseField("validationMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection comparisonMonitorCredits() {
        return comparisonMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection comparisonMonitorCredits(String alias) {
        add$(new GraphQLResponseField("comparisonMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection customSqlMonitorCredits() {
        return customSqlMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection customSqlMonitorCredits(String alias) {
        add$(new GraphQLResponseField("customSqlMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection performanceMonitorCredits() {
        return performanceMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection performanceMonitorCredits(String alias) {
        add$(new GraphQLResponseField("performanceMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection jsonSchemaMonitorCredits() {
        return jsonSchemaMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection jsonSchemaMonitorCredits(String alias) {
        add$(new GraphQLResponseField("jsonSchemaMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection metricLegacyMonitorCredits() {
        return metricLegacyMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection metricLegacyMonitorCredits(String alias) {
        add$(new GraphQLResponseField("metricLegacyMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection freshnessRuleMonitorCredits() {
        return freshnessRuleMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection freshnessRuleMonitorCredits(String alias) {
        add$(new GraphQLResponseField("freshnessRuleMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection volumeRuleMonitorCredits() {
        return volumeRuleMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection volumeRuleMonitorCredits(String alias) {
        add$(new GraphQLResponseField("volumeRuleMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection metricComparisonMonitorCredits() {
        return metricComparisonMonitorCredits(null);
    }

    public BillingMonitorUsageResponseProjection metricComparisonMonitorCredits(String alias) {
        add$(new GraphQLResponseField("metricComparisonMonitorCredits").alias(alias));
        return this;
    }

    public BillingMonitorUsageResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the GraphQL meta field __typename, which returns the concrete type name of each usage
     * record.
     */
    public BillingMonitorUsageResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Narrows the return type so a copy keeps this projection type. The copying is done by the
     * base-class copy constructor.
     */
    @Override
    public BillingMonitorUsageResponseProjection deepCopy$() {
        return new BillingMonitorUsageResponseProjection(this);
    }
}
