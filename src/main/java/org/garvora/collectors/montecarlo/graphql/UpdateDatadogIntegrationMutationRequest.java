/*
 * Describes the updateDatadogIntegration mutation call for the GraphQLOperationRequest interface,
 * with a fixed MUTATION type and operation name. Its five arguments are stored by name in an
 * insertion-ordered input map, written by the public setters. The nested Builder buffers the alias
 * and the arguments. Its build() creates the request with the alias and then calls every setter,
 * so the request is fully filled when returned.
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
 * Mutation request builder.
 */
@SuppressWarnings("unused")
public class UpdateDatadogIntegrationMutationRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "updateDatadogIntegration";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * Insertion order is kept, so a built request holds apiKey, applicationKey, integrationId,
     * integrationName and site in that order. Calling a setter again replaces the value in place.
     */
    private final Map<String, Object> input = new LinkedHashMap<String, Object>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<String>();

    public UpdateDatadogIntegrationMutationRequest() {

    }

    public UpdateDatadogIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores its argument under a fixed key even when the argument is null, so the key
     * exists afterwards.
     */
    public void setApiKey(String apiKey) {
        input.put("apiKey", apiKey);
    }

    public void setApplicationKey(String applicationKey) {
        input.put("applicationKey", applicationKey);
    }

    public void setIntegrationId(String integrationId) {
        input.put("integrationId", integrationId);
    }

    public void setIntegrationName(String integrationName) {
        input.put("integrationName", integrationName);
    }

    public void setSite(String site) {
        input.put("site", site);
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
        // Without an alias the operation name is returned. For example, a request from builder()
        // with no alias(...) call reports "updateDatadogIntegration".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so a caller's edits change this request's arguments.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map and leaves out the alias and the operation name.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * {@link UpdateDatadogIntegrationMutationRequest} builder static inner class.
     */
    public static class Builder {
        /**
         * The builder fields start null and are copied into the request only when build() runs, so
         * later builder changes do not touch a request that is already built.
         */
        private String $alias;
        private String apiKey;
        private String applicationKey;
        private String integrationId;
        private String integrationName;
        private String site;

        public Builder() {
        }

        /**
         * Builder method for mutation alias.
         *
         * @param alias mutation alias
         * @return builder
         */
        public Builder alias(String alias) {
            // Kept apart from the arguments and passed to the constructor in build().
            this.$alias = alias;
            return this;
        }

        /**
         * Builder method for apiKey parameter.
         *
         * @param apiKey field's value
         * @return builder
         */
        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }


        /**
         * Builder method for applicationKey parameter.
         *
         * @param applicationKey field's value
         * @return builder
         */
        public Builder setApplicationKey(String applicationKey) {
            this.applicationKey = applicationKey;
            return this;
        }


        /**
         * Builder method for integrationId parameter.
         *
         * @param integrationId field's value
         * @return builder
         */
        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }


        /**
         * Builder method for integrationName parameter.
         *
         * @param integrationName field's value
         * @return builder
         */
        public Builder setIntegrationName(String integrationName) {
            this.integrationName = integrationName;
            return this;
        }


        /**
         * Builder method for site parameter.
         *
         * @param site field's value
         * @return builder
         */
        public Builder setSite(String site) {
            this.site = site;
            return this;
        }

        /**
         * Builder method of the builder.
         *
         * @return built request
         */
        public UpdateDatadogIntegrationMutationRequest build() {
            // The order of these calls only sets the map order. After all five calls, input always
            // has all five keys, with null for any builder field that was never set.
            UpdateDatadogIntegrationMutationRequest request = new UpdateDatadogIntegrationMutationRequest($alias);
            request.setApiKey(apiKey);
            request.setApplicationKey(applicationKey);
            request.setIntegrationId(integrationId);
            request.setIntegrationName(integrationName);
            request.setSite(site);
            return request;
        }
    }
}
