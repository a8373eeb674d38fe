/*
 * Describes the updateOpsgenieIntegration mutation for the GraphQL client library: an operation
 * name and type, an optional alias, and an ordered map of argument values. Callers fill the map
 * through the setters or the builder, then pass the request to the library, which reads it back
 * through the overridden interface getters. A key appears in the map only once its setter has run.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UpdateOpsgenieIntegrationMutationRequest implements GraphQLOperationRequest {

    private String alias;

    public static final String OPERATION_NAME = "updateOpsgenieIntegration";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * Keeps arguments in insertion order. Re-setting an argument replaces its value but keeps its
     * first position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Lists arguments the library should serialize with an object mapper. This class never adds to
     * it, so it stays empty unless a caller fills the returned set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();


    public UpdateOpsgenieIntegrationMutationRequest() {
    }

    public UpdateOpsgenieIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Setters store values as given, so passing null still adds the key with a null value.
     */
    public void setIntegrationId(String integrationId) {
        input.put("integrationId", integrationId);
    }

    public void setIntegrationKey(String integrationKey) {
        input.put("integrationKey", integrationKey);
    }

    public void setIntegrationName(String integrationName) {
        input.put("integrationName", integrationName);
    }

    public void setServerUrl(String serverUrl) {
        input.put("serverUrl", serverUrl);
    }

    /**
     * Takes a boxed Boolean, so null is stored as its own value, distinct from false.
     */
    public void setWebhookEnabled(Boolean webhookEnabled) {
        input.put("webhookEnabled", webhookEnabled);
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
        // Falls back to the operation name, so with no alias the alias is
        // "updateOpsgenieIntegration".
        return this.alias != null ? this.alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy, so a caller's changes alter this request.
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

    public static class Builder {
        private String $alias;

        private String integrationId;
        private String integrationKey;
        private String integrationName;
        private String serverUrl;
        private Boolean webhookEnabled;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public Builder setIntegrationKey(String integrationKey) {
            this.integrationKey = integrationKey;
            return this;
        }

        public Builder setIntegrationName(String integrationName) {
            this.integrationName = integrationName;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setWebhookEnabled(Boolean webhookEnabled) {
            this.webhookEnabled = webhookEnabled;
            return this;
        }

        /**
         * Runs all five setters, so a built request always carries every key, with null for fields
         * never given to the builder. The order is integrationId, integrationKey, integrationName,
         * serverUrl, webhookEnabled.
         */
        public UpdateOpsgenieIntegrationMutationRequest build() {
            UpdateOpsgenieIntegrationMutationRequest obj = new UpdateOpsgenieIntegrationMutationRequest($alias);
            obj.setIntegrationId(integrationId);
            obj.setIntegrationKey(integrationKey);
            obj.setIntegrationName(integrationName);
            obj.setServerUrl(serverUrl);
            obj.setWebhookEnabled(webhookEnabled);
            return obj;
        }
    }
}
