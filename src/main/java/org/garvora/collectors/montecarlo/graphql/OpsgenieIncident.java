/*
 * Holds one Opsgenie incident as returned by the GraphQL API: who created it, its identifiers, its
 * link, its integration and its creation time. Instances are filled either through the setters
 * after the no-argument constructor or through the Builder, whose build passes every collected
 * value to the all-arguments constructor. toString renders the populated fields as a
 * brace-wrapped, comma-separated list using the codegen serializer. getId fulfils the NodeWithUUID
 * interface.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * An Opsgenie incident response object
 */
public class OpsgenieIncident implements Serializable, NodeWithUUID {
    /**
     * Fixes the stream version for Java serialization; serializing an instance also requires the
     * UserOutput held in createdBy to be Serializable.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private UserOutput createdBy;
    @NonNull
    private String id;
    @NonNull
    private String alias;
    private String alertId;
    private String tinyId;
    /**
     * Being a primitive, it defaults to false and always appears in toString.
     */
    private boolean originatesFromMcNotification;
    @NonNull
    private String incidentUrl;
    @NonNull
    private String integrationId;
    @NonNull
    private String createdAt;

    /**
     * Leaves every reference field null and the flag false until the setters fill them.
     */
    public OpsgenieIncident() {
    }

    /**
     * Stores the arguments as given, in this order; the Builder calls it with its collected
     * values.
     */
    public OpsgenieIncident(UserOutput createdBy, String id, String alias, String alertId, String tinyId, boolean originatesFromMcNotification, String incidentUrl, String integrationId, String createdAt) {
        this.createdBy = createdBy;
        this.id = id;
        this.alias = alias;
        this.alertId = alertId;
        this.tinyId = tinyId;
        this.originatesFromMcNotification = originatesFromMcNotification;
        this.incidentUrl = incidentUrl;
        this.integrationId = integrationId;
        this.createdAt = createdAt;
    }

    public UserOutput getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(UserOutput createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Satisfies NodeWithUUID's getId by returning the incident's id.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getTinyId() {
        return tinyId;
    }

    public void setTinyId(String tinyId) {
        this.tinyId = tinyId;
    }

    public boolean getOriginatesFromMcNotification() {
        return originatesFromMcNotification;
    }

    public void setOriginatesFromMcNotification(boolean originatesFromMcNotification) {
        this.originatesFromMcNotification = originatesFromMcNotification;
    }

    public String getIncidentUrl() {
        return incidentUrl;
    }

    public void setIncidentUrl(String incidentUrl) {
        this.incidentUrl = incidentUrl;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Produces text such as { id: ..., originatesFromMcNotification: ... }. Each non-null
     * reference field is added as name: value, with the value rendered by
     * GraphQLRequestSerializer.getEntry, and null fields are skipped entirely. Because the flag is
     * added unconditionally, even an instance from the no-argument constructor yields one entry
     * rather than empty braces.
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.createdBy != null) {
            joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(this.createdBy));
        }

        if (this.id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(this.id));
        }

        if (this.alias != null) {
            joiner.add("alias: " + GraphQLRequestSerializer.getEntry(this.alias));
        }

        if (this.alertId != null) {
            joiner.add("alertId: " + GraphQLRequestSerializer.getEntry(this.alertId));
        }

        if (this.tinyId != null) {
            joiner.add("tinyId: " + GraphQLRequestSerializer.getEntry(this.tinyId));
        }

        // No null check is needed here, because a primitive boolean can never be null.
        joiner.add("originatesFromMcNotification: " + GraphQLRequestSerializer.getEntry(this.originatesFromMcNotification));
        if (this.incidentUrl != null) {
            joiner.add("incidentUrl: " + GraphQLRequestSerializer.getEntry(this.incidentUrl));
        }

        if (this.integrationId != null) {
            joiner.add("integrationId: " + GraphQLRequestSerializer.getEntry(this.integrationId));
        }

        if (this.createdAt != null) {
            joiner.add("createdAt: " + GraphQLRequestSerializer.getEntry(this.createdAt));
        }

        return joiner.toString();
    }

    /**
     * Starts a fresh Builder with every value null or false.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A mutable, chainable collector of the same nine values. Nothing is validated, and the
     * builder can be reused, with each build creating a new incident from the values set so far.
     */
    public static class Builder {
        private UserOutput createdBy;
        private String id;
        private String alias;
        private String alertId;
        private String tinyId;
        private boolean originatesFromMcNotification;
        private String incidentUrl;
        private String integrationId;
        private String createdAt;

        public Builder setCreatedBy(UserOutput createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setAlertId(String alertId) {
            this.alertId = alertId;
            return this;
        }

        public Builder setTinyId(String tinyId) {
            this.tinyId = tinyId;
            return this;
        }

        public Builder setOriginatesFromMcNotification(boolean originatesFromMcNotification) {
            this.originatesFromMcNotification = originatesFromMcNotification;
            return this;
        }

        public Builder setIncidentUrl(String incidentUrl) {
            this.incidentUrl = incidentUrl;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        /**
         * Passes the values positionally to the all-arguments constructor, so the argument order
         * here must match its parameter list.
         */
        public OpsgenieIncident build() {
            return new OpsgenieIncident(createdBy, id, alias, alertId, tinyId, originatesFromMcNotification, incidentUrl, integrationId, createdAt);
        }
    }
}
