/*
 * Describes one createOpsgenieIntegration mutation call for the GraphQL codegen client library.
 * Each setter writes one argument into the input map under its GraphQL argument name, and the
 * library reads the operation type, name, alias and that map through the GraphQLOperationRequest
 * methods. The Builder gathers the seven arguments plus an alias in plain fields and copies them
 * all into a new request in build(). Setting the same argument twice keeps the last value.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CreateOpsgenieIntegrationMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOpsgenieIntegration";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;

    /**
     * LinkedHashMap keeps arguments in the order they were first put, so a built request lists
     * them in the order build() calls the setters, integrationKey first and webhookSecretName
     * last; re-putting a key keeps its first position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOpsgenieIntegrationMutationRequest() {
    }

    public CreateOpsgenieIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setIntegrationKey(String integrationKey) {
        // Putting a null value still creates the entry, so after setIntegrationKey(null) the map
        // holds integrationKey mapped to null rather than having no entry.
        input.put("integrationKey",  integrationKey);
    }

    public void setIntegrationName(String integrationName) {
        input.put("integrationName",  integrationName);
    }

    public void setServerUrl(String serverUrl) {
        input.put("serverUrl",  serverUrl);
    }

    public void setWebhookEnabled(Boolean webhookEnabled) {
        input.put("webhookEnabled",  webhookEnabled);
    }

    public void setWebhookId(String webhookId) {
        input.put("webhookId",  webhookId);
    }

    public void setWebhookSecret(String webhookSecret) {
        input.put("webhookSecret",  webhookSecret);
    }

    public void setWebhookSecretName(String webhookSecretName) {
        input.put("webhookSecretName",  webhookSecretName);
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
        // Without an alias the operation name stands in, so new
        // CreateOpsgenieIntegrationMutationRequest() reports "createOpsgenieIntegration" as its
        // alias.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so changes made by a caller show up in this request.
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

        private String integrationKey;
        private String integrationName;
        private String serverUrl;
        private Boolean webhookEnabled;
        private String webhookId;
        private String webhookSecret;
        private String webhookSecretName;

        public Builder() {
        }

        public Builder alias(String alias) {
            this.$alias = alias;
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

        public Builder setWebhookId(String webhookId) {
            this.webhookId = webhookId;
            return this;
        }

        public Builder setWebhookSecret(String webhookSecret) {
            this.webhookSecret = webhookSecret;
            return this;
        }

        public Builder setWebhookSecretName(String webhookSecretName) {
            this.webhookSecretName = webhookSecretName;
            return this;
        }

        public CreateOpsgenieIntegrationMutationRequest build() {
            // Every setter is called, even for fields the caller never set, so a built request
            // always holds all seven entries, with null for the unset ones; a request made with
            // the constructor holds only the entries whose setters were called.
            CreateOpsgenieIntegrationMutationRequest obj = new CreateOpsgenieIntegrationMutationRequest($alias);
            obj.setIntegrationKey(this.integrationKey);
            obj.setIntegrationName(this.integrationName);
            obj.setServerUrl(this.serverUrl);
            obj.setWebhookEnabled(this.webhookEnabled);
            obj.setWebhookId(this.webhookId);
            obj.setWebhookSecret(this.webhookSecret);
            obj.setWebhookSecretName(this.webhookSecretName);
            return obj;
        }
    }
}
