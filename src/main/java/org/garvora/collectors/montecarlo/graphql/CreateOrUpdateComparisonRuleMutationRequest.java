/*
 * Holds the arguments of one createOrUpdateComparisonRule mutation as a name-to-value map and
 * exposes them through the GraphQLOperationRequest interface, together with a fixed operation
 * name, the MUTATION type and an optional alias. Callers fill the map either through the void
 * setters or through the nested Builder. The Builder keeps twenty-two values in its own fields
 * until build() creates the request and passes each value in through the matching setter. Whatever
 * the map holds at the time it is read is what the request exposes as its arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CreateOrUpdateComparisonRuleMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateComparisonRule";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * Insertion order is kept, so argument order follows the first setter call for each name.
     * Setting the same name again replaces the value in its old position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and nothing in this class fills it; the getter returns this same set, so a
     * caller can add argument names.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateComparisonRuleMutationRequest() {
    }

    /**
     * A null alias is allowed; getAlias then falls back to the operation name.
     */
    public CreateOrUpdateComparisonRuleMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores its value under its argument name even when the value is null, so the key
     * is present with a null value. Lists are stored as given, not copied, so later changes to the
     * list show up in the request.
     */
    public void setComparisons(List<CustomRuleComparisonInput> comparisons) {
        input.put("comparisons", comparisons);
    }

    public void setCustomRuleUuid(String customRuleUuid) {
        input.put("customRuleUuid", customRuleUuid);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        input.put("dataQualityDimension", dataQualityDimension);
    }

    public void setDescription(String description) {
        input.put("description", description);
    }

    public void setDryRun(Boolean dryRun) {
        input.put("dryRun", dryRun);
    }

    /**
     * Stored as a boxed Integer, so null can be passed; no range check is made on the count.
     */
    public void setEventRollupCount(Integer eventRollupCount) {
        input.put("eventRollupCount", eventRollupCount);
    }

    public void setEventRollupUntilChanged(Boolean eventRollupUntilChanged) {
        input.put("eventRollupUntilChanged", eventRollupUntilChanged);
    }

    public void setFailureAudiences(List<String> failureAudiences) {
        input.put("failureAudiences", failureAudiences);
    }

    public void setLabels(List<String> labels) {
        input.put("labels", labels);
    }

    public void setNotes(String notes) {
        input.put("notes", notes);
    }

    public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
        input.put("notifyRuleRunFailure", notifyRuleRunFailure);
    }

    public void setPriority(String priority) {
        input.put("priority", priority);
    }

    /**
     * The enum constant itself is stored, not its name; turning it into text is left to whatever
     * serializes the map.
     */
    public void setQueryResultType(QueryResultType queryResultType) {
        input.put("queryResultType", queryResultType);
    }

    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        input.put("scheduleConfig", scheduleConfig);
    }

    public void setSeverity(String severity) {
        input.put("severity", severity);
    }

    public void setSourceConnectionId(String sourceConnectionId) {
        input.put("sourceConnectionId", sourceConnectionId);
    }

    public void setSourceDwId(String sourceDwId) {
        input.put("sourceDwId", sourceDwId);
    }

    public void setSourceSqlQuery(String sourceSqlQuery) {
        input.put("sourceSqlQuery", sourceSqlQuery);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags", tags);
    }

    public void setTargetConnectionId(String targetConnectionId) {
        input.put("targetConnectionId", targetConnectionId);
    }

    public void setTargetDwId(String targetDwId) {
        input.put("targetDwId", targetDwId);
    }

    public void setTargetSqlQuery(String targetSqlQuery) {
        input.put("targetSqlQuery", targetSqlQuery);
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
        // With no alias this returns "createOrUpdateComparisonRule".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so a caller's changes to it alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the argument map; the alias is not included.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gathers values in its own fields and creates nothing until build(). Calls chain in any
     * order, and a later call for a field overwrites an earlier one.
     */
    public static class Builder {

        /**
         * Goes to the request constructor and never into the argument map.
         */
        private String $alias;
        private List<CustomRuleComparisonInput> comparisons;
        private String customRuleUuid;
        private String dataQualityDimension;
        private String description;
        /**
         * dryRun starts as false, while eventRollupUntilChanged and notifyRuleRunFailure start as
         * null. An unset dryRun is therefore sent as false, and the other two as null.
         */
        private Boolean dryRun = false;
        private Integer eventRollupCount;
        private Boolean eventRollupUntilChanged;
        private List<String> failureAudiences;
        private List<String> labels;
        /**
         * notes, like severity below, starts as an empty string, so a built request carries empty
         * text for it rather than null when its setter is never called.
         */
        private String notes = "";
        private Boolean notifyRuleRunFailure;
        private String priority;
        /**
         * Has no default, so build() stores null for it unless setQueryResultType was called.
         */
        private QueryResultType queryResultType;
        private ScheduleConfigInput scheduleConfig;
        private String severity = "";
        /**
         * Source and target are each given by three parallel string fields: a connection id, a
         * DwId and a SQL query.
         */
        private String sourceConnectionId;
        private String sourceDwId;
        private String sourceSqlQuery;
        private List<TagKeyValuePairInput> tags;
        private String targetConnectionId;
        private String targetDwId;
        private String targetSqlQuery;

        public Builder alias(String alias) {
            this.$alias = alias;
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

        public Builder setDryRun(Boolean dryRun) {
            this.dryRun = dryRun;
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

        public Builder setQueryResultType(QueryResultType queryResultType) {
            this.queryResultType = queryResultType;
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

        public Builder setSourceConnectionId(String sourceConnectionId) {
            this.sourceConnectionId = sourceConnectionId;
            return this;
        }

        public Builder setSourceDwId(String sourceDwId) {
            this.sourceDwId = sourceDwId;
            return this;
        }

        public Builder setSourceSqlQuery(String sourceSqlQuery) {
            this.sourceSqlQuery = sourceSqlQuery;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTargetConnectionId(String targetConnectionId) {
            this.targetConnectionId = targetConnectionId;
            return this;
        }

        public Builder setTargetDwId(String targetDwId) {
            this.targetDwId = targetDwId;
            return this;
        }

        public Builder setTargetSqlQuery(String targetSqlQuery) {
            this.targetSqlQuery = targetSqlQuery;
            return this;
        }

        /**
         * Calls all twenty-two setters, unset ones included, so the built map always holds every
         * argument name, with null wherever no default applies. The call order here fixes key
         * order, comparisons first and targetSqlQuery last. Repeated builds give separate requests
         * that share the same list and input objects.
         */
        public CreateOrUpdateComparisonRuleMutationRequest build() {
            CreateOrUpdateComparisonRuleMutationRequest obj = new CreateOrUpdateComparisonRuleMutationRequest($alias);
            obj.setComparisons(comparisons);
            obj.setCustomRuleUuid(customRuleUuid);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setDescription(description);
            obj.setDryRun(dryRun);
            obj.setEventRollupCount(eventRollupCount);
            obj.setEventRollupUntilChanged(eventRollupUntilChanged);
            obj.setFailureAudiences(failureAudiences);
            obj.setLabels(labels);
            obj.setNotes(notes);
            obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
            obj.setPriority(priority);
            obj.setQueryResultType(queryResultType);
            obj.setScheduleConfig(scheduleConfig);
            obj.setSeverity(severity);
            obj.setSourceConnectionId(sourceConnectionId);
            obj.setSourceDwId(sourceDwId);
            obj.setSourceSqlQuery(sourceSqlQuery);
            obj.setTags(tags);
            obj.setTargetConnectionId(targetConnectionId);
            obj.setTargetDwId(targetDwId);
            obj.setTargetSqlQuery(targetSqlQuery);
            return obj;
        }
    }
}
