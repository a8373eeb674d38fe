/*
 * Describes one getAgentSpanSample query call. Each setter stores its argument under the GraphQL
 * argument name in an insertion-ordered map, and the client library reads that map through
 * getInput, along with the operation type, name and alias. The nested Builder first collects
 * values, and build() then passes all seven to the setters in a fixed order. As a result, a built
 * request always holds every key, even when a value is null. The builder starts evaluationMode at
 * false and limit at 10. A request made with a constructor holds only the keys whose setters were
 * called.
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
public class GetAgentSpanSampleQueryRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "getAgentSpanSample";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;
    /**
     * LinkedHashMap keeps keys in the order they were first put, so arguments serialize in setter
     * order. Putting the same key again replaces the value without moving the key.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Names of input keys that the library should serialize with its object mapper. Nothing in
     * this class adds to the set, so it stays empty unless a caller changes the set that the
     * getter returns.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    /**
     * Stays null for the no-argument constructor, and getAlias then falls back to the operation
     * name.
     */
    private String alias;

    public GetAgentSpanSampleQueryRequest() {
    }

    public GetAgentSpanSampleQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setMcon(String mcon) {
        input.put("mcon", mcon);
    }

    public void setAgentSpanFilters(List<AgentSpanFilterInput> agentSpanFilters) {
        input.put("agentSpanFilters", agentSpanFilters);
    }

    public void setFilters(FilterGroupInput filters) {
        input.put("filters", filters);
    }

    public void setTransforms(List<TransformInput> transforms) {
        input.put("transforms", transforms);
    }

    public void setEvaluationMode(Boolean evaluationMode) {
        input.put("evaluationMode", evaluationMode);
    }

    public void setLimit(Integer limit) {
        input.put("limit", limit);
    }

    public void setConnectionId(String connectionId) {
        input.put("connectionId", connectionId);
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
        // Example: new GetAgentSpanSampleQueryRequest() reports "getAgentSpanSample", and new
        // GetAgentSpanSampleQueryRequest("s1") reports "s1".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so a caller's puts or removals change what this request sends.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, for example {mcon=x, agentSpanFilters=null, ...,
        // limit=10}, and not the alias or operation name.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Left null unless alias() is called, which gives the built request its default alias.
         */
        private String $alias;
        private String mcon;
        private List<AgentSpanFilterInput> agentSpanFilters;
        private FilterGroupInput filters;
        private List<TransformInput> transforms;
        /**
         * Sent as false on every built request unless overridden. Setting null here sends an
         * explicit null.
         */
        private Boolean evaluationMode = false;
        /**
         * Sent as 10 on every built request unless overridden. For example,
         * builder().setMcon("m").build() carries limit=10.
         */
        private Integer limit = 10;
        private String connectionId;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setAgentSpanFilters(List<AgentSpanFilterInput> agentSpanFilters) {
            this.agentSpanFilters = agentSpanFilters;
            return this;
        }

        public Builder setFilters(FilterGroupInput filters) {
            this.filters = filters;
            return this;
        }

        public Builder setTransforms(List<TransformInput> transforms) {
            this.transforms = transforms;
            return this;
        }

        public Builder setEvaluationMode(Boolean evaluationMode) {
            this.evaluationMode = evaluationMode;
            return this;
        }

        public Builder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        /**
         * Each call creates a fresh request. Lists and input objects are stored by reference, so
         * changing them later changes the request.
         */
        public GetAgentSpanSampleQueryRequest build() {
            GetAgentSpanSampleQueryRequest obj = new GetAgentSpanSampleQueryRequest($alias);
            obj.setMcon(mcon);
            obj.setAgentSpanFilters(agentSpanFilters);
            obj.setFilters(filters);
            obj.setTransforms(transforms);
            obj.setEvaluationMode(evaluationMode);
            obj.setLimit(limit);
            obj.setConnectionId(connectionId);
            return obj;
        }
    }
}
