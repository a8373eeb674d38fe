/*
 * Builds the request half of a GraphQL mutation that creates or updates a volume rule. Each
 * argument is stored under its GraphQL name in an insertion-ordered map, which the
 * graphql-java-codegen client reads through the GraphQLOperationRequest methods. A request can be
 * made with a constructor plus setters, which put only the keys actually set, or with the nested
 * Builder, whose build() writes all nineteen arguments even when they are null. getOperationName,
 * getOperationType and getAlias tell the client which mutation field to call, that it is a
 * MUTATION, and under which name the result comes back.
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

public class CreateOrUpdateVolumeRuleMutationRequest implements GraphQLOperationRequest {

    /**
     * The mutation field name, which is also the value getAlias falls back to when no alias was
     * given.
     */
    public static final String OPERATION_NAME = "createOrUpdateVolumeRule";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * Optional; when null, getAlias returns OPERATION_NAME instead.
     */
    private String alias;

    /**
     * Creates a request with no alias and an empty input map; an argument appears in the map only
     * once its setter is called.
     */
    public CreateOrUpdateVolumeRuleMutationRequest() {
    }

    public CreateOrUpdateVolumeRuleMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores the given reference under its GraphQL argument name without copying it. A
     * null value still creates the key. Calling the same setter twice replaces the value, while
     * the key keeps its first position in the LinkedHashMap.
     */
    public void setComparisons(List<CustomRuleComparisonInput> comparisons) {
        input.put("comparisons", comparisons);
    }

    public void setCustomRuleUuid(String customRuleUuid) {
        input.put("customRuleUuid", customRuleUuid);
    }

    public void setDataCollectionScheduleConfig(ScheduleConfigInput dataCollectionScheduleConfig) {
        input.put("dataCollectionScheduleConfig", dataCollectionScheduleConfig);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        input.put("dataQualityDimension", dataQualityDimension);
    }

    public void setDescription(String description) {
        input.put("description", description);
    }

    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }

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

    public void setOverride(Boolean override) {
        input.put("override", override);
    }

    public void setPriority(String priority) {
        input.put("priority", priority);
    }

    public void setReplacesOotb(Boolean replacesOotb) {
        input.put("replacesOotb", replacesOotb);
    }

    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        input.put("scheduleConfig", scheduleConfig);
    }

    public void setSeverity(String severity) {
        input.put("severity", severity);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags", tags);
    }

    public void setTimezone(String timezone) {
        input.put("timezone", timezone);
    }

    /**
     * Maps argument names to values and iterates in the order the setters first ran, which is
     * alphabetical for a request made by build(). Field initializers run before any constructor
     * body, so the setters work right after construction even though this field is declared below
     * them.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Names of arguments meant for object-mapper serialization; nothing in this class adds to it,
     * so it stays empty unless a caller changes the returned set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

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
        // Example: a request built without alias() returns createOrUpdateVolumeRule here, and one
        // built with alias("v1") returns v1.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so changes made by the caller alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the argument map, so the alias and operation name are not in the text; input
        // is final and initialized, so it is never null here.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds arguments in plain fields and turns them into a request only in build(). The builder
     * can be reused, and each build() makes a new request from the current field values.
     */
    public static class Builder {

        private String $alias;

        private List<CustomRuleComparisonInput> comparisons;

        private String customRuleUuid;

        private ScheduleConfigInput dataCollectionScheduleConfig;

        private String dataQualityDimension;

        private String description;

        private String dwId;

        private Integer eventRollupCount;

        private Boolean eventRollupUntilChanged;

        private List<String> failureAudiences;

        private List<String> labels;

        /**
         * Unlike most builder fields, notes starts as an empty string instead of null, so a built
         * request carries an empty notes value unless setNotes is called. The request's own
         * setters have no such default.
         */
        private String notes = "";

        private Boolean notifyRuleRunFailure;

        private Boolean override;

        private String priority;

        private Boolean replacesOotb;

        private ScheduleConfigInput scheduleConfig;

        /**
         * Also defaults to an empty string; apart from notes, every other builder field, $alias
         * included, starts as null.
         */
        private String severity = "";

        private List<TagKeyValuePairInput> tags;

        private String timezone;

        /**
         * Named alias rather than setAlias; the value goes to the constructor in build(), not into
         * the input map.
         */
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

        public Builder setDataCollectionScheduleConfig(ScheduleConfigInput dataCollectionScheduleConfig) {
            this.dataCollectionScheduleConfig = dataCollectionScheduleConfig;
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

        public Builder setLabels(List<String> labels) {
            this.labels = labels;
            return this;
        }

        /**
         * Passing null here replaces the empty-string default, so the built request then holds
         * notes as null.
         */
        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
            this.notifyRuleRunFailure = notifyRuleRunFailure;
            return this;
        }

        public Builder setOverride(Boolean override) {
            this.override = override;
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

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        /**
         * Sets all nineteen arguments, so the map always holds every key, null ones included; to
         * leave keys out entirely, use the constructor and setters instead. Example:
         * builder().setDescription("d").build() yields description "d", notes and severity as
         * empty strings, and the other sixteen keys mapped to null.
         */
        public CreateOrUpdateVolumeRuleMutationRequest build() {
            CreateOrUpdateVolumeRuleMutationRequest obj = new CreateOrUpdateVolumeRuleMutationRequest($alias);
            obj.setComparisons(comparisons);
            obj.setCustomRuleUuid(customRuleUuid);
            obj.setDataCollectionScheduleConfig(dataCollectionScheduleConfig);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setDescription(description);
            obj.setDwId(dwId);
            obj.setEventRollupCount(eventRollupCount);
            obj.setEventRollupUntilChanged(eventRollupUntilChanged);
            obj.setFailureAudiences(failureAudiences);
            obj.setLabels(labels);
            obj.setNotes(notes);
            obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
            obj.setOverride(override);
            obj.setPriority(priority);
            obj.setReplacesOotb(replacesOotb);
            obj.setScheduleConfig(scheduleConfig);
            obj.setSeverity(severity);
            obj.setTags(tags);
            obj.setTimezone(timezone);
            return obj;
        }
    }

}
