/*
 * Builds the request object for the getJobExecutions GraphQL query. Its arguments sit in an
 * insertion-ordered map that the codegen client library reads through the GraphQLOperationRequest
 * getters. Callers either call the setters directly, which add only the keys they touch, or fill
 * the nested Builder and call build. Build creates the request with its alias and then calls every
 * setter once, in a fixed order. The alias, operation name, operation type and input map are all
 * this class exposes; it sends nothing itself.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Models a GraphQL query request for the getJobExecutions operation.
 */
public class GetJobExecutionsQueryRequest implements GraphQLOperationRequest {

    public GetJobExecutionsQueryRequest() {}

    public GetJobExecutionsQueryRequest(String $alias) {
        this.alias = $alias;
    }

    public static final String OPERATION_NAME = "getJobExecutions";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Keys keep the order in which their setters first ran, so a request from build lists
     * jobScheduleUuid first and last at the end. Calling a setter again replaces the value but
     * keeps its position, and a null argument still stores the key with a null value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and is handed out as is by getUseObjectMapperForInputSerialization; nothing in
     * this class adds names to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    /**
     * Stays null when the no-argument constructor is used, and getAlias then falls back to the
     * operation name.
     */
    private String alias;

    /**
     * Each setter writes one argument under its GraphQL name; e.g. setHistoryDays(7) then
     * setHistoryDays(14) leaves historyDays mapped to 14.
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

    public void setHistoryDays(Integer historyDays) {
        this.input.put("historyDays", historyDays);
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

    public void setBefore(String before) {
        this.input.put("before", before);
    }

    public void setAfter(String after) {
        this.input.put("after", after);
    }

    public void setFirst(Integer first) {
        this.input.put("first", first);
    }

    public void setLast(Integer last) {
        this.input.put("last", last);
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
        // A null alias yields getJobExecutions, so an unaliased request still has a name.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy, so later setter calls or caller edits show up
        // in what the library reads.
        return this.input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the input arguments; the alias is not included.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;
        private String jobScheduleUuid;
        private String monitorUuid;
        private String customRuleUuid;
        private String tableMonitorUuid;
        private Integer historyDays;
        /**
         * The three flags default to false, so a built request sends false for them unless
         * changed. A request filled by direct setters omits these keys entirely, and passing null
         * to these builder setters stores null instead.
         */
        private Boolean includeSnoozed = false;
        private Boolean includeDataCollectionOnly = false;
        private Boolean includeBiConnections = false;
        private String before;
        private String after;
        private Integer first;
        private Integer last;

        public Builder alias(String $alias) {
            this.$alias = $alias;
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

        public Builder setBefore(String before) {
            this.before = before;
            return this;
        }

        public Builder setAfter(String after) {
            this.after = after;
            return this;
        }

        public Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }

        public Builder setLast(Integer last) {
            this.last = last;
            return this;
        }

        /**
         * Passes every field, null or not, to the matching request setter, so the built input
         * always holds all twelve keys; e.g. a builder given only setFirst(10) yields first 10,
         * the three flags false and the other eight null.
         */
        public GetJobExecutionsQueryRequest build() {
            GetJobExecutionsQueryRequest obj = new GetJobExecutionsQueryRequest($alias);
            obj.setJobScheduleUuid(this.jobScheduleUuid);
            obj.setMonitorUuid(this.monitorUuid);
            obj.setCustomRuleUuid(this.customRuleUuid);
            obj.setTableMonitorUuid(this.tableMonitorUuid);
            obj.setHistoryDays(this.historyDays);
            obj.setIncludeSnoozed(this.includeSnoozed);
            obj.setIncludeDataCollectionOnly(this.includeDataCollectionOnly);
            obj.setIncludeBiConnections(this.includeBiConnections);
            obj.setBefore(this.before);
            obj.setAfter(this.after);
            obj.setFirst(this.first);
            obj.setLast(this.last);
            return obj;
        }

    }

}
