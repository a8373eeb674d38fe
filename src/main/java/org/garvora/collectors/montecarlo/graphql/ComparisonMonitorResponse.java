/*
 * Carries the data of one comparison monitor: a source and a target ExtendedDataSource, its
 * schedule, notification settings and alert conditions, plus descriptive, naming and timestamp
 * strings. An instance can be filled in three ways: the no-argument constructor followed by
 * setters, the all-arguments constructor, or the nested Builder, which collects values and hands
 * them to that constructor in one call. toString renders only the non-null fields as a
 * GraphQL-style object literal through GraphQLRequestSerializer.getEntry. getId implements the
 * Node interface, so a monitor can be used wherever a Node with an id is expected.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class ComparisonMonitorResponse implements Serializable, Node {

    /**
     * Fixed serialization version; if it changes, instances serialized under the old value can no
     * longer be read back into this class.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String uuid;

    private String description;

    private String notes;

    private String namespace;

    private MetricMonitoringModelPriority priority;

    /**
     * createdTime and lastUpdateTime are kept as plain strings; this class neither parses nor
     * checks their format.
     */
    private String createdTime;

    private String monitorName;

    private String lastUpdateTime;

    @NonNull
    private String id;

    /**
     * source and target have the same type, so the two sides of the comparison are told apart only
     * by which field holds each one.
     */
    @NonNull
    private ExtendedDataSource source;

    @NonNull
    private ExtendedDataSource target;

    @NonNull
    private String monitorType;

    @NonNull
    private ScheduleConfigOutput scheduleConfig;

    /**
     * The constructor, setter and Builder store the list reference as given without copying it, so
     * later changes to the caller's list show through this object.
     */
    @NonNull
    private List<AccountNotificationSetting> notificationSettings;

    @NonNull
    private List<ComparisonAlertCondition> alertConditions;

    /**
     * Leaves every field null until the setters below fill them.
     */
    public ComparisonMonitorResponse() {
    }

    /**
     * Assigns each argument straight to its field in declaration order. Builder.build passes all
     * fifteen values positionally, so adding a field means changing this signature, the Builder
     * field, its setter and build together; otherwise arguments shift into the wrong fields.
     */
    public ComparisonMonitorResponse(String uuid, String description, String notes, String namespace, MetricMonitoringModelPriority priority, String createdTime, String monitorName, String lastUpdateTime, String id, ExtendedDataSource source, ExtendedDataSource target, String monitorType, ScheduleConfigOutput scheduleConfig, List<AccountNotificationSetting> notificationSettings, List<ComparisonAlertCondition> alertConditions) {
        this.uuid = uuid;
        this.description = description;
        this.notes = notes;
        this.namespace = namespace;
        this.priority = priority;
        this.createdTime = createdTime;
        this.monitorName = monitorName;
        this.lastUpdateTime = lastUpdateTime;
        this.id = id;
        this.source = source;
        this.target = target;
        this.monitorType = monitorType;
        this.scheduleConfig = scheduleConfig;
        this.notificationSettings = notificationSettings;
        this.alertConditions = alertConditions;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public MetricMonitoringModelPriority getPriority() {
        return this.priority;
    }

    public void setPriority(MetricMonitoringModelPriority priority) {
        this.priority = priority;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getMonitorName() {
        return this.monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns id, which satisfies Node; it is a separate field from uuid, and neither is derived
     * from the other here.
     */
    @Override
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ExtendedDataSource getSource() {
        return this.source;
    }

    public void setSource(ExtendedDataSource source) {
        this.source = source;
    }

    public ExtendedDataSource getTarget() {
        return this.target;
    }

    public void setTarget(ExtendedDataSource target) {
        this.target = target;
    }

    public String getMonitorType() {
        return this.monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public ScheduleConfigOutput getScheduleConfig() {
        return this.scheduleConfig;
    }

    public void setScheduleConfig(ScheduleConfigOutput scheduleConfig) {
        this.scheduleConfig = scheduleConfig;
    }

    public List<AccountNotificationSetting> getNotificationSettings() {
        return this.notificationSettings;
    }

    public void setNotificationSettings(List<AccountNotificationSetting> notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public List<ComparisonAlertCondition> getAlertConditions() {
        return this.alertConditions;
    }

    public void setAlertConditions(List<ComparisonAlertCondition> alertConditions) {
        this.alertConditions = alertConditions;
    }

    /**
     * Lists the set fields in declaration order, whatever order they were assigned in. For
     * example, with only uuid and id set, the result is "{ uuid: <entry>, id: <entry> }", where
     * each entry is the text produced by getEntry.
     */
    @Override
    public String toString() {
        // The delimiter ", " goes between entries, and the prefix "{ " and suffix " }" wrap the
        // whole string. With no fields set, the joiner has no elements and yields just prefix plus
        // suffix, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each field is appended only when non-null, so an unset field is left out entirely rather
        // than printed as null.
        if (this.uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(this.uuid));
        }

        if (this.description != null) {
            joiner.add("description: " + GraphQLRequestSerializer.getEntry(this.description));
        }

        if (this.notes != null) {
            joiner.add("notes: " + GraphQLRequestSerializer.getEntry(this.notes));
        }

        if (this.namespace != null) {
            joiner.add("namespace: " + GraphQLRequestSerializer.getEntry(this.namespace));
        }

        if (this.priority != null) {
            joiner.add("priority: " + GraphQLRequestSerializer.getEntry(this.priority));
        }

        if (this.createdTime != null) {
            joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(this.createdTime));
        }

        if (this.monitorName != null) {
            joiner.add("monitorName: " + GraphQLRequestSerializer.getEntry(this.monitorName));
        }

        if (this.lastUpdateTime != null) {
            joiner.add("lastUpdateTime: " + GraphQLRequestSerializer.getEntry(this.lastUpdateTime));
        }

        if (this.id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(this.id));
        }

        if (this.source != null) {
            joiner.add("source: " + GraphQLRequestSerializer.getEntry(this.source));
        }

        if (this.target != null) {
            joiner.add("target: " + GraphQLRequestSerializer.getEntry(this.target));
        }

        if (this.monitorType != null) {
            joiner.add("monitorType: " + GraphQLRequestSerializer.getEntry(this.monitorType));
        }

        if (this.scheduleConfig != null) {
            joiner.add("scheduleConfig: " + GraphQLRequestSerializer.getEntry(this.scheduleConfig));
        }

        // An empty list is non-null and is therefore still printed; only a null list is skipped.
        if (this.notificationSettings != null) {
            joiner.add("notificationSettings: " + GraphQLRequestSerializer.getEntry(this.notificationSettings));
        }

        if (this.alertConditions != null) {
            joiner.add("alertConditions: " + GraphQLRequestSerializer.getEntry(this.alertConditions));
        }

        return joiner.toString();
    }

    /**
     * Returns a new Builder whose values all start as null, so every field that is never set
     * reaches the constructor as null.
     */
    public static ComparisonMonitorResponse.Builder builder() {
        return new ComparisonMonitorResponse.Builder();
    }

    /**
     * Mirrors every field of the outer class. Each setter stores one value and returns the same
     * Builder, so calls can be chained before build.
     */
    public static class Builder {
        private String uuid;
        private String description;
        private String notes;
        private String namespace;
        private MetricMonitoringModelPriority priority;
        private String createdTime;
        private String monitorName;
        private String lastUpdateTime;
        private String id;
        private ExtendedDataSource source;
        private ExtendedDataSource target;
        private String monitorType;
        private ScheduleConfigOutput scheduleConfig;
        private List<AccountNotificationSetting> notificationSettings;
        private List<ComparisonAlertCondition> alertConditions;

        public ComparisonMonitorResponse.Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public ComparisonMonitorResponse.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ComparisonMonitorResponse.Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public ComparisonMonitorResponse.Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public ComparisonMonitorResponse.Builder setPriority(MetricMonitoringModelPriority priority) {
            this.priority = priority;
            return this;
        }

        public ComparisonMonitorResponse.Builder setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public ComparisonMonitorResponse.Builder setMonitorName(String monitorName) {
            this.monitorName = monitorName;
            return this;
        }

        public ComparisonMonitorResponse.Builder setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
            return this;
        }

        public ComparisonMonitorResponse.Builder setId(String id) {
            this.id = id;
            return this;
        }

        public ComparisonMonitorResponse.Builder setSource(ExtendedDataSource source) {
            this.source = source;
            return this;
        }

        public ComparisonMonitorResponse.Builder setTarget(ExtendedDataSource target) {
            this.target = target;
            return this;
        }

        public ComparisonMonitorResponse.Builder setMonitorType(String monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public ComparisonMonitorResponse.Builder setScheduleConfig(ScheduleConfigOutput scheduleConfig) {
            this.scheduleConfig = scheduleConfig;
            return this;
        }

        public ComparisonMonitorResponse.Builder setNotificationSettings(List<AccountNotificationSetting> notificationSettings) {
            this.notificationSettings = notificationSettings;
            return this;
        }

        public ComparisonMonitorResponse.Builder setAlertConditions(List<ComparisonAlertCondition> alertConditions) {
            this.alertConditions = alertConditions;
            return this;
        }

        /**
         * Each call creates a new monitor from the Builder's current values, so one Builder can
         * produce several instances. The lists are passed by reference, however, so those
         * instances share any list objects set on the Builder.
         */
        public ComparisonMonitorResponse build() {
            return new ComparisonMonitorResponse(this.uuid, this.description, this.notes, this.namespace, this.priority, this.createdTime, this.monitorName, this.lastUpdateTime, this.id, this.source, this.target, this.monitorType, this.scheduleConfig, this.notificationSettings, this.alertConditions);
        }
    }
}
