/*
 * Builds the request for a GraphQL mutation that registers a ServiceNow integration. Its ten
 * arguments are stored by GraphQL name in an insertion-ordered map, which the graphql-java-codegen
 * client reads through the GraphQLOperationRequest methods. Connection details can be given as the
 * credentials object or as separate username and password strings; this class stores whichever are
 * given and does not check them against each other. Setters add only the keys they touch, whereas
 * Builder.build() writes all ten, including nulls.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CreateServicenowIntegrationMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createServicenowIntegration";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * When null, getAlias returns OPERATION_NAME.
     */
    private String alias;

    public CreateServicenowIntegrationMutationRequest() {
    }

    public CreateServicenowIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * credentials and the username/password pair are separate keys; setting one does not clear the
     * others.
     */
    public void setCredentials(ServiceNowCredentialsUnionInput credentials) {
        input.put("credentials", credentials);
    }

    /**
     * The default alert and incident field settings are plain Strings, stored without parsing.
     */
    public void setDefaultAlertFields(String defaultAlertFields) {
        input.put("defaultAlertFields", defaultAlertFields);
    }

    public void setDefaultIncidentFields(String defaultIncidentFields) {
        input.put("defaultIncidentFields", defaultIncidentFields);
    }

    public void setInstanceName(String instanceName) {
        input.put("instanceName", instanceName);
    }

    public void setIntegrationName(String integrationName) {
        input.put("integrationName", integrationName);
    }

    public void setOptions(ServiceNowIntegrationOptionsInput options) {
        input.put("options", options);
    }

    public void setPassword(String password) {
        input.put("password", password);
    }

    public void setUsername(String username) {
        input.put("username", username);
    }

    public void setWebhookConfig(ServiceNowWebhookConfigInput webhookConfig) {
        input.put("webhookConfig", webhookConfig);
    }

    /**
     * Stores the flag as given; nothing here ties it to webhookConfig, so either can be set
     * without the other.
     */
    public void setWebhookEnabled(Boolean webhookEnabled) {
        input.put("webhookEnabled", webhookEnabled);
    }

    /**
     * Insertion-ordered, so the map lists arguments in the order the setters first put them;
     * setting a key again keeps its place.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Starts empty, and nothing in this class fills it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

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
        // Example: with no alias, this returns createServicenowIntegration.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Live map: callers can add or remove arguments after the request is built.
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

    /**
     * Plain-field builder in which every field starts as null; build() can be called repeatedly,
     * and each call makes a new request from the current values.
     */
    public static class Builder {

        private String $alias;

        private ServiceNowCredentialsUnionInput credentials;

        private String defaultAlertFields;

        private String defaultIncidentFields;

        private String instanceName;

        private String integrationName;

        private ServiceNowIntegrationOptionsInput options;

        private String password;

        private String username;

        private ServiceNowWebhookConfigInput webhookConfig;

        private Boolean webhookEnabled;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setCredentials(ServiceNowCredentialsUnionInput credentials) {
            this.credentials = credentials;
            return this;
        }

        public Builder setDefaultAlertFields(String defaultAlertFields) {
            this.defaultAlertFields = defaultAlertFields;
            return this;
        }

        public Builder setDefaultIncidentFields(String defaultIncidentFields) {
            this.defaultIncidentFields = defaultIncidentFields;
            return this;
        }

        public Builder setInstanceName(String instanceName) {
            this.instanceName = instanceName;
            return this;
        }

        public Builder setIntegrationName(String integrationName) {
            this.integrationName = integrationName;
            return this;
        }

        public Builder setOptions(ServiceNowIntegrationOptionsInput options) {
            this.options = options;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setWebhookConfig(ServiceNowWebhookConfigInput webhookConfig) {
            this.webhookConfig = webhookConfig;
            return this;
        }

        public Builder setWebhookEnabled(Boolean webhookEnabled) {
            this.webhookEnabled = webhookEnabled;
            return this;
        }

        /**
         * Always writes all ten keys. Example: a builder given only setInstanceName("x") and
         * setIntegrationName("y") yields a map with those two values and eight nulls.
         */
        public CreateServicenowIntegrationMutationRequest build() {
            CreateServicenowIntegrationMutationRequest obj = new CreateServicenowIntegrationMutationRequest($alias);
            obj.setCredentials(credentials);
            obj.setDefaultAlertFields(defaultAlertFields);
            obj.setDefaultIncidentFields(defaultIncidentFields);
            obj.setInstanceName(instanceName);
            obj.setIntegrationName(integrationName);
            obj.setOptions(options);
            obj.setPassword(password);
            obj.setUsername(username);
            obj.setWebhookConfig(webhookConfig);
            obj.setWebhookEnabled(webhookEnabled);
            return obj;
        }
    }

}
