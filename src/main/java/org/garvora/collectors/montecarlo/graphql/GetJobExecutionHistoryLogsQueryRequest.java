/*
 * Collects the arguments of a GraphQL query named getJobExecutionHistoryLogs into a request object
 * for the imported codegen library's GraphQLOperationRequest interface. It works like
 * GetIncidentsQueryRequest: setters put named arguments into an insertion-ordered map, and the
 * nested Builder collects ten arguments and copies them all through those setters in build(). The
 * difference is that the Builder starts its four Boolean flags at false. A built request therefore
 * sends false for those flags unless told otherwise, while a request filled by hand carries only
 * the keys it was given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GetJobExecutionHistoryLogsQueryRequest implements GraphQLOperationRequest {

    
    private String alias;
    
    
    /**
     * Keeps first-insertion order and accepts null values; a repeated put replaces the value
     * without moving the key.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    
    public static final String OPERATION_NAME = "getJobExecutionHistoryLogs";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    public GetJobExecutionHistoryLogsQueryRequest() {
    }

    public GetJobExecutionHistoryLogsQueryRequest(String alias) {
        this.alias = alias;
    }
    
    /**
     * Each setter stores its value under a key equal to the argument name, exactly as passed.
     * Nothing checks for nulls, for ranges, or for which of the four identifiers is supplied.
     */
    public void setJobScheduleUuid(String jobScheduleUuid) {
        this.input.put("jobScheduleUuid", jobScheduleUuid);
    }
    
    public void setMonitorUuid(String monitorUuid) {
        this.input.put("monitorUuid", monitorUuid);
    }
    
    public void setCustomRuleUuid(String customRuleUuid) {
        this.input.put("customRuleUuid", customRuleUuid);
    }
    
    public void setTableMonitorUuid(String tableMonitorUuid) {
        this.input.put("tableMonitorUuid", tableMonitorUuid);
    }
    
    /**
     * historyDays and limit are stored as given, and zero or negative values are not rejected
     * here.
     */
    public void setHistoryDays(Integer historyDays) {
        this.input.put("historyDays", historyDays);
    }
    
    public void setLimit(Integer limit) {
        this.input.put("limit", limit);
    }
    
    public void setBootstrapOnly(Boolean bootstrapOnly) {
        this.input.put("bootstrapOnly", bootstrapOnly);
    }
    
    public void setIncludeSnoozed(Boolean includeSnoozed) {
        this.input.put("includeSnoozed", includeSnoozed);
    }
    
    public void setIncludeDataCollectionOnly(Boolean includeDataCollectionOnly) {
        this.input.put("includeDataCollectionOnly", includeDataCollectionOnly);
    }
    
    public void setIncludeBiConnections(Boolean includeBiConnections) {
        this.input.put("includeBiConnections", includeBiConnections);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    /**
     * Returns the constructor's alias, or "getJobExecutionHistoryLogs" when that alias is null.
     */
    @Override
    public String getAlias() {
        return alias != null ? alias : OPERATION_NAME;
    }

    /**
     * Returns the live map, not a copy, so outside edits change this request.
     */
    @Override
    public Map<String, Object> getInput() {
        return input;
    }
    
    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The chained setters return the builder, and the last call for a field wins. build() does not
     * reset any field, so one builder can produce several requests.
     */
    public static class Builder {
        private String $alias;

        private String jobScheduleUuid;
        private String monitorUuid;
        private String customRuleUuid;
        private String tableMonitorUuid;
        private Integer historyDays;
        private Integer limit;
        /**
         * These four defaults are what build() writes when their setters are never called. Calling
         * a setter with null overrides the default, and null is written instead.
         */
        private Boolean bootstrapOnly = false;
        private Boolean includeSnoozed = false;
        private Boolean includeDataCollectionOnly = false;
        private Boolean includeBiConnections = false;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setJobScheduleUuid(String jobScheduleUuid) {
            this.jobScheduleUuid = jobScheduleUuid;
            return this;
        }

        public Builder setMonitorUuid(String monitorUuid) {
            this.monitorUuid = monitorUuid;
            return this;
        }

        public Builder setCustomRuleUuid(String customRuleUuid) {
            this.customRuleUuid = customRuleUuid;
            return this;
        }

        public Builder setTableMonitorUuid(String tableMonitorUuid) {
            this.tableMonitorUuid = tableMonitorUuid;
            return this;
        }

        public Builder setHistoryDays(Integer historyDays) {
            this.historyDays = historyDays;
            return this;
        }

        public Builder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder setBootstrapOnly(Boolean bootstrapOnly) {
            this.bootstrapOnly = bootstrapOnly;
            return this;
        }

        public Builder setIncludeSnoozed(Boolean includeSnoozed) {
            this.includeSnoozed = includeSnoozed;
            return this;
        }

        public Builder setIncludeDataCollectionOnly(Boolean includeDataCollectionOnly) {
            this.includeDataCollectionOnly = includeDataCollectionOnly;
            return this;
        }

        public Builder setIncludeBiConnections(Boolean includeBiConnections) {
            this.includeBiConnections = includeBiConnections;
            return this;
        }

        /**
         * Writes all ten keys in this order. Example: builder().setMonitorUuid("m1").build() gives
         * a map where monitorUuid is m1, jobScheduleUuid, customRuleUuid, tableMonitorUuid,
         * historyDays and limit are null, and the four flags are false. By contrast, new
         * GetJobExecutionHistoryLogsQueryRequest() with no setters called has an empty map.
         */
        public GetJobExecutionHistoryLogsQueryRequest build() {
            GetJobExecutionHistoryLogsQueryRequest obj = new GetJobExecutionHistoryLogsQueryRequest($alias);
            obj.setJobScheduleUuid(jobScheduleUuid);
            obj.setMonitorUuid(monitorUuid);
            obj.setCustomRuleUuid(customRuleUuid);
            obj.setTableMonitorUuid(tableMonitorUuid);
            obj.setHistoryDays(historyDays);
            obj.setLimit(limit);
            obj.setBootstrapOnly(bootstrapOnly);
            obj.setIncludeSnoozed(includeSnoozed);
            obj.setIncludeDataCollectionOnly(includeDataCollectionOnly);
            obj.setIncludeBiConnections(includeBiConnections);
            return obj;
        }
    }

}
