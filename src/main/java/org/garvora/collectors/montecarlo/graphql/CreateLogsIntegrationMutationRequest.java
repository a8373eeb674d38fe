/*
 * Gathers the createLogsIntegration mutation variables (headers, integrationName, integrationType,
 * webhookUrl) in an ordered map. It reports them, together with the operation type, name and
 * alias, through GraphQLOperationRequest. Builder.build() runs every setter in a fixed order, so a
 * built request always holds all four keys, with null for any not set.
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

/**
 * Create the incoming webhook integration
 */
public class CreateLogsIntegrationMutationRequest implements GraphQLOperationRequest {

    /**
     * CreateLogsIntegrationMutationResponse looks up its result in the response data by this name.
     */
    public static final String OPERATION_NAME = "createLogsIntegration";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * Keeps variables in insertion order. A second put on the same key replaces the value but
     * keeps its place.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Left empty in this class; only a caller that changes the returned set can add names to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Empty constructor for internal use only.
     */
    public CreateLogsIntegrationMutationRequest() {
    }

    /**
     * Constructor for internal use only.
     *
     * @param alias Alias name
     */
    public CreateLogsIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Method setter for variable `headers`.
     *
     * @param headers Variable value
     */
    public void setHeaders(final List<WebhookHeaderInput> headers) {
        // Stores the list reference itself, so later changes to the caller's list are seen through
        // this map.
        input.put("headers", headers);
    }

    /**
     * Method setter for variable `integrationName`.
     *
     * @param integrationName Variable value
     */
    public void setIntegrationName(final java.lang.String integrationName) {
        input.put("integrationName", integrationName);
    }

    /**
     * Method setter for variable `integrationType`.
     *
     * @param integrationType Variable value
     */
    public void setIntegrationType(final LogsIntegrationType integrationType) {
        // The enum value is stored as given, null included.
        input.put("integrationType", integrationType);
    }

    /**
     * Method setter for variable `webhookUrl`.
     *
     * @param webhookUrl Variable value
     */
    public void setWebhookUrl(final java.lang.String webhookUrl) {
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
        // Falls back to "createLogsIntegration" when no alias was given.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // The map itself is returned, so any edits the caller makes change this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the variables, not the alias or the operation name.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private java.lang.String alias;

        private List<WebhookHeaderInput> headers;
        private java.lang.String integrationName;
        private LogsIntegrationType integrationType;
        private java.lang.String webhookUrl;

        public Builder alias(final String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setHeaders(final List<WebhookHeaderInput> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setIntegrationName(final java.lang.String integrationName) {
            this.integrationName = integrationName;
            return this;
        }

        public Builder setIntegrationType(final LogsIntegrationType integrationType) {
            this.integrationType = integrationType;
            return this;
        }

        public Builder setWebhookUrl(final java.lang.String webhookUrl) {
            this.webhookUrl = webhookUrl;
            return this;
        }

        public CreateLogsIntegrationMutationRequest build() {
            // The setter order below fixes the map order: headers, integrationName,
            // integrationType, webhookUrl.
            final CreateLogsIntegrationMutationRequest obj = new CreateLogsIntegrationMutationRequest(alias);

            obj.setHeaders(this.headers);
            obj.setIntegrationName(this.integrationName);
            obj.setIntegrationType(this.integrationType);
            obj.setWebhookUrl(this.webhookUrl);

            return obj;
        }
    }
}
