/*
 * Collects the arguments of the createOrUpdateCustomSqlRule GraphQL mutation in an
 * insertion-ordered map, which the GraphQL client library reads through the
 * GraphQLOperationRequest getters. Each setter on the request writes one named entry into that
 * map. The nested Builder keeps the same values in fields, and build() copies them all into a new
 * request. A request filled through its own setters carries only the keys that were set. One made
 * by build() carries every key, with null for fields left unset and the Builder's defaults for
 * four of them. When no alias is given, the operation name stands in for it.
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

@SuppressWarnings("unused")
public class CreateOrUpdateCustomSqlRuleMutationRequest implements GraphQLOperationRequest {

    /**
     * Returned by getOperationName, and also used by getAlias whenever alias is null.
     */
    public static final String OPERATION_NAME = "createOrUpdateCustomSqlRule";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * Optional alias for the operation; null means getAlias reports OPERATION_NAME instead.
     */
    private String alias;

    /**
     * Maps argument name to value. LinkedHashMap keeps keys in the order they were first put, so
     * calling a setter again replaces the value but keeps the key's position. Passing null still
     * adds the key with a null value, which differs from never calling the setter.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * No code in this class adds to this set, so it stays empty unless a caller changes the set
     * returned by getUseObjectMapperForInputSerialization.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateCustomSqlRuleMutationRequest() {
    }

    /**
     * Stores the alias as given; passing null gives the same getAlias result as the no-argument
     * constructor.
     */
    public CreateOrUpdateCustomSqlRuleMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Stores the object reference itself, so changes made to alertCondition after this call are
     * seen through getInput.
     */
    public void setAlertCondition(CustomSqlRuleAlertConditionInput alertCondition) {
        this.input.put("alertCondition", alertCondition);
    }

    /**
     * The list is stored by reference, not copied, so adding to or removing from it later changes
     * what this request holds.
     */
    public void setAudiences(List<String> audiences) {
        this.input.put("audiences", audiences);
    }

    public void setConnectionId(String connectionId) {
        this.input.put("connectionId", connectionId);
    }

    public void setCustomSamplingSql(String customSamplingSql) {
        this.input.put("customSamplingSql", customSamplingSql);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        this.input.put("dataQualityDimension", dataQualityDimension);
    }

    public void setDescription(String description) {
        this.input.put("description", description);
    }

    /**
     * Boxed Boolean, so null is accepted and stored as a null entry. Requests made by the Builder
     * get false here unless the Builder's setDryRun was called.
     */
    public void setDryRun(Boolean dryRun) {
        this.input.put("dryRun", dryRun);
    }

    public void setDwId(String dwId) {
        this.input.put("dwId", dwId);
    }

    public void setEventRollupCount(Integer eventRollupCount) {
        this.input.put("eventRollupCount", eventRollupCount);
    }

    public void setEventRollupUntilChanged(Boolean eventRollupUntilChanged) {
        this.input.put("eventRollupUntilChanged", eventRollupUntilChanged);
    }

    public void setFailOnReset(Boolean failOnReset) {
        this.input.put("failOnReset", failOnReset);
    }

    public void setFailureAudiences(List<String> failureAudiences) {
        this.input.put("failureAudiences", failureAudiences);
    }

    public void setNotes(String notes) {
        this.input.put("notes", notes);
    }

    public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
        this.input.put("notifyRuleRunFailure", notifyRuleRunFailure);
    }

    public void setPriority(String priority) {
        this.input.put("priority", priority);
    }

    public void setQueryResultType(QueryResultType queryResultType) {
        this.input.put("queryResultType", queryResultType);
    }

    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        this.input.put("scheduleConfig", scheduleConfig);
    }

    public void setSkipReset(Boolean skipReset) {
        this.input.put("skipReset", skipReset);
    }

    public void setSql(String sql) {
        this.input.put("sql", sql);
    }

    /**
     * Like the other list setters, this keeps the caller's list instance in the map.
     */
    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    public void setTimeout(Integer timeout) {
        this.input.put("timeout", timeout);
    }

    public void setUuid(String uuid) {
        this.input.put("uuid", uuid);
    }

    public void setVariableDefinitions(List<VariableDefinitionInput> variableDefinitions) {
        this.input.put("variableDefinitions", variableDefinitions);
    }

    /**
     * Takes variables as a single String, separate from the typed list given to
     * setVariableDefinitions.
     */
    public void setVariables(String variables) {
        this.input.put("variables", variables);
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
        // Falls back to the operation name, so a request built without calling alias() reports
        // "createOrUpdateCustomSqlRule".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so a caller's puts or removes change this request
        // directly.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        // Returns the live set, so a caller can add keys to it after construction.
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the input map, without alias or operation name. input is never null, so this
        // equals input.toString(); for example, a request with only setSql("select 1") prints
        // {sql=select 1}.
        return Objects.toString(input);
    }

    public static Builder builder() {
        // Each call returns a fresh Builder with its own defaults, so builders never share state.
        return new Builder();
    }

    /**
     * Fields hold values until build(), and each setter only assigns a field and returns this for
     * chaining, so nothing reaches a request before build() runs. One Builder can build several
     * requests, and these then share any list or input object it holds.
     */
    public static class Builder {

        private String alias;

        private CustomSqlRuleAlertConditionInput alertCondition;

        private List<String> audiences;

        private String connectionId;

        private String customSamplingSql;

        private String dataQualityDimension;

        private String description;

        /**
         * Defaults to false, so a built request holds dryRun=false unless setDryRun is called;
         * setDryRun(null) stores null instead.
         */
        private Boolean dryRun = false;

        private String dwId;

        private Integer eventRollupCount;

        private Boolean eventRollupUntilChanged;

        /**
         * Defaults to false in the same way as dryRun.
         */
        private Boolean failOnReset = false;

        private List<String> failureAudiences;

        /**
         * Defaults to an empty string rather than null, so the built request always has a non-null
         * notes entry unless setNotes(null) is called.
         */
        private String notes = "";

        private Boolean notifyRuleRunFailure;

        private String priority;

        private QueryResultType queryResultType;

        private ScheduleConfigInput scheduleConfig;

        /**
         * Defaults to false in the same way as dryRun and failOnReset.
         */
        private Boolean skipReset = false;

        private String sql;

        private List<TagKeyValuePairInput> tags;

        private Integer timeout;

        private String uuid;

        private List<VariableDefinitionInput> variableDefinitions;

        private String variables;

        /**
         * Unlike the other Builder methods, this one has no "set" prefix, and its value goes to
         * the request constructor rather than into the input map.
         */
        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setAlertCondition(CustomSqlRuleAlertConditionInput alertCondition) {
            this.alertCondition = alertCondition;
            return this;
        }

        public Builder setAudiences(List<String> audiences) {
            this.audiences = audiences;
            return this;
        }

        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public Builder setCustomSamplingSql(String customSamplingSql) {
            this.customSamplingSql = customSamplingSql;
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

        public Builder setQueryResultType(QueryResultType queryResultType) {
            this.queryResultType = queryResultType;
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

        public Builder setSql(String sql) {
            this.sql = sql;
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

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setVariableDefinitions(List<VariableDefinitionInput> variableDefinitions) {
            this.variableDefinitions = variableDefinitions;
            return this;
        }

        public Builder setVariables(String variables) {
            this.variables = variables;
            return this;
        }

        public CreateOrUpdateCustomSqlRuleMutationRequest build() {
            // The constructor runs first, so the alias is fixed before any input entry is added.
            CreateOrUpdateCustomSqlRuleMutationRequest obj = new CreateOrUpdateCustomSqlRuleMutationRequest(alias);
            // Calls all 24 request setters, so the map gets every key in this order, including
            // null entries for unset fields. For example, builder().setSql("select 1").build()
            // holds sql "select 1", dryRun false, notes empty and alertCondition null.
            obj.setAlertCondition(this.alertCondition);
            obj.setAudiences(this.audiences);
            obj.setConnectionId(this.connectionId);
            obj.setCustomSamplingSql(this.customSamplingSql);
            obj.setDataQualityDimension(this.dataQualityDimension);
            obj.setDescription(this.description);
            obj.setDryRun(this.dryRun);
            obj.setDwId(this.dwId);
            obj.setEventRollupCount(this.eventRollupCount);
            obj.setEventRollupUntilChanged(this.eventRollupUntilChanged);
            obj.setFailOnReset(this.failOnReset);
            obj.setFailureAudiences(this.failureAudiences);
            obj.setNotes(this.notes);
            obj.setNotifyRuleRunFailure(this.notifyRuleRunFailure);
            obj.setPriority(this.priority);
            obj.setQueryResultType(this.queryResultType);
            obj.setScheduleConfig(this.scheduleConfig);
            obj.setSkipReset(this.skipReset);
            obj.setSql(this.sql);
            obj.setTags(this.tags);
            obj.setTimeout(this.timeout);
            obj.setUuid(this.uuid);
            obj.setVariableDefinitions(this.variableDefinitions);
            obj.setVariables(this.variables);
            return obj;
        }

    }
}
