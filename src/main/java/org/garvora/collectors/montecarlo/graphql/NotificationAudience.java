/*
 * Holds one NotificationAudience record as plain mutable fields, with getters and setters and a
 * toString that renders the values through GraphQLRequestSerializer.getEntry. Instances are made
 * in one of three ways: with the empty constructor and setters, with the all-arguments
 * constructor, or through the nested Builder, whose build passes its current values to that
 * constructor. The routing-rule and custom-monitor connections are not stored here. They are
 * declared on NotificationAudienceResolver, whose methods take an audience as input.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Type describing GraphQL NotificationAudience
 */
@SuppressWarnings("unused")
public class NotificationAudience implements Serializable {

    /**
     * Fixes the serialization version, so that serialized forms stay compatible while this value
     * is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The Lombok NonNull annotations sit only on fields, and the constructor and setters are
     * written by hand. Values are therefore stored exactly as passed, with no null checks added by
     * this class.
     */
    @NonNull
    private String uuid;
    @NonNull
    private String accountUuid;
    @NonNull
    private String label;
    private User createdBy;
    /**
     * The primitive fields default to false or 0 when they are never set. That applies to the
     * empty constructor and to a Builder whose setter was not called.
     */
    private boolean defaultFailureAudience;
    @NonNull
    private List<NotificationSetting> notificationSettings;
    private int routingRulesCount;
    private int customMonitorsCount;
    private List<String> notificationServices;
    private int notificationSettingsCount;
    private List<NotificationIncidentDailyCount> incidentCountHistory;
    private int incidentCount;

    public NotificationAudience() {
    }

    /**
     * Stores every argument directly, so the lists are the same references the caller passed in.
     * Changes the caller later makes to those lists show through this object.
     */
    public NotificationAudience(String uuid, String accountUuid, String label, User createdBy, boolean defaultFailureAudience, List<NotificationSetting> notificationSettings, int routingRulesCount, int customMonitorsCount, List<String> notificationServices, int notificationSettingsCount, List<NotificationIncidentDailyCount> incidentCountHistory, int incidentCount) {
        this.uuid = uuid;
        this.accountUuid = accountUuid;
        this.label = label;
        this.createdBy = createdBy;
        this.defaultFailureAudience = defaultFailureAudience;
        this.notificationSettings = notificationSettings;
        this.routingRulesCount = routingRulesCount;
        this.customMonitorsCount = customMonitorsCount;
        this.notificationServices = notificationServices;
        this.notificationSettingsCount = notificationSettingsCount;
        this.incidentCountHistory = incidentCountHistory;
        this.incidentCount = incidentCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public boolean getDefaultFailureAudience() {
        return defaultFailureAudience;
    }

    public void setDefaultFailureAudience(boolean defaultFailureAudience) {
        this.defaultFailureAudience = defaultFailureAudience;
    }

    public List<NotificationSetting> getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(List<NotificationSetting> notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public int getRoutingRulesCount() {
        return routingRulesCount;
    }

    public void setRoutingRulesCount(int routingRulesCount) {
        this.routingRulesCount = routingRulesCount;
    }

    public int getCustomMonitorsCount() {
        return customMonitorsCount;
    }

    public void setCustomMonitorsCount(int customMonitorsCount) {
        this.customMonitorsCount = customMonitorsCount;
    }

    public List<String> getNotificationServices() {
        return notificationServices;
    }

    public void setNotificationServices(List<String> notificationServices) {
        this.notificationServices = notificationServices;
    }

    public int getNotificationSettingsCount() {
        return notificationSettingsCount;
    }

    public void setNotificationSettingsCount(int notificationSettingsCount) {
        this.notificationSettingsCount = notificationSettingsCount;
    }

    public List<NotificationIncidentDailyCount> getIncidentCountHistory() {
        return incidentCountHistory;
    }

    public void setIncidentCountHistory(List<NotificationIncidentDailyCount> incidentCountHistory) {
        this.incidentCountHistory = incidentCountHistory;
    }

    public int getIncidentCount() {
        return incidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        this.incidentCount = incidentCount;
    }

    @Override
    public String toString() {
        // The joiner wraps the output in "{ " and " }" and separates entries with ", ". Reference
        // fields that are null are skipped. The boolean and int fields are always added, so the
        // result is never an empty pair of braces.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (accountUuid != null) {
            joiner.add("accountUuid: " + GraphQLRequestSerializer.getEntry(accountUuid));
        }
        if (label != null) {
            joiner.add("label: " + GraphQLRequestSerializer.getEntry(label));
        }
        if (createdBy != null) {
            joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(createdBy));
        }
        // Added without a null test, because a primitive cannot be null. For example, a Builder
        // with only uuid set renders the uuid entry followed by defaultFailureAudience false and
        // each count as 0.
        joiner.add("defaultFailureAudience: " + GraphQLRequestSerializer.getEntry(defaultFailureAudience));
        if (notificationSettings != null) {
            joiner.add("notificationSettings: " + GraphQLRequestSerializer.getEntry(notificationSettings));
        }
        joiner.add("routingRulesCount: " + GraphQLRequestSerializer.getEntry(routingRulesCount));
        joiner.add("customMonitorsCount: " + GraphQLRequestSerializer.getEntry(customMonitorsCount));
        if (notificationServices != null) {
            joiner.add("notificationServices: " + GraphQLRequestSerializer.getEntry(notificationServices));
        }
        joiner.add("notificationSettingsCount: " + GraphQLRequestSerializer.getEntry(notificationSettingsCount));
        if (incidentCountHistory != null) {
            joiner.add("incidentCountHistory: " + GraphQLRequestSerializer.getEntry(incidentCountHistory));
        }
        joiner.add("incidentCount: " + GraphQLRequestSerializer.getEntry(incidentCount));
        return joiner.toString();
    }

    /**
     * Each call returns a new Builder with every value unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors the twelve fields of the outer class. Each setter returns the Builder so calls can
     * be chained.
     */
    public static class Builder {
        private String uuid;
        private String accountUuid;
        private String label;
        private User createdBy;
        private boolean defaultFailureAudience;
        private List<NotificationSetting> notificationSettings;
        private int routingRulesCount;
        private int customMonitorsCount;
        private List<String> notificationServices;
        private int notificationSettingsCount;
        private List<NotificationIncidentDailyCount> incidentCountHistory;
        private int incidentCount;

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setAccountUuid(String accountUuid) {
            this.accountUuid = accountUuid;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setCreatedBy(User createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder setDefaultFailureAudience(boolean defaultFailureAudience) {
            this.defaultFailureAudience = defaultFailureAudience;
            return this;
        }

        public Builder setNotificationSettings(List<NotificationSetting> notificationSettings) {
            this.notificationSettings = notificationSettings;
            return this;
        }

        public Builder setRoutingRulesCount(int routingRulesCount) {
            this.routingRulesCount = routingRulesCount;
            return this;
        }

        public Builder setCustomMonitorsCount(int customMonitorsCount) {
            this.customMonitorsCount = customMonitorsCount;
            return this;
        }

        public Builder setNotificationServices(List<String> notificationServices) {
            this.notificationServices = notificationServices;
            return this;
        }

        public Builder setNotificationSettingsCount(int notificationSettingsCount) {
            this.notificationSettingsCount = notificationSettingsCount;
            return this;
        }

        public Builder setIncidentCountHistory(List<NotificationIncidentDailyCount> incidentCountHistory) {
            this.incidentCountHistory = incidentCountHistory;
            return this;
        }

        public Builder setIncidentCount(int incidentCount) {
            this.incidentCount = incidentCount;
            return this;
        }

        /**
         * Creates a new audience from the Builder's current values on every call, so one Builder
         * can produce several instances. The list references are shared with each instance it
         * builds.
         */
        public NotificationAudience build() {
            return new NotificationAudience(uuid, accountUuid, label, createdBy, defaultFailureAudience, notificationSettings, routingRulesCount, customMonitorsCount, notificationServices, notificationSettingsCount, incidentCountHistory, incidentCount);
        }
    }
}
