/*
 * Holds the arguments of one createOrUpdateComparisonMonitor mutation as a name-to-value map and
 * exposes them through the GraphQLOperationRequest interface, together with a fixed operation
 * name, the MUTATION type and an optional alias. Callers fill the map either through the void
 * setters or through the nested Builder. The Builder keeps its values in its own fields until
 * build() creates the request and copies all sixteen values in through those same setters.
 * Whatever the map holds at the time it is read is what the request exposes as its arguments.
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

public class CreateOrUpdateComparisonMonitorMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateComparisonMonitor";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * LinkedHashMap keeps keys in the order they were first put, so argument order follows the
     * first setter call for each name. A second call for the same name replaces the value but
     * keeps its original place.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and nothing in this class adds to it; getUseObjectMapperForInputSerialization
     * hands out this same set, so a caller can add argument names to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateComparisonMonitorMutationRequest() {
    }

    public CreateOrUpdateComparisonMonitorMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Every setter stores its value under its argument name even when the value is null, so the
     * key is then present with a null value rather than absent. Lists and input objects are stored
     * by reference, not copied.
     */
    public void setAlertConditions(List<ComparisonAlertConditionInput> alertConditions) {
        input.put("alertConditions", alertConditions);
    }

    public void setAudiences(List<String> audiences) {
        input.put("audiences", audiences);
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

    public void setFailOnReset(Boolean failOnReset) {
        input.put("failOnReset", failOnReset);
    }

    public void setFailureAudiences(List<String> failureAudiences) {
        input.put("failureAudiences", failureAudiences);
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

    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        input.put("scheduleConfig", scheduleConfig);
    }

    public void setSkipReset(Boolean skipReset) {
        input.put("skipReset", skipReset);
    }

    public void setSource(ExtendedDataSourceInput source) {
        input.put("source", source);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags", tags);
    }

    public void setTarget(ExtendedDataSourceInput target) {
        input.put("target", target);
    }

    public void setUuid(String uuid) {
        input.put("uuid", uuid);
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
        // With no alias this returns "createOrUpdateComparisonMonitor", the same value as
        // getOperationName.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the field itself, not a copy, so a caller who changes this map changes the
        // request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, leaving out the alias and operation name; an empty map
        // prints as {}.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values without touching any request, so nothing is created until build(). Calls can
     * be chained in any order, and a later call for a field overwrites an earlier one.
     */
    public static class Builder {

        /**
         * Passed to the request constructor rather than put into the argument map, so the alias
         * never appears among the arguments.
         */
        private String $alias;
        private List<ComparisonAlertConditionInput> alertConditions;
        private List<String> audiences;
        private String dataQualityDimension;
        private String description;
        /**
         * dryRun, failOnReset and skipReset all start as false, so a built request carries false
         * for them unless their setters change them. notifyRuleRunFailure has no default and stays
         * null.
         */
        private Boolean dryRun = false;
        private Boolean failOnReset = false;
        private List<String> failureAudiences;
        /**
         * Starts as an empty string, so a built request carries empty text for notes rather than
         * null when setNotes is never called.
         */
        private String notes = "";
        private Boolean notifyRuleRunFailure;
        private String priority;
        private ScheduleConfigInput scheduleConfig;
        private Boolean skipReset = false;
        private ExtendedDataSourceInput source;
        private List<TagKeyValuePairInput> tags;
        private ExtendedDataSourceInput target;
        private String uuid;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAlertConditions(List<ComparisonAlertConditionInput> alertConditions) {
            this.alertConditions = alertConditions;
            return this;
        }

        public Builder setAudiences(List<String> audiences) {
            this.audiences = audiences;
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

        public Builder setFailOnReset(Boolean failOnReset) {
            this.failOnReset = failOnReset;
            return this;
        }

        public Builder setFailureAudiences(List<String> failureAudiences) {
            this.failureAudiences = failureAudiences;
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

        public Builder setSkipReset(Boolean skipReset) {
            this.skipReset = skipReset;
            return this;
        }

        public Builder setSource(ExtendedDataSourceInput source) {
            this.source = source;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTarget(ExtendedDataSourceInput target) {
            this.target = target;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Calls all sixteen setters, unset ones included, so the built map always holds every
         * argument name, with null for each field that has no default and was never set. The call
         * order here fixes key order: alertConditions first, uuid last. Each call makes a new
         * request, but repeated builds share the same list and input objects.
         */
        public CreateOrUpdateComparisonMonitorMutationRequest build() {
            CreateOrUpdateComparisonMonitorMutationRequest obj = new CreateOrUpdateComparisonMonitorMutationRequest($alias);
            obj.setAlertConditions(alertConditions);
            obj.setAudiences(audiences);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setDescription(description);
            obj.setDryRun(dryRun);
            obj.setFailOnReset(failOnReset);
            obj.setFailureAudiences(failureAudiences);
            obj.setNotes(notes);
            obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
            obj.setPriority(priority);
            obj.setScheduleConfig(scheduleConfig);
            obj.setSkipReset(skipReset);
            obj.setSource(source);
            obj.setTags(tags);
            obj.setTarget(target);
            obj.setUuid(uuid);
            return obj;
        }
    }
}
