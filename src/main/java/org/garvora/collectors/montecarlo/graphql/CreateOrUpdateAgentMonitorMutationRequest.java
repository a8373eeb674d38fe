/*
 * Describes one createOrUpdateAgentMonitor mutation call for the GraphQL codegen client library,
 * with twenty-three named arguments. Each setter puts one value into the input map under its
 * GraphQL argument name, and the library reads the operation type, name, alias and that map
 * through the GraphQLOperationRequest methods. The Builder holds each argument in its own field,
 * gives five of them non-null defaults, and build() copies every field into a new request. A
 * request made with the constructor carries only the arguments whose setters were called, while a
 * built one carries all of them.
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

public class CreateOrUpdateAgentMonitorMutationRequest implements GraphQLOperationRequest {

    /**
     * Also serves as the fallback alias in getAlias, and is the same string the response class
     * looks its result up by.
     */
    public static final String OPERATION_NAME = "createOrUpdateAgentMonitor";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;

    /**
     * The insertion order of this LinkedHashMap is the order the arguments are listed in; a key
     * put twice keeps its first slot and takes the last value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateAgentMonitorMutationRequest() {
    }

    public CreateOrUpdateAgentMonitorMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Stores the list reference itself; a null argument is kept as an entry with a null value, as
     * in every setter here.
     */
    public void setAgentSpanFilters(List<AgentSpanFilterInput> agentSpanFilters) {
        input.put("agentSpanFilters",  agentSpanFilters);
    }

    public void setAlertConditions(List<MetricAlertConditionInput> alertConditions) {
        input.put("alertConditions",  alertConditions);
    }

    public void setAudiences(List<String> audiences) {
        input.put("audiences",  audiences);
    }

    public void setConnectionId(String connectionId) {
        input.put("connectionId",  connectionId);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        input.put("dataQualityDimension",  dataQualityDimension);
    }

    public void setDataSource(DataSourceUnionInput dataSource) {
        input.put("dataSource",  dataSource);
    }

    public void setDescription(String description) {
        input.put("description",  description);
    }

    public void setDryRun(Boolean dryRun) {
        input.put("dryRun",  dryRun);
    }

    public void setDwId(String dwId) {
        input.put("dwId",  dwId);
    }

    public void setFailOnReset(Boolean failOnReset) {
        input.put("failOnReset",  failOnReset);
    }

    public void setFailureAudiences(List<String> failureAudiences) {
        input.put("failureAudiences",  failureAudiences);
    }

    public void setFilters(FilterGroupInput filters) {
        input.put("filters",  filters);
    }

    public void setHighSegmentCount(Boolean highSegmentCount) {
        input.put("highSegmentCount",  highSegmentCount);
    }

    public void setNotes(String notes) {
        input.put("notes",  notes);
    }

    public void setPriority(String priority) {
        input.put("priority",  priority);
    }

    public void setSamplingConfig(MonitorSamplingConfigInput samplingConfig) {
        input.put("samplingConfig",  samplingConfig);
    }

    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        input.put("scheduleConfig",  scheduleConfig);
    }

    /**
     * A boxed Integer, so null can be stored here as distinct from 0.
     */
    public void setSegmentCountHint(Integer segmentCountHint) {
        input.put("segmentCountHint",  segmentCountHint);
    }

    public void setSegments(List<FilterValueUnionInput> segments) {
        input.put("segments",  segments);
    }

    /**
     * The SensitivityLevels constant itself goes into the map, not its name.
     */
    public void setSensitivity(SensitivityLevels sensitivity) {
        input.put("sensitivity",  sensitivity);
    }

    public void setSkipReset(Boolean skipReset) {
        input.put("skipReset",  skipReset);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags",  tags);
    }

    public void setUuid(String uuid) {
        input.put("uuid",  uuid);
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
        // With no alias given this returns "createOrUpdateAgentMonitor"; new
        // CreateOrUpdateAgentMonitorMutationRequest("m1").getAlias() returns "m1".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Hands out the live map, so a caller adding or removing entries changes this request's
        // input.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, not the operation name or alias; the field is final and
        // set at construction, so it is never null here.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;

        private List<AgentSpanFilterInput> agentSpanFilters;
        private List<MetricAlertConditionInput> alertConditions;
        private List<String> audiences;
        private String connectionId;
        private String dataQualityDimension;
        private DataSourceUnionInput dataSource;
        private String description;
        /**
         * Defaults to false rather than null, so a built request carries dryRun false unless
         * setDryRun is called; setDryRun(null) replaces the default with null.
         */
        private Boolean dryRun = false;
        private String dwId;
        /**
         * Same pattern as dryRun: false until overwritten, and null if set to null.
         */
        private Boolean failOnReset = false;
        private List<String> failureAudiences;
        private FilterGroupInput filters;
        /**
         * False by default; the separate segmentCountHint field has no default and stays null
         * unless set.
         */
        private Boolean highSegmentCount = false;
        /**
         * The only String field with a default: an empty string instead of null, so the built
         * input holds notes as "" when setNotes is never called.
         */
        private String notes = "";
        private String priority;
        private MonitorSamplingConfigInput samplingConfig;
        private ScheduleConfigInput scheduleConfig;
        private Integer segmentCountHint;
        private List<FilterValueUnionInput> segments;
        private SensitivityLevels sensitivity;
        /**
         * False by default, like failOnReset; the two flags are independent fields and nothing
         * here checks how they combine.
         */
        private Boolean skipReset = false;
        private List<TagKeyValuePairInput> tags;
        /**
         * Left null when the builder never sets it, yet build() still puts a uuid entry with a
         * null value.
         */
        private String uuid;

        public Builder() {
        }

        /**
         * Only sets the alias passed to the request's constructor; it never enters the input map.
         */
        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAgentSpanFilters(List<AgentSpanFilterInput> agentSpanFilters) {
            this.agentSpanFilters = agentSpanFilters;
            return this;
        }

        public Builder setAlertConditions(List<MetricAlertConditionInput> alertConditions) {
            this.alertConditions = alertConditions;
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

        /**
         * Overwrites the false default; passing null stores null, which build() then puts into the
         * map.
         */
        public Builder setDryRun(Boolean dryRun) {
            this.dryRun = dryRun;
            return this;
        }

        public Builder setDwId(String dwId) {
            this.dwId = dwId;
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

        public Builder setFilters(FilterGroupInput filters) {
            this.filters = filters;
            return this;
        }

        public Builder setHighSegmentCount(Boolean highSegmentCount) {
            this.highSegmentCount = highSegmentCount;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setPriority(String priority) {
            this.priority = priority;
            return this;
        }

        public Builder setSamplingConfig(MonitorSamplingConfigInput samplingConfig) {
            this.samplingConfig = samplingConfig;
            return this;
        }

        public Builder setScheduleConfig(ScheduleConfigInput scheduleConfig) {
            this.scheduleConfig = scheduleConfig;
            return this;
        }

        public Builder setSegmentCountHint(Integer segmentCountHint) {
            this.segmentCountHint = segmentCountHint;
            return this;
        }

        public Builder setSegments(List<FilterValueUnionInput> segments) {
            this.segments = segments;
            return this;
        }

        public Builder setSensitivity(SensitivityLevels sensitivity) {
            this.sensitivity = sensitivity;
            return this;
        }

        public Builder setSkipReset(Boolean skipReset) {
            this.skipReset = skipReset;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public CreateOrUpdateAgentMonitorMutationRequest build() {
            // Trace: new Builder().setDwId("dw").build() yields an input map of 23 entries in
            // setter order, from agentSpanFilters to uuid, with dwId "dw", dryRun, failOnReset,
            // highSegmentCount and skipReset false, notes "", and the other 17 null. The alias
            // goes through the constructor and falls back to the operation name when it is null.
            CreateOrUpdateAgentMonitorMutationRequest obj = new CreateOrUpdateAgentMonitorMutationRequest($alias);
            obj.setAgentSpanFilters(this.agentSpanFilters);
            obj.setAlertConditions(this.alertConditions);
            obj.setAudiences(this.audiences);
            obj.setConnectionId(this.connectionId);
            obj.setDataQualityDimension(this.dataQualityDimension);
            obj.setDataSource(this.dataSource);
            obj.setDescription(this.description);
            obj.setDryRun(this.dryRun);
            obj.setDwId(this.dwId);
            obj.setFailOnReset(this.failOnReset);
            obj.setFailureAudiences(this.failureAudiences);
            obj.setFilters(this.filters);
            obj.setHighSegmentCount(this.highSegmentCount);
            obj.setNotes(this.notes);
            obj.setPriority(this.priority);
            obj.setSamplingConfig(this.samplingConfig);
            obj.setScheduleConfig(this.scheduleConfig);
            obj.setSegmentCountHint(this.segmentCountHint);
            obj.setSegments(this.segments);
            obj.setSensitivity(this.sensitivity);
            obj.setSkipReset(this.skipReset);
            obj.setTags(this.tags);
            obj.setUuid(this.uuid);
            return obj;
        }
    }
}
