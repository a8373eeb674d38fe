/*
 * Describes one addDatabricksConnection GraphQL mutation call: its fixed operation name and
 * mutation type, an optional alias, and the argument values to send. Each setter writes its value
 * into an insertion-ordered map under the GraphQL argument name. The GraphQLOperationRequest
 * getters hand that map, the name, the type and the alias to the code that serializes the request.
 * The nested Builder gathers values and then calls all nine setters in build(). A built request
 * therefore holds all nine keys, with null for any value never set; unlike the general connection
 * request, there is no active flag and no default.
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

public class AddDatabricksConnectionMutationRequest implements GraphQLOperationRequest {

    /**
     * Stays null unless the alias constructor is used, in which case getAlias returns the
     * operation name instead.
     */
    private String alias;
    public static final String OPERATION_NAME = "addDatabricksConnection";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    // Input fields
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Names of arguments meant for object-mapper serialization; this class never adds a name to
     * the set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<String>();

    public AddDatabricksConnectionMutationRequest() {
    }

    public AddDatabricksConnectionMutationRequest(String alias) {
        this.alias = alias;
    }


    /**
     * The setters below each put one value under a fixed key. A repeated call overwrites the value
     * but keeps the key's original position. A null argument stores the key with a null value
     * instead of leaving it out.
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
        // With no alias this reports "addDatabricksConnection". With new
        // AddDatabricksConnectionMutationRequest("db") it reports "db".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Hands out the map itself, so any change through it or through a later setter is visible
        // to every holder.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints the argument map in insertion order. A request built with only setKey("k") prints
        // every key, e.g. {connectionName=null, connectionType=null, ..., key=k, name=null}, since
        // build() sets all nine.
        return Objects.toString(input);
    }

    public static org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder();
    }

    public static class Builder {

        private String $alias;

        private String connectionName;

        private String connectionType;

        private String createWarehouseType;

        private String dcId;

        private String dwId;

        private String jobLimits;

        private List<String> jobTypes;

        private String key;

        private String name;

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setConnectionName(String connectionName) {
            this.connectionName = connectionName;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setCreateWarehouseType(String createWarehouseType) {
            this.createWarehouseType = createWarehouseType;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setDcId(String dcId) {
            this.dcId = dcId;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setJobLimits(String jobLimits) {
            this.jobLimits = jobLimits;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setJobTypes(List<String> jobTypes) {
            this.jobTypes = jobTypes;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest build() {
            // The alias goes through the constructor, then the nine setters run in a fixed order.
            // That order fixes the key order in the map and in toString().
            org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest obj = new org.garvora.collectors.montecarlo.graphql.AddDatabricksConnectionMutationRequest(this.$alias);
            obj.setConnectionName(this.connectionName);
            obj.setConnectionType(this.connectionType);
            obj.setCreateWarehouseType(this.createWarehouseType);
            obj.setDcId(this.dcId);
            obj.setDwId(this.dwId);
            obj.setJobLimits(this.jobLimits);
            obj.setJobTypes(this.jobTypes);
            obj.setKey(this.key);
            obj.setName(this.name);
            return obj;
        }
    }

}
