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
 * Request for the createOrUpdateValidation mutation. Setters only store values. Nothing checks
 * that alertCondition, dataSource, description, dwId and scheduleConfig are given, or that one of
 * connectionId and customRuleUuid is set.
 */
public class CreateOrUpdateValidationMutationRequest implements GraphQLOperationRequest {
    
    public static final String OPERATION_NAME = "createOrUpdateValidation";
    
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

	/**
	 * Null until given; getAlias then falls back to OPERATION_NAME.
	 */
	private String alias;
	/**
	 * LinkedHashMap keeps first-insertion order, so the serialized input follows setter order. A
	 * repeated call replaces the value without moving the key.
	 */
	private final Map<String, Object> input = new LinkedHashMap<String, Object>();
	/**
	 * Nothing in this class adds names here, so the set stays empty unless a caller fills it
	 * through the getter.
	 */
	private final Set<String> useObjectMapperForInputSerialization = new HashSet<String>();

	
    public CreateOrUpdateValidationMutationRequest() {}
    
    public CreateOrUpdateValidationMutationRequest(String alias) {
        this.alias = alias;
    }
    
    

    /**
      * A condition specifying the conditions for alerting when field format/statistic exceed the threshold in accordance with the count
      */
    public void setAlertCondition(FilterGroupInput alertCondition) {
        // Passing null still creates the key with a null value; never calling the setter leaves
        // the key absent.
        this.input.put("alertCondition", alertCondition);
    }

    
    /**
      * The UUID of an active monitor/validator connection: must be specified if no value is supplied for `customRuleUuid`
      */
    public void setConnectionId(String connectionId) {
        // The either-or rule with customRuleUuid is not enforced here; both or neither may be set.
        this.input.put("connectionId", connectionId);
    }

    
    /**
      * Unique ID of a custom rule definition: must be specified if no value is supplied for `connectionId`
      */
    public void setCustomRuleUuid(String customRuleUuid) {
        this.input.put("customRuleUuid", customRuleUuid);
    }

    
    /**
      * Field referencing user-defined data quality dimensions
      */
    public void setDataQualityDimension(String dataQualityDimension) {
        this.input.put("dataQualityDimension", dataQualityDimension);
    }

    
    /**
      * The data source determining which table and fields rule will execute on
      */
    public void setDataSource(DataSourceUnionInput dataSource) {
        this.input.put("dataSource", dataSource);
    }

    
    /**
      * Description of UI validation rule
      */
    public void setDescription(String description) {
        this.input.put("description", description);
    }

    
    /**
      * Whether to simulate a run of the validation
      */
    public void setDryRun(Boolean dryRun) {
        // No default here; only the builder starts dryRun at false.
        this.input.put("dryRun", dryRun);
    }

    
    /**
      * UUID of active warehouse
      */
    public void setDwId(String dwId) {
        this.input.put("dwId", dwId);
    }

    
    /**
      * If event_rollup_until_changed is not set to true, how many consecutive failure events to incur before triggering an alert
      */
    public void setEventRollupCount(Integer eventRollupCount) {
        // Per its description, only used when eventRollupUntilChanged is not true. Both can be set
        // here, and zero or negative counts pass through unchecked.
        this.input.put("eventRollupCount", eventRollupCount);
    }

    
    /**
      * Whether or not to group failure events (if two consecutive failure events have matching property values, an alert will not be sent out for the latter)
      */
    public void setEventRollupUntilChanged(Boolean eventRollupUntilChanged) {
        this.input.put("eventRollupUntilChanged", eventRollupUntilChanged);
    }

    
    /**
      * Alerts when this rule fails to run
      */
    public void setFailureAudiences(List<String> failureAudiences) {
        this.input.put("failureAudiences", failureAudiences);
    }

    
    /**
      * If the validation is running on a fixed schedule, defines the period of time in between the validation occurrences
      */
    public void setIntervalMinutes(Integer intervalMinutes) {
        // Stored as given; a null, zero or negative interval is not rejected here.
        this.input.put("intervalMinutes", intervalMinutes);
    }

    
    /**
      * Labels to categorize rule
      */
    public void setLabels(List<String> labels) {
        this.input.put("labels", labels);
    }

    
    /**
      * Placeholder field to record notes about monitor change in case of resource contention.
      */
    public void setNotes(String notes) {
        this.input.put("notes", notes);
    }

    
    /**
      * If a message should be sent on rule failure (i.e. fails to run)
      */
    public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
        this.input.put("notifyRuleRunFailure", notifyRuleRunFailure);
    }

    
    /**
      * Priority of the validation rule
      */
    public void setPriority(String priority) {
        this.input.put("priority", priority);
    }

    
    /**
      * If the validation is running on a fixed schedule, defines the schedule
      */
    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        this.input.put("scheduleConfig", scheduleConfig);
    }

    
    /**
      * "Severity", if a custom, user-defined field
      */
    public void setSeverity(String severity) {
        this.input.put("severity", severity);
    }

    
    /**
      * ISO Timestamp when the rule will start running
      */
    public void setStartTime(String startTime) {
        // Stored as a plain string; it is not parsed or checked as an ISO timestamp here.
        this.input.put("startTime", startTime);
    }

    
    /**
      * Tags to categorize and label the resource
      */
    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    
    /**
      * Max number of seconds allowed for the rule to fully execute
      */
    public void setTimeout(Integer timeout) {
        // Seconds, stored unchecked; zero or negative values pass through.
        this.input.put("timeout", timeout);
    }

    
    /**
      * Name of the timezone, in reference to cron schedule
      */
    public void setTimezone(String timezone) {
        // The name is not checked against known time zones here.
        this.input.put("timezone", timezone);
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
        // Only null falls back to the operation name; an empty alias is returned as it is.
        return this.alias != null ? this.alias : OPERATION_NAME;
    }

	@Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so changes made through it alter this request.
        return this.input;
    }

	@Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return this.useObjectMapperForInputSerialization;
    }

	@Override
    public String toString() {
        // Prints only the input values, without alias or operation name.
        return Objects.toString(this.input);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Lists and input objects are held by reference until build. build reads the fields at that
     * moment, so one builder can produce several requests.
     */
    public static class Builder {
        
        private String $alias;
        
        private FilterGroupInput alertCondition;
        private String connectionId;
        private String customRuleUuid;
        private String dataQualityDimension;
        private DataSourceUnionInput dataSource;
        private String description;
        /**
         * build sends false unless setDryRun is called; passing null sends null.
         */
        private Boolean dryRun = false;
        private String dwId;
        private Integer eventRollupCount;
        private Boolean eventRollupUntilChanged;
        private List<String> failureAudiences;
        private Integer intervalMinutes;
        private List<String> labels;
        /**
         * build sends an empty string for notes unless it is overridden.
         */
        private String notes = "";
        private Boolean notifyRuleRunFailure;
        private String priority;
        private ScheduleConfigInput scheduleConfig;
        /**
         * build sends an empty string for severity unless it is overridden.
         */
        private String severity = "";
        private String startTime;
        private List<TagKeyValuePairInput> tags;
        private Integer timeout;
        private String timezone;

        
        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }
        
        public Builder setAlertCondition(FilterGroupInput alertCondition) {
            this.alertCondition = alertCondition;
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

        public Builder setDataSource(DataSourceUnionInput dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDryRun(Boolean dryRun) {
            this.dryRun = dryRun;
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
         * All twenty-two setters are called, so every key is present in the input, null or not, in
         * this alphabetical order.
         */
        public CreateOrUpdateValidationMutationRequest build() {
            // A null $alias keeps the default alias, the operation name.
            CreateOrUpdateValidationMutationRequest obj = new CreateOrUpdateValidationMutationRequest(this.$alias);
            
            obj.setAlertCondition(this.alertCondition);
            obj.setConnectionId(this.connectionId);
            obj.setCustomRuleUuid(this.customRuleUuid);
            obj.setDataQualityDimension(this.dataQualityDimension);
            obj.setDataSource(this.dataSource);
            obj.setDescription(this.description);
            obj.setDryRun(this.dryRun);
            obj.setDwId(this.dwId);
            obj.setEventRollupCount(this.eventRollupCount);
            obj.setEventRollupUntilChanged(this.eventRollupUntilChanged);
            obj.setFailureAudiences(this.failureAudiences);
            obj.setIntervalMinutes(this.intervalMinutes);
            obj.setLabels(this.labels);
            obj.setNotes(this.notes);
            obj.setNotifyRuleRunFailure(this.notifyRuleRunFailure);
            obj.setPriority(this.priority);
            obj.setScheduleConfig(this.scheduleConfig);
            obj.setSeverity(this.severity);
            obj.setStartTime(this.startTime);
            obj.setTags(this.tags);
            obj.setTimeout(this.timeout);
            obj.setTimezone(this.timezone);

			return obj;
        }
    }
}
