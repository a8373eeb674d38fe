/*
 * Builds the field selection for an AlertTypeSummary response in a GraphQL query. Each field
 * method creates a GraphQLResponseField with the server-side field name and an optional alias. It
 * then registers that field through the inherited add$ and returns this so selections chain, for
 * example new AlertTypeSummaryResponseProjection().anomalies().merged("m"). all$ selects every
 * field at once, and deepCopy$ plus the copy constructors produce further projections through the
 * superclass constructors.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertTypeSummaryResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public AlertTypeSummaryResponseProjection() {
    }

    /**
     * Delegates to the superclass copy constructor and adds no copying of its own.
     */
    public AlertTypeSummaryResponseProjection(AlertTypeSummaryResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the whole list to the superclass constructor; nothing further is done here.
     */
    public AlertTypeSummaryResponseProjection(List<AlertTypeSummaryResponseProjection> projections) {
        super(projections);
    }

    /*
     * Include all scalar fields (with depth level = 3) 
     */
    public AlertTypeSummaryResponseProjection all$() {
        return all$(3);
    }

    /*
     * Include all scalar fields up to a depth level
     * @param maxDepth eg 0, 1, 2, 3, 4, 5
     */
    public AlertTypeSummaryResponseProjection all$(int maxDepth) {
        // this scalar list is only for this type 
        anomalies();
        // Every field of this type is a scalar, so each is added directly with no nested
        // projection; the calls follow the declaration order of AlertTypeSummary's fields.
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
        // typename() is included too, so a response built from all$ carries the type name next to
        // the data fields.
        typename();

    	// Returns this, letting all$ be chained with further selections such as an extra aliased
    	// field.
    	return this;
    }

    public AlertTypeSummaryResponseProjection anomalies() {
        // The no-argument form passes a null alias into the aliased overload, so both forms build
        // the field through the same code; the other field pairs below follow this pattern.
        return anomalies(null);
    }

    public AlertTypeSummaryResponseProjection anomalies(String alias) {
        // The string literal is the field name sent to the server and must match its schema; the
        // alias, when given, names that field in the response instead.
        GraphQLResponseField field = new GraphQLResponseField("anomalies").alias(alias);
        // add$ is inherited; selecting the same field again calls it again, and what happens to
        // the duplicate is up to the superclass.
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection schemaChanges() {
        return schemaChanges(null);
    }

    public AlertTypeSummaryResponseProjection schemaChanges(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("schemaChanges").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection jsonSchemaChanges() {
        return jsonSchemaChanges(null);
    }

    public AlertTypeSummaryResponseProjection jsonSchemaChanges(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("jsonSchemaChanges").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection deletedTables() {
        return deletedTables(null);
    }

    public AlertTypeSummaryResponseProjection deletedTables(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("deletedTables").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection metricAnomalies() {
        return metricAnomalies(null);
    }

    public AlertTypeSummaryResponseProjection metricAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("metricAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection agentAnomalies() {
        return agentAnomalies(null);
    }

    public AlertTypeSummaryResponseProjection agentAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("agentAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection metricComparisonAnomalies() {
        return metricComparisonAnomalies(null);
    }

    public AlertTypeSummaryResponseProjection metricComparisonAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("metricComparisonAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection customRuleAnomalies() {
        return customRuleAnomalies(null);
    }

    public AlertTypeSummaryResponseProjection customRuleAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("customRuleAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection performanceAnomalies() {
        return performanceAnomalies(null);
    }

    public AlertTypeSummaryResponseProjection performanceAnomalies(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("performanceAnomalies").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection dbtErrors() {
        return dbtErrors(null);
    }

    public AlertTypeSummaryResponseProjection dbtErrors(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtErrors").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection etlErrors() {
        return etlErrors(null);
    }

    public AlertTypeSummaryResponseProjection etlErrors(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("etlErrors").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection pseudoIntegrationTest() {
        return pseudoIntegrationTest(null);
    }

    public AlertTypeSummaryResponseProjection pseudoIntegrationTest(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("pseudoIntegrationTest").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection ruleRunExecutionError() {
        return ruleRunExecutionError(null);
    }

    public AlertTypeSummaryResponseProjection ruleRunExecutionError(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("ruleRunExecutionError").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection merged() {
        return merged(null);
    }

    public AlertTypeSummaryResponseProjection merged(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("merged").alias(alias);
        add$(field);
        return this;
    }

    public AlertTypeSummaryResponseProjection typename() {
        return typename(null);
    }

    public AlertTypeSummaryResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field returning the concrete type's name, so it needs no
        // schema declaration on AlertTypeSummary.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public AlertTypeSummaryResponseProjection deepCopy$() {
        // Copies through the copy constructor, so the result has this subclass's type and keeps
        // its fluent field methods; what is copied comes from the superclass.
        return new AlertTypeSummaryResponseProjection(this);
    }

}
