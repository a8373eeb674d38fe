/*
 * Builds the request object for the getJobSchedules GraphQL query, storing its five arguments in
 * an insertion-ordered map that the codegen client library reads through the
 * GraphQLOperationRequest getters. Arguments come either from direct setters, which add only the
 * keys called, or from the nested Builder, whose build creates the request with the alias and then
 * calls all five setters in order.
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
 * Models a GraphQL query request for the getJobSchedules operation.
 */
public class GetJobSchedulesQueryRequest implements GraphQLOperationRequest {

    public GetJobSchedulesQueryRequest() {}

    public GetJobSchedulesQueryRequest(String $alias) {
        this.alias = $alias;
    }

    public static final String OPERATION_NAME = "getJobSchedules";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Holds arguments in setter call order; a repeated setter replaces the value in place, and a
     * null argument is still stored as a key with a null value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    private String alias;

    public void setResourceUuid(String resourceUuid) {
        this.input.put("resourceUuid", resourceUuid);
    }

    public void setConnectionUuid(String connectionUuid) {
        this.input.put("connectionUuid", connectionUuid);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in
     * getInput.
     */
    public void setJobTypes(List<InternalJobType> jobTypes) {
        this.input.put("jobTypes", jobTypes);
    }

    public void setScheduleType(String scheduleType) {
        this.input.put("scheduleType", scheduleType);
    }

    public void setIncludeDeleted(Boolean includeDeleted) {
        this.input.put("includeDeleted", includeDeleted);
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
        // Falls back to getJobSchedules when no alias was given.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        return this.input;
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

    public static class Builder {

        private String $alias;
        private String resourceUuid;
        private String connectionUuid;
        private List<InternalJobType> jobTypes;
        private String scheduleType;
        /**
         * Defaults to false, so a built request sends includeDeleted false unless overridden,
         * while a request filled by direct setters leaves the key out.
         */
        private Boolean includeDeleted = false;

        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }

        public Builder setResourceUuid(String resourceUuid) {
            this.resourceUuid = resourceUuid;
            return this;
        }

        public Builder setConnectionUuid(String connectionUuid) {
            this.connectionUuid = connectionUuid;
            return this;
        }

        public Builder setJobTypes(List<InternalJobType> jobTypes) {
            this.jobTypes = jobTypes;
            return this;
        }

        public Builder setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
            return this;
        }

        public Builder setIncludeDeleted(Boolean includeDeleted) {
            this.includeDeleted = includeDeleted;
            return this;
        }

        /**
         * Always writes all five keys; e.g. a builder given only setResourceUuid yields
         * resourceUuid set, includeDeleted false, and connectionUuid, jobTypes and scheduleType
         * null.
         */
        public GetJobSchedulesQueryRequest build() {
            GetJobSchedulesQueryRequest obj = new GetJobSchedulesQueryRequest($alias);
            obj.setResourceUuid(this.resourceUuid);
            obj.setConnectionUuid(this.connectionUuid);
            obj.setJobTypes(this.jobTypes);
            obj.setScheduleType(this.scheduleType);
            obj.setIncludeDeleted(this.includeDeleted);
            return obj;
        }

    }

}
