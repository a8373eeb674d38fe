/*
 * Describes one addConnection GraphQL mutation call: its fixed operation name and type, an
 * optional alias, and the argument values to send. Arguments live in an insertion-ordered map that
 * each setter writes under its GraphQL argument name. The GraphQLOperationRequest getters expose
 * that map, the name, the type and the alias to whatever serializes the request. The nested
 * Builder collects values first and then calls every setter in build(). A built request therefore
 * always carries all ten argument keys, with null where nothing was set and with isActive true
 * unless changed.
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

public class AddConnectionMutationRequest implements GraphQLOperationRequest {

    /**
     * Null means no alias was given, and getAlias then falls back to the operation name.
     */
    private String alias;
    public static final String OPERATION_NAME = "addConnection";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    // Input fields
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Names of arguments to be serialized with an object mapper; nothing in this class adds to the
     * set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<String>();

    public AddConnectionMutationRequest() {
    }

    public AddConnectionMutationRequest(String alias) {
        this.alias = alias;
    }


    /**
     * Each setter below puts its value under a fixed key, replacing any earlier value while
     * keeping that key's first position in the map. Passing null stores the key with a null value
     * rather than removing it.
     */
    public void setConnectionName(String connectionName) {
        input.put("connectionName", connectionName);
    }

    public void setConnectionType(String connectionType) {
        input.put("connectionType", connectionType);
    }

    public void setCreateWarehouseType(String createWarehouseType) {
        input.put("createWarehouseType", createWarehouseType);
    }

    public void setDcId(String dcId) {
        input.put("dcId", dcId);
    }

    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }

    public void setIsActive(Boolean isActive) {
        input.put("isActive", isActive);
    }

    public void setJobLimits(String jobLimits) {
        input.put("jobLimits", jobLimits);
    }

    public void setJobTypes(List<String> jobTypes) {
        input.put("jobTypes", jobTypes);
    }

    public void setKey(String key) {
        input.put("key", key);
    }

    public void setName(String name) {
        input.put("name", name);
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
        // For example, new AddConnectionMutationRequest() reports "addConnection", while new
        // AddConnectionMutationRequest("c1") reports "c1".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so later setter calls still change what a caller
        // holding it sees.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints the argument map in insertion order. For example, after only
        // setConnectionName("x") and setKey("k") it prints {connectionName=x, key=k}.
        return Objects.toString(input);
    }

    public static org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder();
    }

    public static class Builder {

        private String $alias;

        private String connectionName;

        private String connectionType;

        private String createWarehouseType;

        private String dcId;

        private String dwId;

        /**
         * Defaults to true, so build() sends isActive true unless setIsActive is called. Calling
         * setIsActive(null) overrides the default with null.
         */
        private Boolean isActive = true;

        private String jobLimits;

        private List<String> jobTypes;

        private String key;

        private String name;

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setConnectionName(String connectionName) {
            this.connectionName = connectionName;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setCreateWarehouseType(String createWarehouseType) {
            this.createWarehouseType = createWarehouseType;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setDcId(String dcId) {
            this.dcId = dcId;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setIsActive(Boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setJobLimits(String jobLimits) {
            this.jobLimits = jobLimits;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setJobTypes(List<String> jobTypes) {
            this.jobTypes = jobTypes;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest build() {
            // The alias goes to the constructor, and the ten setters then run in a fixed order.
            // That order becomes the key order in the request map and in toString().
            org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest obj = new org.garvora.collectors.montecarlo.graphql.AddConnectionMutationRequest(this.$alias);
            obj.setConnectionName(this.connectionName);
            obj.setConnectionType(this.connectionType);
            obj.setCreateWarehouseType(this.createWarehouseType);
            obj.setDcId(this.dcId);
            obj.setDwId(this.dwId);
            obj.setIsActive(this.isActive);
            obj.setJobLimits(this.jobLimits);
            obj.setJobTypes(this.jobTypes);
            obj.setKey(this.key);
            obj.setName(this.name);
            return obj;
        }
    }

}
