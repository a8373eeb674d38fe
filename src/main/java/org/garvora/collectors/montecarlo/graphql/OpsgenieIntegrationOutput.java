/*
 * Holds one integration record: creation and update times as strings, two User references, a name,
 * webhook settings and flags, an id, a key and two URLs. An instance can be filled in three ways:
 * through the no-argument constructor and setters, through the all-fields constructor, or through
 * the nested Builder. The Builder's build step passes its collected values to that constructor in
 * a fixed positional order. toString renders the populated fields as a brace-wrapped list of name
 * and value pairs, formatting each value with GraphQLRequestSerializer.getEntry. Every object owns
 * its own field values, and nothing is shared between instances except the User objects handed in.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class OpsgenieIntegrationOutput implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String createdTime;

    @NonNull
    private String updatedTime;

    /**
     * User objects are stored by reference, here and in lastUpdateUser, so later changes to a User
     * that was passed in also show up through this object.
     */
    private org.garvora.collectors.montecarlo.graphql.User createdBy;

    private org.garvora.collectors.montecarlo.graphql.User lastUpdateUser;

    @NonNull
    private String integrationName;

    /**
     * The primitive flags default to false and can never be null, so the no-argument constructor
     * and the Builder both leave them false unless set.
     */
    private boolean webhookEnabled;

    private String webhookSecretName;

    private boolean webhookSecretMismatchDetected;

    @NonNull
    private String integrationId;

    @NonNull
    private String integrationKey;

    @NonNull
    private String serverUrl;

    private String webhookUrl;

    /**
     * Boxed, so it can hold null as a third state besides true and false; toString omits it when
     * it is null.
     */
    private java.lang.Boolean webhookSecretDefined;

    public OpsgenieIntegrationOutput() {
    }

    /**
     * Takes all thirteen values positionally, in the same order as the field declarations; because
     * many adjacent parameters share the type String, swapping two of them still compiles but
     * stores values in the wrong fields.
     */
    public OpsgenieIntegrationOutput(String createdTime, String updatedTime, org.garvora.collectors.montecarlo.graphql.User createdBy, org.garvora.collectors.montecarlo.graphql.User lastUpdateUser, String integrationName, boolean webhookEnabled, String webhookSecretName, boolean webhookSecretMismatchDetected, String integrationId, String integrationKey, String serverUrl, String webhookUrl, java.lang.Boolean webhookSecretDefined) {
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.createdBy = createdBy;
        this.lastUpdateUser = lastUpdateUser;
        this.integrationName = integrationName;
        this.webhookEnabled = webhookEnabled;
        this.webhookSecretName = webhookSecretName;
        this.webhookSecretMismatchDetected = webhookSecretMismatchDetected;
        this.integrationId = integrationId;
        this.integrationKey = integrationKey;
        this.serverUrl = serverUrl;
        this.webhookUrl = webhookUrl;
        this.webhookSecretDefined = webhookSecretDefined;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public org.garvora.collectors.montecarlo.graphql.User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(org.garvora.collectors.montecarlo.graphql.User createdBy) {
        this.createdBy = createdBy;
    }

    public org.garvora.collectors.montecarlo.graphql.User getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(org.garvora.collectors.montecarlo.graphql.User lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getIntegrationName() {
        return integrationName;
    }

    public void setIntegrationName(String integrationName) {
        this.integrationName = integrationName;
    }

    public boolean getWebhookEnabled() {
        return webhookEnabled;
    }

    public void setWebhookEnabled(boolean webhookEnabled) {
        this.webhookEnabled = webhookEnabled;
    }

    public String getWebhookSecretName() {
        return webhookSecretName;
    }

    public void setWebhookSecretName(String webhookSecretName) {
        this.webhookSecretName = webhookSecretName;
    }

    public boolean getWebhookSecretMismatchDetected() {
        return webhookSecretMismatchDetected;
    }

    public void setWebhookSecretMismatchDetected(boolean webhookSecretMismatchDetected) {
        this.webhookSecretMismatchDetected = webhookSecretMismatchDetected;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public String getIntegrationKey() {
        return integrationKey;
    }

    public void setIntegrationKey(String integrationKey) {
        this.integrationKey = integrationKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getWebhookUrl() {
        return webhookUrl;
    }

    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }

    public java.lang.Boolean getWebhookSecretDefined() {
        return webhookSecretDefined;
    }

    public void setWebhookSecretDefined(java.lang.Boolean webhookSecretDefined) {
        this.webhookSecretDefined = webhookSecretDefined;
    }

    @Override
    public String toString() {
        // Entries are joined by ", " between "{ " and " }"; because the two boolean entries below
        // are always added, the result is never the bare "{  }" that an empty joiner would give.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each reference field is added only when it is non-null, so an unset field is left out of
        // the output instead of printing as null.
        if (createdTime != null) {
            joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
        }
        if (updatedTime != null) {
            joiner.add("updatedTime: " + GraphQLRequestSerializer.getEntry(updatedTime));
        }
        if (createdBy != null) {
            // The User is formatted through the same serializer, so its own representation is
            // nested inside this one.
            joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(createdBy));
        }
        if (lastUpdateUser != null) {
            joiner.add("lastUpdateUser: " + GraphQLRequestSerializer.getEntry(lastUpdateUser));
        }
        if (integrationName != null) {
            joiner.add("integrationName: " + GraphQLRequestSerializer.getEntry(integrationName));
        }
        // Added unconditionally because a primitive boolean has no null state; for example, an
        // object built with only integrationName set prints three entries: integrationName,
        // webhookEnabled and webhookSecretMismatchDetected.
        joiner.add("webhookEnabled: " + GraphQLRequestSerializer.getEntry(webhookEnabled));
        if (webhookSecretName != null) {
            joiner.add("webhookSecretName: " + GraphQLRequestSerializer.getEntry(webhookSecretName));
        }
        joiner.add("webhookSecretMismatchDetected: " + GraphQLRequestSerializer.getEntry(webhookSecretMismatchDetected));
        if (integrationId != null) {
            joiner.add("integrationId: " + GraphQLRequestSerializer.getEntry(integrationId));
        }
        if (integrationKey != null) {
            joiner.add("integrationKey: " + GraphQLRequestSerializer.getEntry(integrationKey));
        }
        if (serverUrl != null) {
            joiner.add("serverUrl: " + GraphQLRequestSerializer.getEntry(serverUrl));
        }
        if (webhookUrl != null) {
            joiner.add("webhookUrl: " + GraphQLRequestSerializer.getEntry(webhookUrl));
        }
        // Unlike the two primitive flags, this boxed value is checked for null and left out when
        // it is unset.
        if (webhookSecretDefined != null) {
            joiner.add("webhookSecretDefined: " + GraphQLRequestSerializer.getEntry(webhookSecretDefined));
        }
        return joiner.toString();
    }

    /**
     * Returns a new Builder on each call, so separate callers never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors every field of the outer class with the same defaults, null references and false
     * flags; each setter stores its argument and returns this same builder so calls can be
     * chained.
     */
    public static class Builder {

        private String createdTime;

        private String updatedTime;

        private org.garvora.collectors.montecarlo.graphql.User createdBy;

        private org.garvora.collectors.montecarlo.graphql.User lastUpdateUser;

        private String integrationName;

        private boolean webhookEnabled;

        private String webhookSecretName;

        private boolean webhookSecretMismatchDetected;

        private String integrationId;

        private String integrationKey;

        private String serverUrl;

        private String webhookUrl;

        private java.lang.Boolean webhookSecretDefined;

        /**
         * No builder setter checks its argument, and setting a field twice keeps only the last
         * value.
         */
        public Builder setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public Builder setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
            return this;
        }

        public Builder setCreatedBy(org.garvora.collectors.montecarlo.graphql.User createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder setLastUpdateUser(org.garvora.collectors.montecarlo.graphql.User lastUpdateUser) {
            this.lastUpdateUser = lastUpdateUser;
            return this;
        }

        public Builder setIntegrationName(String integrationName) {
            this.integrationName = integrationName;
            return this;
        }

        public Builder setWebhookEnabled(boolean webhookEnabled) {
            this.webhookEnabled = webhookEnabled;
            return this;
        }

        public Builder setWebhookSecretName(String webhookSecretName) {
            this.webhookSecretName = webhookSecretName;
            return this;
        }

        public Builder setWebhookSecretMismatchDetected(boolean webhookSecretMismatchDetected) {
            this.webhookSecretMismatchDetected = webhookSecretMismatchDetected;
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

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setWebhookUrl(String webhookUrl) {
            this.webhookUrl = webhookUrl;
            return this;
        }

        public Builder setWebhookSecretDefined(java.lang.Boolean webhookSecretDefined) {
            this.webhookSecretDefined = webhookSecretDefined;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several objects that share any User references; for example,
         * builder().setIntegrationName("a").build() yields integrationName "a", both flags false
         * and every other field null.
         */
        public OpsgenieIntegrationOutput build() {
            // The arguments must stay in the constructor's parameter order, since the compiler
            // only checks their types and several of them are Strings.
            return new OpsgenieIntegrationOutput(createdTime, updatedTime, createdBy, lastUpdateUser, integrationName, webhookEnabled, webhookSecretName, webhookSecretMismatchDetected, integrationId, integrationKey, serverUrl, webhookUrl, webhookSecretDefined);
        }

    }

}
