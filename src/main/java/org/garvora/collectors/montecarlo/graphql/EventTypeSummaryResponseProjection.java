/*
 * Builds the field selection for a GraphQL response object, and every field here is requested as a
 * plain field with no nested projection. Each selector creates a GraphQLResponseField for one
 * schema field, optionally aliased, and registers it through the inherited add$ so the base class
 * collects it. Each selector returns this, so calls can be chained. all$ calls every selector in a
 * fixed order, ending with __typename. The constructors that take parents pass them to the base
 * class, and deepCopy$ reuses the single-parent constructor to produce a new projection from this
 * one.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventTypeSummaryResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    /**
     * Starts an empty projection; fields are added only by the selector calls made on it
     * afterwards.
     */
    public EventTypeSummaryResponseProjection() {
    }

    /**
     * Hands the parent projection to the base class; deepCopy$ relies on this constructor, passing
     * the current instance as the parent.
     */
    public EventTypeSummaryResponseProjection(EventTypeSummaryResponseProjection recursiveParent) {
        super(recursiveParent);
    }

    /**
     * Variant that hands a list of parent projections to the base class instead of a single one.
     */
    public EventTypeSummaryResponseProjection(List<EventTypeSummaryResponseProjection> recursiveParents) {
        super(recursiveParents);
    }

    /**
     * Delegates to all$ with a depth of 3.
     */
    public EventTypeSummaryResponseProjection all$() {
        return all$(3);
    }

    /**
     * Calls each no-argument selector in turn, so every field is added with a null alias. A field
     * that needs an alias must be selected through its alias overload instead.
     */
    public EventTypeSummaryResponseProjection all$(int depth) {
        schemaChange();
        freshAnom();
        unchangedSizeAnom();
        jsonSchemaChange();
        deleteTable();
        sizeAnom();
        sizeDiff();
        metricAnom();
        metricComparisonAnom();
        agentAnom();
        customRuleAnom();
        validationAnom();
        distAnom();
        queryRuntimeAnom();
        queryPerformanceAnom();
        dbtModelError();
        dbtTestFailure();
        dbtTestWarning();
        dbtSnapshotError();
        dbtSeedError();
        airflowDagFailure();
        databricksJobFailure();
        adfJobFailure();
        ruleRunFailure();
        comparisonRuleAnom();
        typename();
        return this;
    }

    /**
     * Each no-argument selector in this class delegates to its alias overload with null, which
     * leaves the field unaliased.
     */
    public EventTypeSummaryResponseProjection schemaChange() {
        return schemaChange(null);
    }

    /**
     * The string given to GraphQLResponseField is the literal schema field name. Renaming the
     * method is harmless, but changing the string changes what the server is asked for. A non-null
     * alias becomes the key the value comes back under in the response.
     */
    public EventTypeSummaryResponseProjection schemaChange(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("schemaChange").alias(alias);
        // add$ is the base-class hook that records the field in this projection; without this call
        // the field object would be built and then dropped.
        add$(field);
        // Returning this lets calls chain. For example, new
        // EventTypeSummaryResponseProjection().schemaChange().freshAnom("fresh") selects
        // schemaChange plus freshAnom returned under the key fresh.
        return this;
    }

    public EventTypeSummaryResponseProjection freshAnom() {
        return freshAnom(null);
    }

    public EventTypeSummaryResponseProjection freshAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("freshAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection unchangedSizeAnom() {
        return unchangedSizeAnom(null);
    }

    public EventTypeSummaryResponseProjection unchangedSizeAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("unchangedSizeAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection jsonSchemaChange() {
        return jsonSchemaChange(null);
    }

    public EventTypeSummaryResponseProjection jsonSchemaChange(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("jsonSchemaChange").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection deleteTable() {
        return deleteTable(null);
    }

    public EventTypeSummaryResponseProjection deleteTable(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("deleteTable").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection sizeAnom() {
        return sizeAnom(null);
    }

    public EventTypeSummaryResponseProjection sizeAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("sizeAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection sizeDiff() {
        return sizeDiff(null);
    }

    public EventTypeSummaryResponseProjection sizeDiff(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("sizeDiff").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection metricAnom() {
        return metricAnom(null);
    }

    public EventTypeSummaryResponseProjection metricAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("metricAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection metricComparisonAnom() {
        return metricComparisonAnom(null);
    }

    /**
     * Follows the same pattern as every other alias overload. metricComparisonAnom is its own
     * schema name, separate from metricAnom, so both can be selected together without aliases.
     */
    public EventTypeSummaryResponseProjection metricComparisonAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("metricComparisonAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection agentAnom() {
        return agentAnom(null);
    }

    public EventTypeSummaryResponseProjection agentAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("agentAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection customRuleAnom() {
        return customRuleAnom(null);
    }

    public EventTypeSummaryResponseProjection customRuleAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("customRuleAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection validationAnom() {
        return validationAnom(null);
    }

    public EventTypeSummaryResponseProjection validationAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("validationAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection distAnom() {
        return distAnom(null);
    }

    public EventTypeSummaryResponseProjection distAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("distAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection queryRuntimeAnom() {
        return queryRuntimeAnom(null);
    }

    public EventTypeSummaryResponseProjection queryRuntimeAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("queryRuntimeAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection queryPerformanceAnom() {
        return queryPerformanceAnom(null);
    }

    public EventTypeSummaryResponseProjection queryPerformanceAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("queryPerformanceAnom").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection dbtModelError() {
        return dbtModelError(null);
    }

    /**
     * Like every selector here, this adds the field without a nested projection, so nothing below
     * it is selected.
     */
    public EventTypeSummaryResponseProjection dbtModelError(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtModelError").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection dbtTestFailure() {
        return dbtTestFailure(null);
    }

    public EventTypeSummaryResponseProjection dbtTestFailure(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtTestFailure").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection dbtTestWarning() {
        return dbtTestWarning(null);
    }

    public EventTypeSummaryResponseProjection dbtTestWarning(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtTestWarning").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection dbtSnapshotError() {
        return dbtSnapshotError(null);
    }

    public EventTypeSummaryResponseProjection dbtSnapshotError(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtSnapshotError").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection dbtSeedError() {
        return dbtSeedError(null);
    }

    public EventTypeSummaryResponseProjection dbtSeedError(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtSeedError").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection airflowDagFailure() {
        return airflowDagFailure(null);
    }

    public EventTypeSummaryResponseProjection airflowDagFailure(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("airflowDagFailure").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection databricksJobFailure() {
        return databricksJobFailure(null);
    }

    public EventTypeSummaryResponseProjection databricksJobFailure(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("databricksJobFailure").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection adfJobFailure() {
        return adfJobFailure(null);
    }

    public EventTypeSummaryResponseProjection adfJobFailure(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("adfJobFailure").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection ruleRunFailure() {
        return ruleRunFailure(null);
    }

    public EventTypeSummaryResponseProjection ruleRunFailure(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("ruleRunFailure").alias(alias);
        add$(field);
        return this;
    }

    public EventTypeSummaryResponseProjection comparisonRuleAnom() {
        return comparisonRuleAnom(null);
    }

    public EventTypeSummaryResponseProjection comparisonRuleAnom(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("comparisonRuleAnom").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Requests the GraphQL meta-field __typename, which the server answers with the name of the
     * object's concrete type; it is the last field all$ adds.
     */
    public EventTypeSummaryResponseProjection typename() {
        return typename(null);
    }

    public EventTypeSummaryResponseProjection typename(String alias) {
        // The double underscore is required because GraphQL reserves names starting with __ for
        // introspection, so the method name typename cannot be used as the field string.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Returns a new projection built by passing this one as the recursive parent to the
     * single-parent constructor.
     */
    @Override
    public EventTypeSummaryResponseProjection deepCopy$() {
        return new EventTypeSummaryResponseProjection(this);
    }
}
