/*
 * Carries the values of a job routing rule as a GraphQL input object. It can be filled through a
 * no-argument constructor and setters, through an all-arguments constructor, or through a nested
 * Builder whose build passes its six collected values to that constructor. toString renders the
 * object as a GraphQL input literal through the codegen serializer, which is how it is embedded in
 * a request. Fields left null are left out of that text.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class JobRoutingRuleSpec implements Serializable {

    private static final long serialVersionUID = 1L;

    public JobRoutingRuleSpec() {
    }

    /**
     * Stores each argument as given, lists included by reference, so later changes to a passed
     * list show through the getters.
     */
    public JobRoutingRuleSpec(String originalRuleUuid, Audience audience, List<String> jobAnomalyTypes, List<String> jobSubTypes, String jobAssetRules, String description) {
        this.originalRuleUuid = originalRuleUuid;
        this.audience = audience;
        this.jobAnomalyTypes = jobAnomalyTypes;
        this.jobSubTypes = jobSubTypes;
        this.jobAssetRules = jobAssetRules;
        this.description = description;
    }

    private @NonNull String originalRuleUuid;
    private Audience audience;
    private @NonNull List<String> jobAnomalyTypes;
    private @NonNull List<String> jobSubTypes;
    private String jobAssetRules;
    private @NonNull String description;

    public String getOriginalRuleUuid() {
        return originalRuleUuid;
    }

    public void setOriginalRuleUuid(String originalRuleUuid) {
        this.originalRuleUuid = originalRuleUuid;
    }

    public Audience getAudience() {
        return audience;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public List<String> getJobAnomalyTypes() {
        return jobAnomalyTypes;
    }

    public void setJobAnomalyTypes(List<String> jobAnomalyTypes) {
        this.jobAnomalyTypes = jobAnomalyTypes;
    }

    public List<String> getJobSubTypes() {
        return jobSubTypes;
    }

    public void setJobSubTypes(List<String> jobSubTypes) {
        this.jobSubTypes = jobSubTypes;
    }

    public String getJobAssetRules() {
        return jobAssetRules;
    }

    public void setJobAssetRules(String jobAssetRules) {
        this.jobAssetRules = jobAssetRules;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Each part is "name: value", with the value taken from GraphQLRequestSerializer.getEntry,
        // and the parts are joined by ", " inside "{ " and " }". With only description set to d,
        // the result is "{ description: " plus the serialized d plus " }". With every field null
        // the joiner is empty and returns "{  }".
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        // The null checks keep an unset field out of the literal instead of having it appear with
        // a null value.
        if (originalRuleUuid != null) sj.add("originalRuleUuid: " + GraphQLRequestSerializer.getEntry(originalRuleUuid));
        if (audience != null) sj.add("audience: " + GraphQLRequestSerializer.getEntry(audience));
        if (jobAnomalyTypes != null) sj.add("jobAnomalyTypes: " + GraphQLRequestSerializer.getEntry(jobAnomalyTypes));
        if (jobSubTypes != null) sj.add("jobSubTypes: " + GraphQLRequestSerializer.getEntry(jobSubTypes));
        if (jobAssetRules != null) sj.add("jobAssetRules: " + GraphQLRequestSerializer.getEntry(jobAssetRules));
        if (description != null) sj.add("description: " + GraphQLRequestSerializer.getEntry(description));
        return sj.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable collector for the six values; every setter returns the builder for chaining, and any
     * value never set reaches the object as null.
     */
    public static class Builder {

        private String originalRuleUuid;
        private Audience audience;
        private List<String> jobAnomalyTypes;
        private List<String> jobSubTypes;
        private String jobAssetRules;
        private String description;

        public Builder setOriginalRuleUuid(String originalRuleUuid) {
            this.originalRuleUuid = originalRuleUuid;
            return this;
        }

        public Builder setAudience(Audience audience) {
            this.audience = audience;
            return this;
        }

        public Builder setJobAnomalyTypes(List<String> jobAnomalyTypes) {
            this.jobAnomalyTypes = jobAnomalyTypes;
            return this;
        }

        public Builder setJobSubTypes(List<String> jobSubTypes) {
            this.jobSubTypes = jobSubTypes;
            return this;
        }

        public Builder setJobAssetRules(String jobAssetRules) {
            this.jobAssetRules = jobAssetRules;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several specs; the lists are shared, not copied.
         */
        public JobRoutingRuleSpec build() {
            return new JobRoutingRuleSpec(
                    originalRuleUuid, audience, jobAnomalyTypes, jobSubTypes, jobAssetRules, description);
        }
    }

}
