/*
 * Carries one ServiceNow incident as it comes back in a response: identifiers, the owning
 * integration, a notification flag, an optional creation warning, a nested
 * ServiceNowIncidentDetailsOutput and a creation time string. Instances are filled by the no-arg
 * constructor and setters, by the all-args constructor, or by the nested Builder, which forwards
 * its eight values to that constructor. toString lists the non-null object fields, plus the
 * notification flag every time, each formatted through GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/** A ServiceNow incident. */
public class ServiceNowIncidentOutput implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The ServiceNow incident ID. */
    @NonNull
    private String id;

    /** ServiceNow incident sys id */
    @NonNull
    private String incidentSysId;

    /** ServiceNow incident id */
    @NonNull
    private String incidentId;

    /** integration id */
    private String integrationId;

    /** flag that indicates whether the incident will send notification */
    private boolean notification;

    /** indicates whether there is a warning message related to the incident creation */
    private String createWarning;

    /** Contains additional details of the incident */
    private ServiceNowIncidentDetailsOutput details;

    /** created at */
    @NonNull
    private String createdAt;

    public ServiceNowIncidentOutput() {
    }

    public ServiceNowIncidentOutput(String id, String incidentSysId, String incidentId, String integrationId, boolean notification, String createWarning, ServiceNowIncidentDetailsOutput details, String createdAt) {
        this.id = id;
        this.incidentSysId = incidentSysId;
        this.incidentId = incidentId;
        this.integrationId = integrationId;
        // notification is a primitive boolean, so it can never be null; it stays false when the
        // no-arg constructor is used or a Builder never calls setNotification.
        this.notification = notification;
        this.createWarning = createWarning;
        this.details = details;
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIncidentSysId() {
        return incidentSysId;
    }

    public void setIncidentSysId(String incidentSysId) {
        this.incidentSysId = incidentSysId;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public boolean getNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public String getCreateWarning() {
        return createWarning;
    }

    public void setCreateWarning(String createWarning) {
        this.createWarning = createWarning;
    }

    public ServiceNowIncidentDetailsOutput getDetails() {
        return details;
    }

    public void setDetails(ServiceNowIncidentDetailsOutput details) {
        this.details = details;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        // Because notification is added on every call, the result is never the bare "{  }"; a
        // default-constructed instance, for example, yields only the notification entry inside the
        // braces.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(this.id));
        }
        if (this.incidentSysId != null) {
            joiner.add("incidentSysId: " + GraphQLRequestSerializer.getEntry(this.incidentSysId));
        }
        if (this.incidentId != null) {
            joiner.add("incidentId: " + GraphQLRequestSerializer.getEntry(this.incidentId));
        }
        if (this.integrationId != null) {
            joiner.add("integrationId: " + GraphQLRequestSerializer.getEntry(this.integrationId));
        }
        // No null check is needed here, since the primitive flag always has a value.
        joiner.add("notification: " + GraphQLRequestSerializer.getEntry(this.notification));
        if (this.createWarning != null) {
            joiner.add("createWarning: " + GraphQLRequestSerializer.getEntry(this.createWarning));
        }
        if (this.details != null) {
            // The nested details object is handed to getEntry whole, so how that call formats the
            // object decides this entry's text.
            joiner.add("details: " + GraphQLRequestSerializer.getEntry(this.details));
        }
        if (this.createdAt != null) {
            joiner.add("createdAt: " + GraphQLRequestSerializer.getEntry(this.createdAt));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }


    public static class Builder {
        /** The ServiceNow incident ID. */
        private String id;

        /** ServiceNow incident sys id */
        private String incidentSysId;

        /** ServiceNow incident id */
        private String incidentId;

        /** integration id */
        private String integrationId;

        /** flag that indicates whether the incident will send notification */
        private boolean notification;

        /** indicates whether there is a warning message related to the incident creation */
        private String createWarning;

        /** Contains additional details of the incident */
        private ServiceNowIncidentDetailsOutput details;

        /** created at */
        private String createdAt;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setIncidentSysId(String incidentSysId) {
            this.incidentSysId = incidentSysId;
            return this;
        }

        public Builder setIncidentId(String incidentId) {
            this.incidentId = incidentId;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public Builder setNotification(boolean notification) {
            this.notification = notification;
            return this;
        }

        public Builder setCreateWarning(String createWarning) {
            this.createWarning = createWarning;
            return this;
        }

        public Builder setDetails(ServiceNowIncidentDetailsOutput details) {
            this.details = details;
            return this;
        }

        public Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        /**
         * Forwards the values by position, so this order must match the constructor's parameters,
         * where four adjacent String parameters would accept a swap without a compile error.
         */
        public ServiceNowIncidentOutput build() {
            return new ServiceNowIncidentOutput(id, incidentSysId, incidentId, integrationId, notification, createWarning, details, createdAt);
        }
    }
}
