/*
 * Carries fourteen nullable Integer values, one named after each AlertType constant and declared
 * in the same order. An instance is filled through its setters, through the positional
 * constructor, or through the nested Builder, whose build() hands its current values to that
 * constructor. toString renders only the non-null fields as a brace-wrapped, comma-separated list
 * of name: value entries in declaration order. Each value in that list is first passed through
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;

public class AlertTypeSummary implements Serializable {

    /**
     * Pinned so Java serialization uses this id rather than one computed from the class shape;
     * adding or removing fields does not change it by itself.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer rather than int so that null can mark a value as absent; toString drops null
     * fields but keeps zero.
     */
    private Integer anomalies;

    private Integer schemaChanges;

    private Integer jsonSchemaChanges;

    private Integer deletedTables;

    private Integer metricAnomalies;

    private Integer agentAnomalies;

    private Integer metricComparisonAnomalies;

    private Integer customRuleAnomalies;

    private Integer performanceAnomalies;

    private Integer dbtErrors;

    private Integer etlErrors;

    private Integer pseudoIntegrationTest;

    private Integer ruleRunExecutionError;

    private Integer merged;

    /**
     * Leaves every field null, to be filled later through the setters.
     */
    public AlertTypeSummary() {
    }

    /**
     * Parameters are positional, all Integer, and in field declaration order, so swapping two
     * arguments still compiles and silently stores values under the wrong names; the Builder's
     * named setters avoid that.
     */
    public AlertTypeSummary(Integer anomalies, Integer schemaChanges, Integer jsonSchemaChanges, Integer deletedTables, Integer metricAnomalies, Integer agentAnomalies, Integer metricComparisonAnomalies, Integer customRuleAnomalies, Integer performanceAnomalies, Integer dbtErrors, Integer etlErrors, Integer pseudoIntegrationTest, Integer ruleRunExecutionError, Integer merged) {
        this.anomalies = anomalies;
        this.schemaChanges = schemaChanges;
        this.jsonSchemaChanges = jsonSchemaChanges;
        this.deletedTables = deletedTables;
        this.metricAnomalies = metricAnomalies;
        this.agentAnomalies = agentAnomalies;
        this.metricComparisonAnomalies = metricComparisonAnomalies;
        this.customRuleAnomalies = customRuleAnomalies;
        this.performanceAnomalies = performanceAnomalies;
        this.dbtErrors = dbtErrors;
        this.etlErrors = etlErrors;
        this.pseudoIntegrationTest = pseudoIntegrationTest;
        this.ruleRunExecutionError = ruleRunExecutionError;
        this.merged = merged;
    }

    /**
     * Returns the stored reference, which may be null; auto-unboxing it into an int then throws
     * NullPointerException. The other getters behave the same way.
     */
    public Integer getAnomalies() {
        return anomalies;
    }

    /**
     * Accepts null, which clears the value and removes the anomalies entry from toString output;
     * the other setters follow the same rule.
     */
    public void setAnomalies(Integer anomalies) {
        this.anomalies = anomalies;
    }

    public Integer getSchemaChanges() {
        return schemaChanges;
    }

    public void setSchemaChanges(Integer schemaChanges) {
        this.schemaChanges = schemaChanges;
    }

    public Integer getJsonSchemaChanges() {
        return jsonSchemaChanges;
    }

    public void setJsonSchemaChanges(Integer jsonSchemaChanges) {
        this.jsonSchemaChanges = jsonSchemaChanges;
    }

    public Integer getDeletedTables() {
        return deletedTables;
    }

    public void setDeletedTables(Integer deletedTables) {
        this.deletedTables = deletedTables;
    }

    public Integer getMetricAnomalies() {
        return metricAnomalies;
    }

    public void setMetricAnomalies(Integer metricAnomalies) {
        this.metricAnomalies = metricAnomalies;
    }

    public Integer getAgentAnomalies() {
        return agentAnomalies;
    }

    public void setAgentAnomalies(Integer agentAnomalies) {
        this.agentAnomalies = agentAnomalies;
    }

    public Integer getMetricComparisonAnomalies() {
        return metricComparisonAnomalies;
    }

    public void setMetricComparisonAnomalies(Integer metricComparisonAnomalies) {
        this.metricComparisonAnomalies = metricComparisonAnomalies;
    }

    public Integer getCustomRuleAnomalies() {
        return customRuleAnomalies;
    }

    public void setCustomRuleAnomalies(Integer customRuleAnomalies) {
        this.customRuleAnomalies = customRuleAnomalies;
    }

    public Integer getPerformanceAnomalies() {
        return performanceAnomalies;
    }

    public void setPerformanceAnomalies(Integer performanceAnomalies) {
        this.performanceAnomalies = performanceAnomalies;
    }

    public Integer getDbtErrors() {
        return dbtErrors;
    }

    public void setDbtErrors(Integer dbtErrors) {
        this.dbtErrors = dbtErrors;
    }

    public Integer getEtlErrors() {
        return etlErrors;
    }

    public void setEtlErrors(Integer etlErrors) {
        this.etlErrors = etlErrors;
    }

    public Integer getPseudoIntegrationTest() {
        return pseudoIntegrationTest;
    }

    public void setPseudoIntegrationTest(Integer pseudoIntegrationTest) {
        this.pseudoIntegrationTest = pseudoIntegrationTest;
    }

    public Integer getRuleRunExecutionError() {
        return ruleRunExecutionError;
    }

    public void setRuleRunExecutionError(Integer ruleRunExecutionError) {
        this.ruleRunExecutionError = ruleRunExecutionError;
    }

    public Integer getMerged() {
        return merged;
    }

    public void setMerged(Integer merged) {
        this.merged = merged;
    }

    /**
     * Overrides Object.toString, so string concatenation and logging of an instance use this brace
     * format.
     */
    @Override
    public String toString() {
        // Prefix and suffix are applied even when no entry is added, and entries are separated by
        // ", " in the order the checks run below.
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");
        // Only null is skipped: a value of 0 still yields an entry. For example, with anomalies =
        // 0, merged = 5 and everything else null, exactly two entries appear, anomalies first and
        // merged last.
        if (anomalies != null) {
            joiner.add("anomalies: " + GraphQLRequestSerializer.getEntry(anomalies));
        }
        if (schemaChanges != null) {
            joiner.add("schemaChanges: " + GraphQLRequestSerializer.getEntry(schemaChanges));
        }
        if (jsonSchemaChanges != null) {
            joiner.add("jsonSchemaChanges: " + GraphQLRequestSerializer.getEntry(jsonSchemaChanges));
        }
        if (deletedTables != null) {
            joiner.add("deletedTables: " + GraphQLRequestSerializer.getEntry(deletedTables));
        }
        if (metricAnomalies != null) {
            joiner.add("metricAnomalies: " + GraphQLRequestSerializer.getEntry(metricAnomalies));
        }
        if (agentAnomalies != null) {
            joiner.add("agentAnomalies: " + GraphQLRequestSerializer.getEntry(agentAnomalies));
        }
        if (metricComparisonAnomalies != null) {
            joiner.add("metricComparisonAnomalies: " + GraphQLRequestSerializer.getEntry(metricComparisonAnomalies));
        }
        if (customRuleAnomalies != null) {
            joiner.add("customRuleAnomalies: " + GraphQLRequestSerializer.getEntry(customRuleAnomalies));
        }
        if (performanceAnomalies != null) {
            joiner.add("performanceAnomalies: " + GraphQLRequestSerializer.getEntry(performanceAnomalies));
        }
        if (dbtErrors != null) {
            joiner.add("dbtErrors: " + GraphQLRequestSerializer.getEntry(dbtErrors));
        }
        if (etlErrors != null) {
            joiner.add("etlErrors: " + GraphQLRequestSerializer.getEntry(etlErrors));
        }
        if (pseudoIntegrationTest != null) {
            joiner.add("pseudoIntegrationTest: " + GraphQLRequestSerializer.getEntry(pseudoIntegrationTest));
        }
        if (ruleRunExecutionError != null) {
            joiner.add("ruleRunExecutionError: " + GraphQLRequestSerializer.getEntry(ruleRunExecutionError));
        }
        // merged is checked last, so whenever it is non-null it is the final entry before the
        // closing brace.
        if (merged != null) {
            joiner.add("merged: " + GraphQLRequestSerializer.getEntry(merged));
        }
        // With no entries this returns "{  }", the prefix "{ " followed directly by the suffix "
        // }".
        return joiner.toString();
    }

    /**
     * Each call returns a fresh Builder with every field null, so builders never share values.
     */
    public static AlertTypeSummary.Builder builder() {
        return new AlertTypeSummary.Builder();
    }

    /**
     * Mirrors the fourteen fields of the outer class; each setter stores its argument and returns
     * this so calls chain, and calling a setter again overwrites the earlier value.
     */
    public static class Builder {

        /**
         * Stays null unless set, and build() passes null straight through, so unset builder fields
         * become unset fields in the result.
         */
        private Integer anomalies;

        private Integer schemaChanges;

        private Integer jsonSchemaChanges;

        private Integer deletedTables;

        private Integer metricAnomalies;

        private Integer agentAnomalies;

        private Integer metricComparisonAnomalies;

        private Integer customRuleAnomalies;

        private Integer performanceAnomalies;

        private Integer dbtErrors;

        private Integer etlErrors;

        private Integer pseudoIntegrationTest;

        private Integer ruleRunExecutionError;

        private Integer merged;

        /**
         * Null is accepted and simply leaves anomalies unset in the built object.
         */
        public Builder setAnomalies(Integer anomalies) {
            this.anomalies = anomalies;
            return this;
        }

        public Builder setSchemaChanges(Integer schemaChanges) {
            this.schemaChanges = schemaChanges;
            return this;
        }

        public Builder setJsonSchemaChanges(Integer jsonSchemaChanges) {
            this.jsonSchemaChanges = jsonSchemaChanges;
            return this;
        }

        public Builder setDeletedTables(Integer deletedTables) {
            this.deletedTables = deletedTables;
            return this;
        }

        public Builder setMetricAnomalies(Integer metricAnomalies) {
            this.metricAnomalies = metricAnomalies;
            return this;
        }

        public Builder setAgentAnomalies(Integer agentAnomalies) {
            this.agentAnomalies = agentAnomalies;
            return this;
        }

        public Builder setMetricComparisonAnomalies(Integer metricComparisonAnomalies) {
            this.metricComparisonAnomalies = metricComparisonAnomalies;
            return this;
        }

        public Builder setCustomRuleAnomalies(Integer customRuleAnomalies) {
            this.customRuleAnomalies = customRuleAnomalies;
            return this;
        }

        public Builder setPerformanceAnomalies(Integer performanceAnomalies) {
            this.performanceAnomalies = performanceAnomalies;
            return this;
        }

        public Builder setDbtErrors(Integer dbtErrors) {
            this.dbtErrors = dbtErrors;
            return this;
        }

        public Builder setEtlErrors(Integer etlErrors) {
            this.etlErrors = etlErrors;
            return this;
        }

        public Builder setPseudoIntegrationTest(Integer pseudoIntegrationTest) {
            this.pseudoIntegrationTest = pseudoIntegrationTest;
            return this;
        }

        public Builder setRuleRunExecutionError(Integer ruleRunExecutionError) {
            this.ruleRunExecutionError = ruleRunExecutionError;
            return this;
        }

        public Builder setMerged(Integer merged) {
            this.merged = merged;
            return this;
        }

        /**
         * Passes the current values positionally to the fourteen-argument constructor. The builder
         * remains usable afterwards, and since Integer is immutable, later setter calls on it do
         * not alter an object already built. Calling build() twice yields two distinct instances
         * with equal values.
         */
        public AlertTypeSummary build() {
            return new AlertTypeSummary(anomalies, schemaChanges, jsonSchemaChanges, deletedTables, metricAnomalies, agentAnomalies, metricComparisonAnomalies, customRuleAnomalies, performanceAnomalies, dbtErrors, etlErrors, pseudoIntegrationTest, ruleRunExecutionError, merged);
        }

    }

}
