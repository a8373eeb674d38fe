/*
 * Holds one logs integration as a serializable value object with getters and setters. It is filled
 * either through the all-arguments constructor or through the nested Builder, which gathers values
 * and hands them to that constructor in one step. toString renders the fields that are set as a
 * GraphQL-style object literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

@SuppressWarnings("unused")
public class LogsIntegrationOutput
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unique Integration ID
     */
    @NonNull
    private String integrationId;

    /**
     * Unique Integration Name
     */
    private String integrationName;

    /**
     * Webhook URL
     */
    private String webhookUrl;

    /**
     * Integration Type. Possible values: [DEFAULT]
     */
    @NonNull
    private LogsIntegrationType integrationType;

    /**
     * Headers (Optional)
     */
    private List<WebhookHeader> headers;

    public LogsIntegrationOutput() {}

    /**
     * Stores the headers list by reference rather than copying it, so later changes to that list
     * show through this object.
     */
    public LogsIntegrationOutput(String integrationId, String integrationName, String webhookUrl, LogsIntegrationType integrationType, List<WebhookHeader> headers) {
        this.integrationId = integrationId;
        this.integrationName = integrationName;
        this.webhookUrl = webhookUrl;
        this.integrationType = integrationType;
        this.headers = headers;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public String getIntegrationName() {
        return integrationName;
    }

    public void setIntegrationName(String integrationName) {
        this.integrationName = integrationName;
    }

    public String getWebhookUrl() {
        return webhookUrl;
    }

    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }

    public LogsIntegrationType getIntegrationType() {
        return integrationType;
    }

    public void setIntegrationType(LogsIntegrationType integrationType) {
        this.integrationType = integrationType;
    }

    public List<WebhookHeader> getHeaders() {
        return headers;
    }

    public void setHeaders(List<WebhookHeader> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        // Joins only the non-null fields, in declaration order, inside braces. Each value goes
        // through GraphQLRequestSerializer.getEntry, so strings come out quoted and the enum
        // appears as its GraphQL name. For example, integrationId a1 with type DEFAULT and nothing
        // else gives { integrationId: "a1", integrationType: DEFAULT }. With every field null the
        // result is just the prefix and suffix, "{  }".
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");
        if (integrationId != null) {
            sb.add("integrationId: " + GraphQLRequestSerializer.getEntry(integrationId));
        }
        if (integrationName != null) {
            sb.add("integrationName: " + GraphQLRequestSerializer.getEntry(integrationName));
        }
        if (webhookUrl != null) {
            sb.add("webhookUrl: " + GraphQLRequestSerializer.getEntry(webhookUrl));
        }
        if (integrationType != null) {
            sb.add("integrationType: " + GraphQLRequestSerializer.getEntry(integrationType));
        }
        if (headers != null) {
            sb.add("headers: " + GraphQLRequestSerializer.getEntry(headers));
        }
        return sb.toString();
    }

    public static LogsIntegrationOutput.Builder builder() {
        return new LogsIntegrationOutput.Builder();
    }

    /**
     * Collects values in its own fields, which stay null until set, and each setter returns the
     * builder so calls chain. build can run more than once, each time making a new object from the
     * current values without checking for null.
     */
    public static class Builder {

        private String integrationId;
        private String integrationName;
        private String webhookUrl;
        private LogsIntegrationType integrationType;
        private List<WebhookHeader> headers;

        public LogsIntegrationOutput.Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public LogsIntegrationOutput.Builder setIntegrationName(String integrationName) {
            this.integrationName = integrationName;
            return this;
        }

        public LogsIntegrationOutput.Builder setWebhookUrl(String webhookUrl) {
            this.webhookUrl = webhookUrl;
            return this;
        }

        public LogsIntegrationOutput.Builder setIntegrationType(LogsIntegrationType integrationType) {
            this.integrationType = integrationType;
            return this;
        }

        public LogsIntegrationOutput.Builder setHeaders(List<WebhookHeader> headers) {
            this.headers = headers;
            return this;
        }

        public LogsIntegrationOutput build() {
            return new LogsIntegrationOutput(integrationId, integrationName, webhookUrl, integrationType, headers);
        }
    }

}
