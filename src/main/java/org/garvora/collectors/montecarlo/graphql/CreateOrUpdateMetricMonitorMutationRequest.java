/*
 * Gathers the arguments of the createOrUpdateMetricMonitor mutation into an insertion-ordered map
 * that the GraphQL codegen client reads through getInput, and reports a fixed mutation name and
 * type. Arguments enter the map through the request's setters, each of which stores one named key.
 * They can also come through the nested Builder, which holds 27 argument fields plus an alias and,
 * in build, copies all of them into a new request in one fixed sequence. A built request therefore
 * contains the same 27 keys in the same order, some possibly null. getAlias returns the builder's
 * alias when one was set and otherwise the operation name.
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

/**
 * The type corresponding to the grandparent of the 'createOrUpdateMetricMonitor' field defined in the 'Mutation' object type.
 * It's recommended to use {@link CreateOrUpdateMetricMonitorMutationRequest#builder()} to construct a new instance.
 */
@SuppressWarnings("unused")
public class CreateOrUpdateMetricMonitorMutationRequest implements GraphQLOperationRequest {

    /**
     * Also serves as the default alias returned by getAlias.
     */
    public final static String OPERATION_NAME = "createOrUpdateMetricMonitor";
    public final static GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * Insertion order is kept, so keys appear in setter call order; repeating a setter overwrites
     * the value in place without moving the key.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Empty from construction on; this class does not add to it and returns this same instance
     * from its getter.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * A constructor with no arguments.
     */
    public CreateOrUpdateMetricMonitorMutationRequest() {
    }

    /**
     * Constructs a GraphQL request with the given operation alias.
     *
     * @param alias operation alias
     */
    public CreateOrUpdateMetricMonitorMutationRequest(String alias) {
        // Null is accepted and later treated by getAlias as no alias.
        this.alias = alias;
    }

    public void setAggregate(AggregateInput aggregate) {
        // The aggregate object is stored by reference, so changes made to it after this call are
        // visible through getInput.
        this.input.put("aggregate", aggregate);
    }

    public void setAlertConditions(List<MetricAlertConditionInput> alertConditions) {
        // A null list still creates the alertConditions key, holding null.
        this.input.put("alertConditions", alertConditions);
    }

    public void setAudiences(List<String> audiences) {
        this.input.put("audiences", audiences);
    }

    public void setCollectionLagHours(Integer collectionLagHours) {
        // Boxed Integer, so null can be stored as a value distinct from 0; the builder's default
        // for this field is 0.
        this.input.put("collectionLagHours", collectionLagHours);
    }

    public void setConnectionId(String connectionId) {
        this.input.put("connectionId", connectionId);
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        this.input.put("dataQualityDimension", dataQualityDimension);
    }

    public void setDataSource(DataSourceUnionInput dataSource) {
        this.input.put("dataSource", dataSource);
    }

    public void setDescription(String description) {
        this.input.put("description", description);
    }

    public void setDisableLookBackBootstrap(Boolean disableLookBackBootstrap) {
        this.input.put("disableLookBackBootstrap", disableLookBackBootstrap);
    }

    public void setDryRun(Boolean dryRun) {
        this.input.put("dryRun", dryRun);
    }

    public void setDwId(String dwId) {
        this.input.put("dwId", dwId);
    }

    public void setFailOnReset(Boolean failOnReset) {
        this.input.put("failOnReset", failOnReset);
    }

    public void setFailureAudiences(List<String> failureAudiences) {
        this.input.put("failureAudiences", failureAudiences);
    }

    public void setHighSegmentCount(Boolean highSegmentCount) {
        this.input.put("highSegmentCount", highSegmentCount);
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

    public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
        this.input.put("scheduleConfig", scheduleConfig);
    }

    public void setSegmentCountHint(Integer segmentCountHint) {
        this.input.put("segmentCountHint", segmentCountHint);
    }

    public void setSegments(List<FilterValueUnionInput> segments) {
        this.input.put("segments", segments);
    }

    public void setSensitivity(SensitivityLevels sensitivity) {
        // The enum constant is stored as-is; turning it into request text is left to whatever
        // serializes the map.
        this.input.put("sensitivity", sensitivity);
    }

    public void setSkipReset(Boolean skipReset) {
        this.input.put("skipReset", skipReset);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    public void setTimeout(Integer timeout) {
        // Unlike collectionLagHours, timeout has no builder default, so a built request holds null
        // here unless setTimeout was called.
        this.input.put("timeout", timeout);
    }

    public void setUsePartitionClause(Boolean usePartitionClause) {
        this.input.put("usePartitionClause", usePartitionClause);
    }

    public void setUuid(String uuid) {
        this.input.put("uuid", uuid);
    }

    public void setWhereCondition(String whereCondition) {
        this.input.put("whereCondition", whereCondition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String getAlias() {
        // Example: with no alias the result is "createOrUpdateMetricMonitor"; with alias("m2") it
        // is "m2".
        return alias != null ? alias : OPERATION_NAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getInput() {
        // The map itself is returned, so edits made by a caller change this request's arguments.
        return input;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        // Stays the empty set created with the request unless a caller adds to the returned set.
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints the argument map only; the alias and operation details are not included.
        return Objects.toString(input);
    }

    /**
     * Create a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder for the GraphQLOperationRequest
     */
    @SuppressWarnings("unused")
    public static class Builder {

        /**
         * Stays null unless alias is called; build hands it to the constructor.
         */
        private String $alias;
        private AggregateInput aggregate;
        private List<MetricAlertConditionInput> alertConditions;
        private List<String> audiences;
        /**
         * Defaults: collectionLagHours is 0; disableLookBackBootstrap, dryRun, failOnReset,
         * highSegmentCount, skipReset and usePartitionClause are false; notes starts non-null.
         * These values reach the request even if their setters are never called, while every other
         * field stays null.
         */
        private Integer collectionLagHours = 0;
        private String connectionId;
        private String dataQualityDimension;
        private DataSourceUnionInput dataSource;
        private String description;
        private Boolean disableLookBackBootstrap = false;
        private Boolean dryRun = false;
        private String dwId;
        private Boolean failOnReset = false;
        private List<String> failureAudiences;
        private Boolean highSegmentCount = false;
        private String notes = "";
        private Boolean notifyRuleRunFailure;
        private String priority;
        private ScheduleConfigInput scheduleConfig;
        /**
         * segmentCountHint and timeout have no default, so they reach the map as null unless set.
         */
        private Integer segmentCountHint;
        private List<FilterValueUnionInput> segments;
        private SensitivityLevels sensitivity;
        private Boolean skipReset = false;
        private List<TagKeyValuePairInput> tags;
        private Integer timeout;
        private Boolean usePartitionClause = false;
        private String uuid;
        private String whereCondition;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setAggregate(AggregateInput aggregate) {
            this.aggregate = aggregate;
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

        public Builder setCollectionLagHours(Integer collectionLagHours) {
            // A null here overrides the 0 default, and build then puts null under
            // collectionLagHours.
            this.collectionLagHours = collectionLagHours;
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

        public Builder setDisableLookBackBootstrap(Boolean disableLookBackBootstrap) {
            this.disableLookBackBootstrap = disableLookBackBootstrap;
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

        public Builder setFailOnReset(Boolean failOnReset) {
            this.failOnReset = failOnReset;
            return this;
        }

        public Builder setFailureAudiences(List<String> failureAudiences) {
            this.failureAudiences = failureAudiences;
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

        public Builder setTimeout(Integer timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setUsePartitionClause(Boolean usePartitionClause) {
            this.usePartitionClause = usePartitionClause;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setWhereCondition(String whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        /**
         * Builds a new instance of the GraphQLOperationRequest.
         */
        public CreateOrUpdateMetricMonitorMutationRequest build() {
            // Each call builds a fresh request from the current builder state, so the builder can
            // be reused; requests built from it share the same list and input object references.
            var obj = new CreateOrUpdateMetricMonitorMutationRequest($alias);
            // All 27 setters run unconditionally in this order, so the map's key order is fixed,
            // with aggregate first and whereCondition last.
            obj.setAggregate(aggregate);
            obj.setAlertConditions(alertConditions);
            obj.setAudiences(audiences);
            obj.setCollectionLagHours(collectionLagHours);
            obj.setConnectionId(connectionId);
            obj.setDataQualityDimension(dataQualityDimension);
            obj.setDataSource(dataSource);
            obj.setDescription(description);
            obj.setDisableLookBackBootstrap(disableLookBackBootstrap);
            obj.setDryRun(dryRun);
            obj.setDwId(dwId);
            obj.setFailOnReset(failOnReset);
            obj.setFailureAudiences(failureAudiences);
            obj.setHighSegmentCount(highSegmentCount);
            obj.setNotes(notes);
            obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
            obj.setPriority(priority);
            obj.setScheduleConfig(scheduleConfig);
            obj.setSegmentCountHint(segmentCountHint);
            obj.setSegments(segments);
            obj.setSensitivity(sensitivity);
            obj.setSkipReset(skipReset);
            obj.setTags(tags);
            obj.setTimeout(timeout);
            obj.setUsePartitionClause(usePartitionClause);
            obj.setUuid(uuid);
            obj.setWhereCondition(whereCondition);
            // Later changes to the builder's own fields do not alter the returned request, but
            // changes inside shared lists and input objects still show through.
            return obj;
        }
    }
}
