/*
 * Carries the result of updating a list of table monitoring rules: the resulting rules and a job
 * id, both nullable. It is filled through the constructor, the setters or the nested Builder, and
 * toString gives GraphQL-style text via GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/** 
* The output object for an update of a list of `MonitoredTableRuleObject`s.
*/
public class MonitoredTableRuleListUpdateOutput implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 
    * List of monitored table rules
    */
    private List<MonitoredTableRuleObject> rules;

    private String jobId;

    public MonitoredTableRuleListUpdateOutput() {
        // empty constructor
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getRules.
     */
    public MonitoredTableRuleListUpdateOutput(List<MonitoredTableRuleObject> rules, String jobId) {
        this.rules = rules;
        this.jobId = jobId;
    }

    /** 
    * List of monitored table rules
    */
    public List<MonitoredTableRuleObject> getRules() {
        return rules;
    }

    /** 
    * List of monitored table rules
    */
    public void setRules(List<MonitoredTableRuleObject> rules) {
        this.rules = rules;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    @Override
    public String toString() {
        // Both fields are optional here. When both are null, no entry is added and StringJoiner
        // returns only its prefix and suffix, giving "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (rules != null) {
            joiner.add("rules: " + GraphQLRequestSerializer.getEntry(rules));
        }
        if (jobId != null) {
            joiner.add("jobId: " + GraphQLRequestSerializer.getEntry(jobId));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private List<MonitoredTableRuleObject> rules;
        private String jobId;

        /** 
        * @param rules List of monitored table rules
        */
        public Builder setRules(List<MonitoredTableRuleObject> rules) {
            this.rules = rules;
            return this;
        }

        public Builder setJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        /**
         * Build passes on the same list reference the builder holds, so two objects built from one
         * builder share one list.
         */
        public MonitoredTableRuleListUpdateOutput build() {
            return new MonitoredTableRuleListUpdateOutput(
                rules,
                jobId
            );
        }
    }

}
