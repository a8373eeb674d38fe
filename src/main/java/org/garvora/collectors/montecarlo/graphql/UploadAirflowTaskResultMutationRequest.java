/*
 * Assembles the arguments of the uploadAirflowTaskResult mutation for the GraphQL client library.
 * Each setter puts one named argument into an insertion-ordered map. The library reads the
 * operation type, name, alias and that map through the GraphQLOperationRequest methods. Values can
 * be set on an instance directly, or collected in the nested Builder, whose build() pushes every
 * field through the setters. No argument is checked here; nulls are stored as given.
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

public class UploadAirflowTaskResultMutationRequest implements GraphQLOperationRequest {

    /**
     * Response key for this mutation. It stays null unless passed to the constructor, and getAlias
     * then falls back to the operation name.
     */
    private String alias;

    /**
     * LinkedHashMap keeps arguments in first-insertion order. Re-setting a key swaps its value
     * without moving it: setTaskId, setDagId, then setTaskId again keeps the order taskId, dagId.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Names of arguments the library should serialize with an object mapper. This class never adds
     * to it, so it stays empty unless a caller edits the set returned by the getter.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    public static final String OPERATION_NAME = "uploadAirflowTaskResult";

    public UploadAirflowTaskResultMutationRequest() {
    }

    public UploadAirflowTaskResultMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * The int is boxed to Integer, so this key never holds null. A builder that was never given a
     * value sends 0.
     */
    public void setAttemptNumber(int attemptNumber) {
        input.put("attemptNumber", attemptNumber);
    }

    /**
     * Each setter overwrites any earlier value under its key. A null argument leaves the key
     * present with a null value instead of removing it.
     */
    public void setDagId(String dagId) {
        input.put("dagId", dagId);
    }

    /**
     * Unlike attemptNumber, this boxed Double may be stored as null.
     */
    public void setDuration(Double duration) {
        input.put("duration", duration);
    }

    public void setEndDate(String endDate) {
        input.put("endDate", endDate);
    }

    public void setEnv(AirflowEnvInput env) {
        input.put("env", env);
    }

    public void setExceptionMessage(String exceptionMessage) {
        input.put("exceptionMessage", exceptionMessage);
    }

    public void setExecutionDate(String executionDate) {
        input.put("executionDate", executionDate);
    }

    public void setLogUrl(String logUrl) {
        input.put("logUrl", logUrl);
    }

    public void setNextRetryDate(String nextRetryDate) {
        input.put("nextRetryDate", nextRetryDate);
    }

    public void setPayload(String payload) {
        input.put("payload", payload);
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
     * Boxed to Boolean, so the key always holds true or false.
     */
    public void setSuccess(boolean success) {
        input.put("success", success);
    }

    public void setTags(List<String> tags) {
        input.put("tags", tags);
    }

    public void setTaskId(String taskId) {
        input.put("taskId", taskId);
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
        // Returns the alias when one was given, otherwise the operation name, so the response key
        // is never null.
        return alias != null ? alias : "uploadAirflowTaskResult";
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map itself, so changes made through it alter this request's arguments.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the argument map, e.g. {attemptNumber=0, dagId=d1, ...}, with no alias or
        // operation name.
        return Objects.toString(input);
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps values in its own fields until build(). Every build() call creates a separate request
     * with a fresh map, though object values such as env and tags are shared by reference.
     */
    public static class Builder {
        private String $alias;
        /**
         * Primitive field, so it starts at 0 and a built request reports attemptNumber=0 unless
         * set.
         */
        private int attemptNumber;
        private String dagId;
        private Double duration;
        private String endDate;
        private AirflowEnvInput env;
        private String exceptionMessage;
        private String executionDate;
        private String logUrl;
        private String nextRetryDate;
        private String payload;
        private String resourceName;
        private String runId;
        private String startDate;
        private String state;
        /**
         * Starts false, so a built request reports success=false unless setSuccess(true) was
         * called.
         */
        private boolean success;
        private List<String> tags;
        private String taskId;

        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }

        public Builder setAttemptNumber(int attemptNumber) {
            this.attemptNumber = attemptNumber;
            return this;
        }

        public Builder setDagId(String dagId) {
            this.dagId = dagId;
            return this;
        }

        public Builder setDuration(Double duration) {
            this.duration = duration;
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

        public Builder setExceptionMessage(String exceptionMessage) {
            this.exceptionMessage = exceptionMessage;
            return this;
        }

        public Builder setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
            return this;
        }

        public Builder setLogUrl(String logUrl) {
            this.logUrl = logUrl;
            return this;
        }

        public Builder setNextRetryDate(String nextRetryDate) {
            this.nextRetryDate = nextRetryDate;
            return this;
        }

        public Builder setPayload(String payload) {
            this.payload = payload;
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

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }


        /**
         * Runs every setter, so the built map always holds all seventeen keys in this order, with
         * null for unset object values. A null $alias makes getAlias return the operation name.
         */
        public UploadAirflowTaskResultMutationRequest build() {
            UploadAirflowTaskResultMutationRequest obj = new UploadAirflowTaskResultMutationRequest($alias);
            obj.setAttemptNumber(this.attemptNumber);
            obj.setDagId(this.dagId);
            obj.setDuration(this.duration);
            obj.setEndDate(this.endDate);
            obj.setEnv(this.env);
            obj.setExceptionMessage(this.exceptionMessage);
            obj.setExecutionDate(this.executionDate);
            obj.setLogUrl(this.logUrl);
            obj.setNextRetryDate(this.nextRetryDate);
            obj.setPayload(this.payload);
            obj.setResourceName(this.resourceName);
            obj.setRunId(this.runId);
            obj.setStartDate(this.startDate);
            obj.setState(this.state);
            obj.setSuccess(this.success);
            // The caller's list is stored by reference, so changes made to it after build() appear
            // in the request.
            obj.setTags(this.tags);
            obj.setTaskId(this.taskId);
            return obj;
        }
    }
}
