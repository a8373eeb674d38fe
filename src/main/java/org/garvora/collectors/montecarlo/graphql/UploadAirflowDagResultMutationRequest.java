/*
 * Assembles the arguments of the uploadAirflowDagResult mutation for the GraphQL client library.
 * Each setter puts one named argument into an insertion-ordered map. The library reads the
 * operation type, name, alias and that map through the GraphQLOperationRequest methods when it
 * builds the request. Values can be set directly on an instance, or gathered in the nested
 * Builder, whose build() passes every field through the setters. Nothing here validates arguments,
 * so nulls are stored exactly as given.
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

public class UploadAirflowDagResultMutationRequest implements GraphQLOperationRequest {

    /**
     * Response key for this mutation. It stays null unless given to the constructor, and getAlias
     * then supplies the operation name instead.
     */
    private String alias;

    /**
     * LinkedHashMap keeps arguments in first-insertion order. Setting a key again replaces its
     * value but keeps its place: setDagId, setEndDate, then setDagId again leaves the order dagId,
     * endDate, with the newer dagId.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Names of arguments the library should serialize with an object mapper. This class adds none,
     * so the set stays empty unless a caller changes the set returned by the getter.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    public static final String OPERATION_NAME = "uploadAirflowDagResult";

    public UploadAirflowDagResultMutationRequest() {
    }

    public UploadAirflowDagResultMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Every setter follows this shape. put overwrites any earlier value under the same key, and a
     * null is kept as a present key with a null value rather than removing the key.
     */
    public void setDagId(String dagId) {
        input.put("dagId", dagId);
    }

    public void setEndDate(String endDate) {
        input.put("endDate", endDate);
    }

    public void setEnv(AirflowEnvInput env) {
        input.put("env", env);
    }

    public void setExecutionDate(String executionDate) {
        input.put("executionDate", executionDate);
    }

    public void setPayload(String payload) {
        input.put("payload", payload);
    }

    public void setReason(String reason) {
        input.put("reason", reason);
    }

    public void setResourceName(String resourceName) {
        input.put("resourceName", resourceName);
    }

    public void setRunId(String runId) {
        input.put("runId", runId);
    }

    public void setStartDate(String startDate) {
        input.put("startDate", startDate);
    }

    public void setState(String state) {
        input.put("state", state);
    }

    /**
     * The primitive is autoboxed to Boolean, so this key can never hold null.
     */
    public void setSuccess(boolean success) {
        input.put("success", success);
    }

    public void setTags(List<String> tags) {
        input.put("tags", tags);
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
        // A non-null alias wins; otherwise the operation name doubles as the response key.
        return alias != null ? alias : "uploadAirflowDagResult";
    }

    @Override
    public Map<String, Object> getInput() {
        // Hands out the live map, so edits to the returned map change this request's arguments.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, e.g. {dagId=d1, endDate=null, ...}; the alias and
        // operation name are left out.
        return Objects.toString(input);
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds values in its own fields and creates the request only in build(). Each build() call
     * yields a new request with its own map, but mutable values such as env and the tags list are
     * shared by reference.
     */
    public static class Builder {
        private String $alias;
        private String dagId;
        private String endDate;
        private AirflowEnvInput env;
        private String executionDate;
        private String payload;
        private String reason;
        private String resourceName;
        private String runId;
        private String startDate;
        private String state;
        /**
         * Defaults to false, so a built request carries success=false unless setSuccess(true) was
         * called.
         */
        private boolean success;
        private List<String> tags;

        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }

        public Builder setDagId(String dagId) {
            this.dagId = dagId;
            return this;
        }

        public Builder setEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setEnv(AirflowEnvInput env) {
            this.env = env;
            return this;
        }

        public Builder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        public Builder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setResourceName(String resourceName) {
            this.resourceName = resourceName;
            return this;
        }

        public Builder setRunId(String runId) {
            this.runId = runId;
            return this;
        }

        public Builder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }


        /**
         * Calls every setter, so the built map always has all twelve keys in this order, with null
         * for anything not set. A null $alias makes getAlias return the operation name.
         */
        public UploadAirflowDagResultMutationRequest build() {
            UploadAirflowDagResultMutationRequest obj = new UploadAirflowDagResultMutationRequest($alias);
            obj.setDagId(this.dagId);
            obj.setEndDate(this.endDate);
            obj.setEnv(this.env);
            obj.setExecutionDate(this.executionDate);
            obj.setPayload(this.payload);
            obj.setReason(this.reason);
            obj.setResourceName(this.resourceName);
            obj.setRunId(this.runId);
            obj.setStartDate(this.startDate);
            obj.setState(this.state);
            obj.setSuccess(this.success);
            // The list is passed by reference, so later changes to the caller's list show up in
            // the built request.
            obj.setTags(this.tags);
            return obj;
        }
    }
}
