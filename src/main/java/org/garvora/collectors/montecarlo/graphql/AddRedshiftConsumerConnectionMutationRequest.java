/*
 * Collects the input arguments of the addRedshiftConsumerConnection GraphQL mutation into an
 * ordered map, which the GraphQL client library reads through the GraphQLOperationRequest methods.
 * Each setter writes one named entry into that map. The nested Builder holds the same values in
 * its own fields, and build() copies them into a new request by calling every setter in turn. The
 * operation name doubles as the alias when none is given, and toString shows only the input map.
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

public class AddRedshiftConsumerConnectionMutationRequest implements GraphQLOperationRequest {
    /**
     * Optional alias for the operation; when it is null, getAlias falls back to the operation
     * name.
     */
    private String alias;

    /**
     * Maps each argument name to its value; LinkedHashMap keeps insertion order, so entries follow
     * the order in which setters were first called. A key exists only once its setter has run,
     * even when the value passed was null.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Names of inputs to serialize through an object mapper; this class never adds to the set, so
     * it stays empty unless a caller changes the set it gets back.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public AddRedshiftConsumerConnectionMutationRequest() {
    }

    public AddRedshiftConsumerConnectionMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * MCD display name
     */
    public void setConnectionName(String connectionName) {
        // Calling a setter again overwrites the earlier value under the same key rather than
        // adding a second entry.
        this.input.put("connectionName", connectionName);
    }

    /**
     * MC DataCollector ID
     */
    public void setDcId(String dcId) {
        this.input.put("dcId", dcId);
    }

    /**
     * Pause/unpause a warehouse connection
     */
    public void setIsActive(Boolean isActive) {
        this.input.put("isActive", isActive);
    }

    /**
     * JSON string comprised of monte carlo job limit variables
     */
    public void setJobLimits(String jobLimits) {
        this.input.put("jobLimits", jobLimits);
    }

    /**
     * Types of jobs this connection will monitor
     */
    public void setJobTypes(List<String> jobTypes) {
        // The map holds the list object that was passed in, so later changes to that list show up
        // in the request.
        this.input.put("jobTypes", jobTypes);
    }

    /**
     * Secret key connected with the producer resource ID
     */
    public void setKey(String key) {
        this.input.put("key", key);
    }

    /**
     * Unique identifier for the producer that is being associated with this MCD (Cluster identifier)
     */
    public void setProducerResourceId(String producerResourceId) {
        this.input.put("producerResourceId", producerResourceId);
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
        // Example: a request made with the no-argument constructor returns
        // addRedshiftConsumerConnection here, while one made with alias "conn1" returns conn1.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so changes made through it alter this request.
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

        private String connectionName;
        private String dcId;
        /**
         * Defaults to true, so a built request sends isActive true unless setIsActive is called;
         * passing null stores a null entry instead.
         */
        private Boolean isActive = true;
        private String jobLimits;
        private List<String> jobTypes;
        private String key;
        private String producerResourceId;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        /**
         * MCD display name
         */
        public Builder setConnectionName(String connectionName) {
            this.connectionName = connectionName;
            return this;
        }

        /**
         * MC DataCollector ID
         */
        public Builder setDcId(String dcId) {
            this.dcId = dcId;
            return this;
        }

        /**
         * Pause/unpause a warehouse connection
         */
        public Builder setIsActive(Boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        /**
         * JSON string comprised of monte carlo job limit variables
         */
        public Builder setJobLimits(String jobLimits) {
            this.jobLimits = jobLimits;
            return this;
        }

        /**
         * Types of jobs this connection will monitor
         */
        public Builder setJobTypes(List<String> jobTypes) {
            this.jobTypes = jobTypes;
            return this;
        }

        /**
         * Secret key connected with the producer resource ID
         */
        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * Unique identifier for the producer that is being associated with this MCD (Cluster identifier)
         */
        public Builder setProducerResourceId(String producerResourceId) {
            this.producerResourceId = producerResourceId;
            return this;
        }

        public AddRedshiftConsumerConnectionMutationRequest build() {
            // Every setter runs, so a built request always carries all seven keys in this fixed
            // order, with null for any value the builder never set.
            AddRedshiftConsumerConnectionMutationRequest obj = new AddRedshiftConsumerConnectionMutationRequest($alias);
            obj.setConnectionName(this.connectionName);
            obj.setDcId(this.dcId);
            obj.setIsActive(this.isActive);
            obj.setJobLimits(this.jobLimits);
            obj.setJobTypes(this.jobTypes);
            obj.setKey(this.key);
            obj.setProducerResourceId(this.producerResourceId);
            return obj;
        }
    }

    public static final String OPERATION_NAME = "addRedshiftConsumerConnection";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
}
