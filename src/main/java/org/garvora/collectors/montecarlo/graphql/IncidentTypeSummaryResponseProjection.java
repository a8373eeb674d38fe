/*
 * Builds the selection set for a GraphQL query that returns an incident type summary object. Each
 * field method appends one response field to the projection held by the GraphQLResponseProjection
 * parent and returns this same object, so calls chain in the order the fields should be requested.
 * Every field has two forms: one with no argument that passes a null alias, and one that takes an
 * alias, which GraphQL uses as the response key for that field. all$ selects all fourteen counts
 * plus __typename in one call, and deepCopy$ returns a new projection built from this one.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncidentTypeSummaryResponseProjection extends GraphQLResponseProjection {

    public IncidentTypeSummaryResponseProjection() {
        super();
    }

    public IncidentTypeSummaryResponseProjection(IncidentTypeSummaryResponseProjection projection) {
        super(projection);
    }

    public IncidentTypeSummaryResponseProjection(List<IncidentTypeSummaryResponseProjection> projections) {
        super(projections);
    }

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Convenience form that fixes the depth argument at 3.
     */
    public IncidentTypeSummaryResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects the fields in declaration order and ends with __typename; every field here is a
     * plain value, so no nested projection is created.
     */
    public IncidentTypeSummaryResponseProjection all$(int maxDepth) {
        anomalies();
        schemaChanges();
        jsonSchemaChanges();
        deletedTables();
        metricAnomalies();
        agentAnomalies();
        metricComparisonAnomalies();
        customRuleAnomalies();
        performanceAnomalies();
        dbtErrors();
        etlErrors();
        pseudoIntegrationTest();
        ruleRunExecutionError();
        merged();
        typename();
        return this;
    }

    public IncidentTypeSummaryResponseProjection anomalies() {
        // A null alias leaves the response key equal to the field name itself.
        return anomalies(null);
    }

    public IncidentTypeSummaryResponseProjection anomalies(String alias) {
        // The string given to GraphQLResponseField must match the schema field name exactly,
        // because it is what goes into the query; the Java method name matters only to callers.
        GraphQLResponseField field = new GraphQLResponseField("anomalies").alias(alias);
        // add$ is the parent-class method that records the field, and returning this lets calls
        // such as anomalies().merged() chain.
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection schemaChanges() {
        return schemaChanges(null);
    }

    public IncidentTypeSummaryResponseProjection schemaChanges(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("schemaChanges").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection jsonSchemaChanges() {
        return jsonSchemaChanges(null);
    }

    public IncidentTypeSummaryResponseProjection jsonSchemaChanges(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("jsonSchemaChanges").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection deletedTables() {
        return deletedTables(null);
    }

    public IncidentTypeSummaryResponseProjection deletedTables(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("deletedTables").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection metricAnomalies() {
        return metricAnomalies(null);
    }

    public IncidentTypeSummaryResponseProjection metricAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("metricAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection agentAnomalies() {
        return agentAnomalies(null);
    }

    public IncidentTypeSummaryResponseProjection agentAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("agentAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection metricComparisonAnomalies() {
        return metricComparisonAnomalies(null);
    }

    public IncidentTypeSummaryResponseProjection metricComparisonAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("metricComparisonAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection customRuleAnomalies() {
        return customRuleAnomalies(null);
    }

    public IncidentTypeSummaryResponseProjection customRuleAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("customRuleAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection performanceAnomalies() {
        return performanceAnomalies(null);
    }

    public IncidentTypeSummaryResponseProjection performanceAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("performanceAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection dbtErrors() {
        return dbtErrors(null);
    }

    public IncidentTypeSummaryResponseProjection dbtErrors(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtErrors").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection etlErrors() {
        return etlErrors(null);
    }

    public IncidentTypeSummaryResponseProjection etlErrors(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("etlErrors").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection pseudoIntegrationTest() {
        return pseudoIntegrationTest(null);
    }

    public IncidentTypeSummaryResponseProjection pseudoIntegrationTest(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("pseudoIntegrationTest").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection ruleRunExecutionError() {
        return ruleRunExecutionError(null);
    }

    public IncidentTypeSummaryResponseProjection ruleRunExecutionError(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("ruleRunExecutionError").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection merged() {
        return merged(null);
    }

    public IncidentTypeSummaryResponseProjection merged(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("merged").alias(alias);
        add$(field);
        return this;
    }

    public IncidentTypeSummaryResponseProjection typename() {
        return typename(null);
    }

    public IncidentTypeSummaryResponseProjection typename(String alias) {
        // __typename is the standard GraphQL meta field that asks the server for the object's type
        // name, so it comes back as a string rather than a count.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public IncidentTypeSummaryResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor so that the result keeps this subclass type
        // and its chainable field methods.
        return new IncidentTypeSummaryResponseProjection(this);
    }
}
