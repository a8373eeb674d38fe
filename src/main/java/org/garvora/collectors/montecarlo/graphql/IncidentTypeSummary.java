/*
 * Holds fourteen nullable Integer counts that make up an incident type summary object in a GraphQL
 * response, and can write them back out in GraphQL object syntax. An instance can start empty and
 * be filled through setters, be filled at once through the fourteen-argument constructor, or be
 * assembled through the nested Builder, whose build call forwards to that constructor. toString
 * skips every null count, so a count that was never set and one the server left out look the same
 * in the output. No count is checked or defaulted: null stays null and any Integer value,
 * including a negative one, is stored as given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class IncidentTypeSummary implements Serializable {
    /**
     * Fixed version id so that serialized instances stay readable after field changes that Java
     * serialization treats as compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each count is a boxed Integer rather than an int so that null can stand for an absent value,
     * and toString relies on that to drop the entry.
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
     * Leaves every count null, for callers that fill the object through setters afterwards.
     */
    public IncidentTypeSummary() {
    }

    /**
     * Arguments are positional and all Integer, so swapping two of them still compiles but stores
     * counts under the wrong fields; Builder.build depends on this exact order.
     */
    public IncidentTypeSummary(Integer anomalies, Integer schemaChanges, Integer jsonSchemaChanges, Integer deletedTables, Integer metricAnomalies, Integer agentAnomalies, Integer metricComparisonAnomalies, Integer customRuleAnomalies, Integer performanceAnomalies, Integer dbtErrors, Integer etlErrors, Integer pseudoIntegrationTest, Integer ruleRunExecutionError, Integer merged) {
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

    public Integer getAnomalies() {
        return anomalies;
    }

    /**
     * Setters store the value as given, and setting null removes that field from the toString
     * output.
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

    @Override
    public String toString() {
        // The prefix and suffix supply GraphQL object braces, and the joiner still emits them when
        // nothing is added, so an all-null summary prints as "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each non-null count becomes one "name: value" pair in field order, with getEntry writing
        // an Integer as its plain digits; with anomalies 3, merged 1 and the rest null the result
        // is "{ anomalies: 3, merged: 1 }".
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
        if (merged != null) {
            joiner.add("merged: " + GraphQLRequestSerializer.getEntry(merged));
        }
        return joiner.toString();
    }

    /**
     * Returns a new, empty Builder on every call, so separate callers never share staged values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable staging area for the same fourteen counts; every setter returns this builder so
     * calls chain, and a later call for the same field overwrites the earlier value.
     */
    public static class Builder {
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
         * Creates a new summary from the builder's current values each time it is called, so one
         * builder can produce several instances; any field never set arrives as null.
         */
        public IncidentTypeSummary build(){
            return new IncidentTypeSummary(anomalies, schemaChanges, jsonSchemaChanges, deletedTables, metricAnomalies, agentAnomalies, metricComparisonAnomalies, customRuleAnomalies, performanceAnomalies, dbtErrors, etlErrors, pseudoIntegrationTest, ruleRunExecutionError, merged);
        }
    }


}
