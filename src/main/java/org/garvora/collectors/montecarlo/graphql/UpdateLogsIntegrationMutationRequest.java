/*
 * Describes the updateLogsIntegration mutation for the GraphQL client library: an operation name
 * and type, an optional alias, and an ordered map of argument values. Callers fill the map through
 * the setters or the builder, then pass the request to the library, which reads it back through
 * the overridden interface getters. A key appears in the map only after its setter has run.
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

public class UpdateLogsIntegrationMutationRequest implements GraphQLOperationRequest {

    private String alias;

    public static final String OPERATION_NAME = "updateLogsIntegration";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * Maps argument name to value in insertion order, so arguments keep the order in which their
     * setters first ran. Setting a key again replaces its value without moving it.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Names the arguments the library should serialize with an object mapper. Nothing in this
     * class adds to the set, so it stays empty unless a caller fills the returned set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();


    public UpdateLogsIntegrationMutationRequest() {
    }

    public UpdateLogsIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores its value under the argument name even when the value is null, so calling
     * a setter with null still adds that key.
     */
    public void setHeaders(List<WebhookHeaderInput> headers) {
        input.put("headers", headers);
    }

    public void setIntegrationId(String integrationId) {
        input.put("integrationId", integrationId);
    }

    public void setIntegrationName(String integrationName) {
        input.put("integrationName", integrationName);
    }

    public void setIntegrationType(LogsIntegrationType integrationType) {
        input.put("integrationType", integrationType);
    }

    public void setWebhookUrl(String webhookUrl) {
        input.put("webhookUrl", webhookUrl);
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
        // With no alias, the operation name stands in, so a request built without one reports
        // "updateLogsIntegration".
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

        private List<WebhookHeaderInput> headers;
        private String integrationId;
        private String integrationName;
        private LogsIntegrationType integrationType;
        private String webhookUrl;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setHeaders(List<WebhookHeaderInput> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public Builder setIntegrationName(String integrationName) {
            this.integrationName = integrationName;
            return this;
        }

        public Builder setIntegrationType(LogsIntegrationType integrationType) {
            this.integrationType = integrationType;
            return this;
        }

        public Builder setWebhookUrl(String webhookUrl) {
            this.webhookUrl = webhookUrl;
            return this;
        }

        /**
         * Calls every setter, so a built request always holds all five keys, with null for any
         * field the builder never received. The keys appear in the order headers, integrationId,
         * integrationName, integrationType, webhookUrl.
         */
        public UpdateLogsIntegrationMutationRequest build() {
            UpdateLogsIntegrationMutationRequest obj = new UpdateLogsIntegrationMutationRequest($alias);
            obj.setHeaders(headers);
            obj.setIntegrationId(integrationId);
            obj.setIntegrationName(integrationName);
            obj.setIntegrationType(integrationType);
            obj.setWebhookUrl(webhookUrl);
            return obj;
        }
    }
}
