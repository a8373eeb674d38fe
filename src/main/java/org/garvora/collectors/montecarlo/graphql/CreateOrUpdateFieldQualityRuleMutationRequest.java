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
 * Parametrized GraphQL request to execute a field quality rule mutation.
 * Use "builder()" method to fill the request object with field values.
 * All parameters of the enclosed "builder" object represent input parameters
 * of the "createOrUpdateFieldQualityRule" mutation.
 * All parameters are optional.
 */
public class CreateOrUpdateFieldQualityRuleMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateFieldQualityRule";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
    private String alias;
    /**
     * Insertion order is kept, so arguments come out in the order their setters were first called,
     * and build() always uses one fixed order. Calling a setter again replaces the value but keeps
     * the key's first position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and nothing in this class adds to it. The getter returns this same set, so
     * names a caller adds there apply to this request.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateFieldQualityRuleMutationRequest() {
    }

    public CreateOrUpdateFieldQualityRuleMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Parameters of custom rule comparisons, use only [] when creating a Metric Rule for reporting purposes
     */
    public void setComparisons(List<CustomRuleComparisonInput> comparisons) {
        // Putting null still creates the key, so a value set earlier is cleared to null rather
        // than removed. The list is stored as given, not copied, so later changes to it show up in
        // the request.
        input.put("comparisons", comparisons);
    }
    public void setConnectionId(String connectionId) {
        input.put("connectionId", connectionId);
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
     * Select fields to collect metric from
     */
    public void setFieldNames(List<String> fieldNames) {
        input.put("fieldNames", fieldNames);
    }
    /**
     * Optional SQL filter expressions to apply to queries executed by the rule
     */
    public void setFilters(List<FieldMetricFilterInput> filters) {
        input.put("filters", filters);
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
     * Name of metric to collect
     */
    public void setMetricType(FieldMetricType metricType) {
        input.put("metricType", metricType);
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
     * Priority of the rule, only used for notification enrichment
     */
    public void setPriority(String priority) {
        input.put("priority", priority);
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
    public void setTableMcons(List<String> tableMcons) {
        input.put("tableMcons", tableMcons);
    }
    /**
     * Key/value tags for the rule
     */
    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags", tags);
    }
    /**
     * Sets a maximum number of seconds before the rule times out
     */
    public void setTimeout(Integer timeout) {
        input.put("timeout", timeout);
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
        // With no alias, the operation name is used as the alias, e.g.
        // "createOrUpdateFieldQualityRule".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so changes a caller makes to it change this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the argument map, not the alias or the operation type.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;
        private List<CustomRuleComparisonInput> comparisons;
        private String connectionId;
        private String customRuleUuid;
        private String dataQualityDimension;
        private String description;
        private String dwId;
        private Integer eventRollupCount;
        private Boolean eventRollupUntilChanged;
        private List<String> failureAudiences;
        private List<String> fieldNames;
        private List<FieldMetricFilterInput> filters;
        private Integer intervalMinutes;
        private List<String> labels;
        private FieldMetricType metricType;
        /**
         * Defaults to the empty string, so a request from the builder carries a non-null notes
         * value unless setNotes(null) is called. A request made with a constructor has no notes
         * key until its setter runs.
         */
        private String notes = "";
        private Boolean notifyRuleRunFailure;
        private String priority;
        private ScheduleConfigInput scheduleConfig;
        /**
         * Same default as notes: a built request has a non-null severity unless it is set to null
         * explicitly.
         */
        private String severity = "";
        private String startTime;
        private List<String> tableMcons;
        private List<TagKeyValuePairInput> tags;
        private Integer timeout;
        private String timezone;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }
        public Builder setComparisons(List<CustomRuleComparisonInput> comparisons) {
            this.comparisons = comparisons;
            return this;
        }
        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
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
        public Builder setFieldNames(List<String> fieldNames) {
            this.fieldNames = fieldNames;
            return this;
        }
        public Builder setFilters(List<FieldMetricFilterInput> filters) {
            this.filters = filters;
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
        public Builder setMetricType(FieldMetricType metricType) {
            this.metricType = metricType;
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
        public Builder setPriority(String priority) {
            this.priority = priority;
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
        public Builder setTableMcons(List<String> tableMcons) {
            this.tableMcons = tableMcons;
            return this;
        }
        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }
        public Builder setTimeout(Integer timeout) {
            this.timeout = timeout;
            return this;
        }
        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        /**
         * Every setter is called, so the map always holds all 24 keys. Fields never set on the
         * builder map to null, except notes and severity. The alias goes to the constructor and
         * may be null.
         */
        public CreateOrUpdateFieldQualityRuleMutationRequest build() {
            CreateOrUpdateFieldQualityRuleMutationRequest obj = new CreateOrUpdateFieldQualityRuleMutationRequest($alias);
            obj.setComparisons(comparisons);
            obj.setConnectionId(connectionId);
            obj.setCustomRuleUuid(customRuleUuid);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setDescription(description);
            obj.setDwId(dwId);
            obj.setEventRollupCount(eventRollupCount);
            obj.setEventRollupUntilChanged(eventRollupUntilChanged);
            obj.setFailureAudiences(failureAudiences);
            obj.setFieldNames(fieldNames);
            obj.setFilters(filters);
            obj.setIntervalMinutes(intervalMinutes);
            obj.setLabels(labels);
            obj.setMetricType(metricType);
            obj.setNotes(notes);
            obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
            obj.setPriority(priority);
            obj.setScheduleConfig(scheduleConfig);
            obj.setSeverity(severity);
            obj.setStartTime(startTime);
            obj.setTableMcons(tableMcons);
            obj.setTags(tags);
            obj.setTimeout(timeout);
            obj.setTimezone(timezone);
            return obj;
        }

    }

}
