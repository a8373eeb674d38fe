/*
 * Serializable value holding a generated webhook URL, its id and its service type. It offers
 * setters, a chaining Builder, and a toString that lists only non-null fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class GenerateWebhookUrl implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private String webhookUrl;

    @NonNull
    private String webhookId;

    @NonNull
    private WebhookServiceTypes service;

    public GenerateWebhookUrl() {
    }

    public GenerateWebhookUrl(String webhookUrl, String webhookId, WebhookServiceTypes service) {
        this.webhookUrl = webhookUrl;
        this.webhookId = webhookId;
        this.service = service;
    }

    public String getWebhookUrl() {
        return webhookUrl;
    }

    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }

    public String getWebhookId() {
        return webhookId;
    }

    public void setWebhookId(String webhookId) {
        this.webhookId = webhookId;
    }

    public WebhookServiceTypes getService() {
        return service;
    }

    public void setService(WebhookServiceTypes service) {
        this.service = service;
    }

    @Override
    public String toString() {
        // With every field null, no entry is added and StringJoiner returns its prefix and suffix
        // alone, "{  }". Otherwise non-null values appear in declaration order, as rendered by
        // GraphQLRequestSerializer.getEntry.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (webhookUrl != null) {
            sj.add("webhookUrl: " + GraphQLRequestSerializer.getEntry(webhookUrl));
        }
        if (webhookId != null) {
            sj.add("webhookId: " + GraphQLRequestSerializer.getEntry(webhookId));
        }
        if (service != null) {
            sj.add("service: " + GraphQLRequestSerializer.getEntry(service));
        }
        return sj.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String webhookUrl;
        private String webhookId;
        private WebhookServiceTypes service;
    
        public GenerateWebhookUrl.Builder setWebhookUrl(String webhookUrl) {
            this.webhookUrl = webhookUrl;
            return this;
        }
    
        public GenerateWebhookUrl.Builder setWebhookId(String webhookId) {
            this.webhookId = webhookId;
            return this;
        }
    
        public GenerateWebhookUrl.Builder setService(WebhookServiceTypes service) {
            this.service = service;
            return this;
        }
    
        /**
         * Passes the current values to the all-args constructor unchecked, so unset fields come
         * out null.
         */
        public GenerateWebhookUrl build() {
            return new GenerateWebhookUrl(webhookUrl, webhookId, service);
        }
    }
}
