/*
 * Models the output returned for one integration: identifiers and names, a username, a credentials
 * object typed by ServiceNowCredentialsInterface, default field strings, webhook settings and a
 * nested ServiceNowIntegrationOptions. Values arrive through the no-arg constructor and setters,
 * the eleven-argument constructor, or the nested Builder, whose build() forwards its fields to
 * that constructor in declaration order. toString renders each non-null field as a "name: value"
 * entry with GraphQLRequestSerializer.getEntry and skips nulls. Unlike the options input class, no
 * field has a default, so every field starts null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class ServiceNowIntegrationOutput implements Serializable {

    /**
     * Serialization version kept at 1L; altering it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;
    @NonNull
    private String integrationId;
    @NonNull
    private String integrationName;
    @NonNull
    private String instanceName;
    private String username;
    @NonNull
    private ServiceNowCredentialsInterface credentials;
    private String defaultIncidentFields;
    private String defaultAlertFields;
    /**
     * A Boolean wrapper rather than a primitive, so it has three states: null (unset and left out
     * of toString), true or false.
     */
    private Boolean webhookEnabled;
    private String webhookUrl;
    private ServiceNowWebhookConfigOutput webhookConfig;
    private ServiceNowIntegrationOptions options;

    public ServiceNowIntegrationOutput() {
    }

    /**
     * Stores all eleven arguments directly with no validation. integrationId, integrationName,
     * instanceName and username are consecutive String parameters, so passing them in the wrong
     * order compiles and silently swaps values.
     */
    public ServiceNowIntegrationOutput(String integrationId, String integrationName, String instanceName, String username, ServiceNowCredentialsInterface credentials, String defaultIncidentFields, String defaultAlertFields, Boolean webhookEnabled, String webhookUrl, ServiceNowWebhookConfigOutput webhookConfig, ServiceNowIntegrationOptions options) {
        this.integrationId = integrationId;
        this.integrationName = integrationName;
        this.instanceName = instanceName;
        this.username = username;
        this.credentials = credentials;
        this.defaultIncidentFields = defaultIncidentFields;
        this.defaultAlertFields = defaultAlertFields;
        this.webhookEnabled = webhookEnabled;
        this.webhookUrl = webhookUrl;
        this.webhookConfig = webhookConfig;
        this.options = options;
    }

    public String getIntegrationId() {
        return this.integrationId;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }
    public String getIntegrationName() {
        return this.integrationName;
    }

    public void setIntegrationName(String integrationName) {
        this.integrationName = integrationName;
    }
    public String getInstanceName() {
        return this.instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public ServiceNowCredentialsInterface getCredentials() {
        return this.credentials;
    }

    /**
     * Accepts any ServiceNowCredentialsInterface implementation and keeps the reference given.
     */
    public void setCredentials(ServiceNowCredentialsInterface credentials) {
        this.credentials = credentials;
    }
    public String getDefaultIncidentFields() {
        return this.defaultIncidentFields;
    }

    public void setDefaultIncidentFields(String defaultIncidentFields) {
        this.defaultIncidentFields = defaultIncidentFields;
    }
    public String getDefaultAlertFields() {
        return this.defaultAlertFields;
    }

    public void setDefaultAlertFields(String defaultAlertFields) {
        this.defaultAlertFields = defaultAlertFields;
    }
    public Boolean getWebhookEnabled() {
        return this.webhookEnabled;
    }

    public void setWebhookEnabled(Boolean webhookEnabled) {
        this.webhookEnabled = webhookEnabled;
    }
    public String getWebhookUrl() {
        return this.webhookUrl;
    }

    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }
    public ServiceNowWebhookConfigOutput getWebhookConfig() {
        return this.webhookConfig;
    }

    public void setWebhookConfig(ServiceNowWebhookConfigOutput webhookConfig) {
        this.webhookConfig = webhookConfig;
    }
    public ServiceNowIntegrationOptions getOptions() {
        return this.options;
    }

    public void setOptions(ServiceNowIntegrationOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        // Entries follow declaration order and are joined with ", " inside "{ " and " }". For
        // example, an object with only integrationId and webhookEnabled set produces "{
        // integrationId: ..., webhookEnabled: ... }", where each value is whatever getEntry
        // renders.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.integrationId != null) {
            joiner.add("integrationId: " + GraphQLRequestSerializer.getEntry(integrationId));
        }
        if (this.integrationName != null) {
            joiner.add("integrationName: " + GraphQLRequestSerializer.getEntry(integrationName));
        }
        if (this.instanceName != null) {
            joiner.add("instanceName: " + GraphQLRequestSerializer.getEntry(instanceName));
        }
        if (this.username != null) {
            joiner.add("username: " + GraphQLRequestSerializer.getEntry(username));
        }
        // credentials, webhookConfig and options are objects, so their text comes entirely from
        // getEntry applied to those objects.
        if (this.credentials != null) {
            joiner.add("credentials: " + GraphQLRequestSerializer.getEntry(credentials));
        }
        if (this.defaultIncidentFields != null) {
            joiner.add("defaultIncidentFields: " + GraphQLRequestSerializer.getEntry(defaultIncidentFields));
        }
        if (this.defaultAlertFields != null) {
            joiner.add("defaultAlertFields: " + GraphQLRequestSerializer.getEntry(defaultAlertFields));
        }
        if (this.webhookEnabled != null) {
            joiner.add("webhookEnabled: " + GraphQLRequestSerializer.getEntry(webhookEnabled));
        }
        if (this.webhookUrl != null) {
            joiner.add("webhookUrl: " + GraphQLRequestSerializer.getEntry(webhookUrl));
        }
        if (this.webhookConfig != null) {
            joiner.add("webhookConfig: " + GraphQLRequestSerializer.getEntry(webhookConfig));
        }
        if (this.options != null) {
            joiner.add("options: " + GraphQLRequestSerializer.getEntry(options));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fluent builder whose fields all start null; setters return this Builder so calls chain, and
     * any setter may be skipped.
     */
    public static class Builder {

        private String integrationId;
        private String integrationName;
        private String instanceName;
        private String username;
        private ServiceNowCredentialsInterface credentials;
        private String defaultIncidentFields;
        private String defaultAlertFields;
        private Boolean webhookEnabled;
        private String webhookUrl;
        private ServiceNowWebhookConfigOutput webhookConfig;
        private ServiceNowIntegrationOptions options;

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }
        public Builder setIntegrationName(String integrationName) {
            this.integrationName = integrationName;
            return this;
        }
        public Builder setInstanceName(String instanceName) {
            this.instanceName = instanceName;
            return this;
        }
        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }
        public Builder setCredentials(ServiceNowCredentialsInterface credentials) {
            this.credentials = credentials;
            return this;
        }
        public Builder setDefaultIncidentFields(String defaultIncidentFields) {
            this.defaultIncidentFields = defaultIncidentFields;
            return this;
        }
        public Builder setDefaultAlertFields(String defaultAlertFields) {
            this.defaultAlertFields = defaultAlertFields;
            return this;
        }
        public Builder setWebhookEnabled(Boolean webhookEnabled) {
            this.webhookEnabled = webhookEnabled;
            return this;
        }
        public Builder setWebhookUrl(String webhookUrl) {
            this.webhookUrl = webhookUrl;
            return this;
        }
        public Builder setWebhookConfig(ServiceNowWebhookConfigOutput webhookConfig) {
            this.webhookConfig = webhookConfig;
            return this;
        }
        public Builder setOptions(ServiceNowIntegrationOptions options) {
            this.options = options;
            return this;
        }

        /**
         * Creates a fresh output on each call from the builder's current values. Nested objects
         * such as credentials and options are passed by reference, so later changes to them show
         * through in every built instance.
         */
        public ServiceNowIntegrationOutput build() {
            return new ServiceNowIntegrationOutput(integrationId, integrationName, instanceName, username, credentials, defaultIncidentFields, defaultAlertFields, webhookEnabled, webhookUrl, webhookConfig, options);
        }

    }

}
