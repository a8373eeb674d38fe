/*
 * Holds a monitor label as a plain mutable value, with getters and setters, an all-fields
 * constructor and a nested Builder that gathers the same seven values and passes them to that
 * constructor. toString renders the fields as a brace-wrapped, comma-separated list of name: value
 * pairs, each value formatted by GraphQLRequestSerializer.getEntry. Instances are Serializable
 * under a fixed serialVersionUID.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class MonitorLabelObject implements Serializable {

    /**
     * Fixes the serialization version id instead of letting the JVM compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String uuid;
    @NonNull
    private String label;
    private User createdBy;
    /**
     * Primitive, so it defaults to false and is never absent, unlike the boxed counts and
     * usedInMac, which may be null.
     */
    private boolean defaultFailureAudience;
    private Integer monitorCount;
    private Integer notificationCount;
    private Boolean usedInMac;

    /**
     * Leaves every field at its default: null for the references and false for
     * defaultFailureAudience.
     */
    public MonitorLabelObject() {
    }

    /**
     * Assigns each argument to its field; Builder.build calls it with the builder's values in this
     * order.
     */
    public MonitorLabelObject(String uuid, String label, User createdBy, boolean defaultFailureAudience, Integer monitorCount, Integer notificationCount, Boolean usedInMac) {
        this.uuid = uuid;
        this.label = label;
        this.createdBy = createdBy;
        this.defaultFailureAudience = defaultFailureAudience;
        this.monitorCount = monitorCount;
        this.notificationCount = notificationCount;
        this.usedInMac = usedInMac;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public Integer getMonitorCount() {
        return monitorCount;
    }

    public void setMonitorCount(Integer monitorCount) {
        this.monitorCount = monitorCount;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }

    public Boolean getUsedInMac() {
        return usedInMac;
    }

    public void setUsedInMac(Boolean usedInMac) {
        this.usedInMac = usedInMac;
    }


    @Override
    public String toString() {
        // Entries are joined with ", " between "{ " and " }", following the field declaration
        // order.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Null fields are left out, so a label with only uuid and label set yields three entries:
        // uuid, label and defaultFailureAudience.
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (label != null) {
            joiner.add("label: " + GraphQLRequestSerializer.getEntry(label));
        }
        if (createdBy != null) {
            joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(createdBy));
        }
        // The primitive is written unconditionally, so the output always holds at least this
        // entry.
        joiner.add("defaultFailureAudience: " + GraphQLRequestSerializer.getEntry(defaultFailureAudience));
        if (monitorCount != null) {
            joiner.add("monitorCount: " + GraphQLRequestSerializer.getEntry(monitorCount));
        }
        if (notificationCount != null) {
            joiner.add("notificationCount: " + GraphQLRequestSerializer.getEntry(notificationCount));
        }
        if (usedInMac != null) {
            joiner.add("usedInMac: " + GraphQLRequestSerializer.getEntry(usedInMac));
        }
        return joiner.toString();
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder fields that are never set stay null, or false for defaultFailureAudience, and reach
     * the object that way. The setters may be called in any order, and each returns the builder
     * for chaining.
     */
    public static class Builder {

        private String uuid;
        private String label;
        private User createdBy;
        private boolean defaultFailureAudience;
        private Integer monitorCount;
        private Integer notificationCount;
        private Boolean usedInMac;

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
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

        public Builder setMonitorCount(Integer monitorCount) {
            this.monitorCount = monitorCount;
            return this;
        }

        public Builder setNotificationCount(Integer notificationCount) {
            this.notificationCount = notificationCount;
            return this;
        }

        public Builder setUsedInMac(Boolean usedInMac) {
            this.usedInMac = usedInMac;
            return this;
        }

        /**
         * Each call creates a new object from the current values, so one builder can produce
         * several instances.
         */
        public MonitorLabelObject build() {
            return new MonitorLabelObject(uuid, label, createdBy, defaultFailureAudience, monitorCount, notificationCount, usedInMac);
        }
    }


}
