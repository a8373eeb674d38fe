package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Parametrized GraphQL request to execute a freshness custom rule mutation.
 * Use "builder()" method to fill the request object with field values.
 * All parameters of the enclosed "builder" object represent input parameters
 * of the "createOrUpdateFreshnessCustomRule" mutation.
 * All parameters are optional.
 */
public class CreateOrUpdateFreshnessCustomRuleMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateFreshnessCustomRule";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
    private String alias;
    /**
     * Keeps insertion order, and build() calls the setters in one fixed order, so the argument
     * order is the same for every built request. Setting a key again replaces its value in its
     * original position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Empty from construction, and no method here adds to it. The getter exposes this same set for
     * callers to fill.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateFreshnessCustomRuleMutationRequest() {
    }

    public CreateOrUpdateFreshnessCustomRuleMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Parameters of custom rule, use only [] when creating a Metric Rule for reporting purposes
     */
    public void setComparisons(List<CustomRuleComparisonInput> comparisons) {
        // A null argument still stores the key with a null value. The list reference is kept, so
        // edits to the caller's list after this call are visible in the request.
        input.put("comparisons", comparisons);
    }
    /**
     * The UUID of an existing rule, if provided will update that rule
     */
    public void setCustomRuleUuid(String customRuleUuid) {
        input.put("customRuleUuid", customRuleUuid);
    }
    /**
     * A category describing the dimension this rule is associated with
     */
    public void setDataQualityDimension(String dataQualityDimension) {
        input.put("dataQualityDimension", dataQualityDimension);
    }
    /**
     * A description for the rule
     */
    public void setDescription(String description) {
        input.put("description", description);
    }
    /**
     * The UUID of the warehouse to execute rule against
     */
    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }
    /**
     * Indicates the number of collateral alerts that will be coalesced into one primary alert
     */
    public void setEventRollupCount(Integer eventRollupCount) {
        input.put("eventRollupCount", eventRollupCount);
    }
    /**
     * Indicates whether an alert with same severity & title should be coalesced into one primary alert until a different status occurs
     */
    public void setEventRollupUntilChanged(Boolean eventRollupUntilChanged) {
        input.put("eventRollupUntilChanged", eventRollupUntilChanged);
    }
    public void setFailureAudiences(List<String> failureAudiences) {
        input.put("failureAudiences", failureAudiences);
    }
    /**
     * Sets how often the rule is run to run every x 'minutes'
     */
    public void setIntervalMinutes(Integer intervalMinutes) {
        input.put("intervalMinutes", intervalMinutes);
    }
    /**
     * A set of labels for the rule
     */
    public void setLabels(List<String> labels) {
        input.put("labels", labels);
    }
    /**
     * Rich text notes to add to the rule
     */
    public void setNotes(String notes) {
        input.put("notes", notes);
    }
    public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
        input.put("notifyRuleRunFailure", notifyRuleRunFailure);
    }
    /**
     * Pause rule in specified current state
     */
    public void setPause(Boolean pause) {
        input.put("pause", pause);
    }
    /**
     * Priority of the rule, only used for notification enrichment
     */
    public void setPriority(String priority) {
        input.put("priority", priority);
    }
    /**
     * Alternative option to promote MC detection over similar MC rule
     */
    public void setReplacesOotb(Boolean replacesOotb) {
        input.put("replacesOotb", replacesOotb);
    }
    /**
     * Schedule how often rule runs every x number of hours, days, weeks
     */
    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        input.put("scheduleConfig", scheduleConfig);
    }
    /**
     * Assign severity to rule, to be included in intergration notifications
     */
    public void setSeverity(String severity) {
        input.put("severity", severity);
    }
    /**
     * Date string to define a start time in ISO 8601 format
     */
    public void setStartTime(String startTime) {
        input.put("startTime", startTime);
    }
    /**
     * Key/value tags for the rule
     */
    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags", tags);
    }
    /**
     * Sets the timezone for the run start time
     */
    public void setTimezone(String timezone) {
        input.put("timezone", timezone);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        // Falls back to the operation name when no alias was given, e.g.
        // "createOrUpdateFreshnessCustomRule".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // The live map is returned, not a copy.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Only the argument map is printed; the alias and operation type are left out.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is validated, so each build() call yields a fresh request even when required values
     * such as comparisons are missing.
     */
    public static class Builder {

        private String $alias;
        private List<CustomRuleComparisonInput> comparisons;
        private String customRuleUuid;
        private String dataQualityDimension;
        private String description;
        private String dwId;
        private Integer eventRollupCount;
        private Boolean eventRollupUntilChanged;
        private List<String> failureAudiences;
        private Integer intervalMinutes;
        private List<String> labels;
        /**
         * Defaults to the empty string, so a built request sends a non-null notes value unless
         * setNotes(null) is called. Direct use of the request has no such default.
         */
        private String notes = "";
        private Boolean notifyRuleRunFailure;
        private Boolean pause;
        private String priority;
        private Boolean replacesOotb;
        private ScheduleConfigInput scheduleConfig;
        /**
         * Like notes, this is non-null after build() unless explicitly set to null. pause and
         * replacesOotb have no default and stay null.
         */
        private String severity = "";
        private String startTime;
        private List<TagKeyValuePairInput> tags;
        private String timezone;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }
        public Builder setComparisons(List<CustomRuleComparisonInput> comparisons) {
            this.comparisons = comparisons;
            return this;
        }
        public Builder setCustomRuleUuid(String customRuleUuid) {
            this.customRuleUuid = customRuleUuid;
            return this;
        }
        public Builder setDataQualityDimension(String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }
        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }
        public Builder setEventRollupCount(Integer eventRollupCount) {
            this.eventRollupCount = eventRollupCount;
            return this;
        }
        public Builder setEventRollupUntilChanged(Boolean eventRollupUntilChanged) {
            this.eventRollupUntilChanged = eventRollupUntilChanged;
            return this;
        }
        public Builder setFailureAudiences(List<String> failureAudiences) {
            this.failureAudiences = failureAudiences;
            return this;
        }
        public Builder setIntervalMinutes(Integer intervalMinutes) {
            this.intervalMinutes = intervalMinutes;
            return this;
        }
        public Builder setLabels(List<String> labels) {
            this.labels = labels;
            return this;
        }
        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }
        public Builder setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
            this.notifyRuleRunFailure = notifyRuleRunFailure;
            return this;
        }
        public Builder setPause(Boolean pause) {
            this.pause = pause;
            return this;
        }
        public Builder setPriority(String priority) {
            this.priority = priority;
            return this;
        }
        public Builder setReplacesOotb(Boolean replacesOotb) {
            this.replacesOotb = replacesOotb;
            return this;
        }
        public Builder setScheduleConfig(ScheduleConfigInput scheduleConfig) {
            this.scheduleConfig = scheduleConfig;
            return this;
        }
        public Builder setSeverity(String severity) {
            this.severity = severity;
            return this;
        }
        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }
        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }
        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        /**
         * All 20 setters run, so every key is present afterwards, with null for each unset field
         * except notes and severity.
         */
        public CreateOrUpdateFreshnessCustomRuleMutationRequest build() {
            CreateOrUpdateFreshnessCustomRuleMutationRequest obj = new CreateOrUpdateFreshnessCustomRuleMutationRequest($alias);
            obj.setComparisons(comparisons);
            obj.setCustomRuleUuid(customRuleUuid);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setDescription(description);
            obj.setDwId(dwId);
            obj.setEventRollupCount(eventRollupCount);
            obj.setEventRollupUntilChanged(eventRollupUntilChanged);
            obj.setFailureAudiences(failureAudiences);
            obj.setIntervalMinutes(intervalMinutes);
            obj.setLabels(labels);
            obj.setNotes(notes);
            obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
            obj.setPause(pause);
            obj.setPriority(priority);
            obj.setReplacesOotb(replacesOotb);
            obj.setScheduleConfig(scheduleConfig);
            obj.setSeverity(severity);
            obj.setStartTime(startTime);
            obj.setTags(tags);
            obj.setTimezone(timezone);
            return obj;
        }

    }

}
