/*
 * Holds one table monitor record as a mutable, serializable value object. It has a getter and
 * setter for every field, a fluent Builder, and a toString that renders whichever fields are set.
 * The Builder keeps its values in its own fields, and build passes them by position to the
 * 25-argument constructor, so the two must keep the same field order. toString walks the fields in
 * declaration order, skips null references and always writes the three boolean flags. getId
 * implements Node, so code that handles Node values reads the identifier through it.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Instances are mutable and define no equals or hashCode, so two monitors holding identical values
 * are still compared by identity.
 */
public class TableMonitor implements Serializable, Node {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize. Serializing also needs the referenced User, AssetSelection and list
     * element objects to be serializable.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Leaves every reference field null and every flag false; callers then fill in values through
     * the setters.
     */
    public TableMonitor() {
    }
    /**
     * Stores each argument as given, in the order listed, and Builder.build relies on this exact
     * order. Adding or reordering a parameter means updating that call too. Lists are kept by
     * reference, so later changes to a passed list show through this object.
     */
    public TableMonitor(String createdTime, String updatedTime, User createdBy, User lastUpdateUser, String uuid, String accountUuid, boolean isDeleted, String deletedAt, String description, String notes, boolean isTemplateManaged, String namespace, TableMonitorModelPriority priority, boolean isPaused, String warehouseUuid, String monitorName, User deletedBy, List<String> domainRestrictions, String id, AssetSelection assetSelection, List<String> audiences, List<String> failureAudiences, List<TableMonitorAlertCondition> alertConditions, List<TagKeyValuePairOutput> tags, String dataQualityDimension) {
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.createdBy = createdBy;
        this.lastUpdateUser = lastUpdateUser;
        this.uuid = uuid;
        this.accountUuid = accountUuid;
        this.isDeleted = isDeleted;
        this.deletedAt = deletedAt;
        this.description = description;
        this.notes = notes;
        this.isTemplateManaged = isTemplateManaged;
        this.namespace = namespace;
        this.priority = priority;
        this.isPaused = isPaused;
        this.warehouseUuid = warehouseUuid;
        this.monitorName = monitorName;
        this.deletedBy = deletedBy;
        this.domainRestrictions = domainRestrictions;
        this.id = id;
        this.assetSelection = assetSelection;
        this.audiences = audiences;
        this.failureAudiences = failureAudiences;
        this.alertConditions = alertConditions;
        this.tags = tags;
        this.dataQualityDimension = dataQualityDimension;
    }

    @NonNull
    private String createdTime;
    @NonNull
    private String updatedTime;
    private User createdBy;
    private User lastUpdateUser;
    @NonNull
    private String uuid;
    private String accountUuid;
    /**
     * Primitive flags default to false and are never absent, which is why toString lists them
     * unconditionally.
     */
    private boolean isDeleted;
    private String deletedAt;
    private String description;
    private String notes;
    private boolean isTemplateManaged;
    private String namespace;
    /**
     * Enum value that stays null when unset, in which case toString leaves out priority.
     */
    private TableMonitorModelPriority priority;
    private boolean isPaused;
    @NonNull
    private String warehouseUuid;
    private String monitorName;
    private User deletedBy;
    /**
     * List fields hold whatever list the caller passes; the getters return that same reference,
     * not a copy.
     */
    private List<String> domainRestrictions;
    @NonNull
    private String id;
    private AssetSelection assetSelection;
    private List<String> audiences;
    private List<String> failureAudiences;
    @NonNull
    private List<TableMonitorAlertCondition> alertConditions;
    private List<TagKeyValuePairOutput> tags;
    private String dataQualityDimension;

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * Setters assign with no check and no copying; the last call wins.
     */
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public User getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(User lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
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

    /**
     * JavaBeans introspection derives the property name isDeleted from getIsDeleted, which matches
     * the field and the key that toString writes.
     */
    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean getIsTemplateManaged() {
        return isTemplateManaged;
    }

    public void setIsTemplateManaged(boolean isTemplateManaged) {
        this.isTemplateManaged = isTemplateManaged;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public TableMonitorModelPriority getPriority() {
        return priority;
    }

    public void setPriority(TableMonitorModelPriority priority) {
        this.priority = priority;
    }

    public boolean getIsPaused() {
        return isPaused;
    }

    public void setIsPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public String getWarehouseUuid() {
        return warehouseUuid;
    }

    public void setWarehouseUuid(String warehouseUuid) {
        this.warehouseUuid = warehouseUuid;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public User getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(User deletedBy) {
        this.deletedBy = deletedBy;
    }

    public List<String> getDomainRestrictions() {
        return domainRestrictions;
    }

    /**
     * Stores the caller's list itself, so clearing that list afterwards also empties this
     * monitor's domain restrictions.
     */
    public void setDomainRestrictions(List<String> domainRestrictions) {
        this.domainRestrictions = domainRestrictions;
    }

    /**
     * Implements Node, so code holding the monitor as a Node reads this same id field.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AssetSelection getAssetSelection() {
        return assetSelection;
    }

    public void setAssetSelection(AssetSelection assetSelection) {
        this.assetSelection = assetSelection;
    }

    public List<String> getAudiences() {
        return audiences;
    }

    public void setAudiences(List<String> audiences) {
        this.audiences = audiences;
    }

    public List<String> getFailureAudiences() {
        return failureAudiences;
    }

    public void setFailureAudiences(List<String> failureAudiences) {
        this.failureAudiences = failureAudiences;
    }

    public List<TableMonitorAlertCondition> getAlertConditions() {
        return alertConditions;
    }

    /**
     * Accepts null in spite of the field annotation; toString then omits alertConditions.
     */
    public void setAlertConditions(List<TableMonitorAlertCondition> alertConditions) {
        this.alertConditions = alertConditions;
    }

    public List<TagKeyValuePairOutput> getTags() {
        return tags;
    }

    public void setTags(List<TagKeyValuePairOutput> tags) {
        this.tags = tags;
    }

    public String getDataQualityDimension() {
        return dataQualityDimension;
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        this.dataQualityDimension = dataQualityDimension;
    }

    /**
     * With only id set, the output holds four entries: isDeleted, isTemplateManaged, isPaused and
     * then id. Entries follow field declaration order, and only null references are dropped.
     */
    @Override
    public String toString() {
        // Uses ", " as the delimiter, "{ " as the prefix and " }" as the suffix. At least the
        // three flags are always added, so the result is never just the bare braces.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each value goes through GraphQLRequestSerializer.getEntry, which formats it in the
        // codegen library's GraphQL syntax before it is prefixed with its key.
        if (createdTime != null) {
            joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
        }
        if (updatedTime != null) {
            joiner.add("updatedTime: " + GraphQLRequestSerializer.getEntry(updatedTime));
        }
        if (createdBy != null) {
            joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(createdBy));
        }
        if (lastUpdateUser != null) {
            joiner.add("lastUpdateUser: " + GraphQLRequestSerializer.getEntry(lastUpdateUser));
        }
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (accountUuid != null) {
            joiner.add("accountUuid: " + GraphQLRequestSerializer.getEntry(accountUuid));
        }
        // There is no null check because a primitive boolean always has a value, so false is
        // written rather than omitted.
        joiner.add("isDeleted: " + GraphQLRequestSerializer.getEntry(isDeleted));
        if (deletedAt != null) {
            joiner.add("deletedAt: " + GraphQLRequestSerializer.getEntry(deletedAt));
        }
        if (description != null) {
            joiner.add("description: " + GraphQLRequestSerializer.getEntry(description));
        }
        if (notes != null) {
            joiner.add("notes: " + GraphQLRequestSerializer.getEntry(notes));
        }
        joiner.add("isTemplateManaged: " + GraphQLRequestSerializer.getEntry(isTemplateManaged));
        if (namespace != null) {
            joiner.add("namespace: " + GraphQLRequestSerializer.getEntry(namespace));
        }
        if (priority != null) {
            joiner.add("priority: " + GraphQLRequestSerializer.getEntry(priority));
        }
        joiner.add("isPaused: " + GraphQLRequestSerializer.getEntry(isPaused));
        if (warehouseUuid != null) {
            joiner.add("warehouseUuid: " + GraphQLRequestSerializer.getEntry(warehouseUuid));
        }
        if (monitorName != null) {
            joiner.add("monitorName: " + GraphQLRequestSerializer.getEntry(monitorName));
        }
        if (deletedBy != null) {
            joiner.add("deletedBy: " + GraphQLRequestSerializer.getEntry(deletedBy));
        }
        if (domainRestrictions != null) {
            joiner.add("domainRestrictions: " + GraphQLRequestSerializer.getEntry(domainRestrictions));
        }
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (assetSelection != null) {
            joiner.add("assetSelection: " + GraphQLRequestSerializer.getEntry(assetSelection));
        }
        if (audiences != null) {
            joiner.add("audiences: " + GraphQLRequestSerializer.getEntry(audiences));
        }
        if (failureAudiences != null) {
            joiner.add("failureAudiences: " + GraphQLRequestSerializer.getEntry(failureAudiences));
        }
        if (alertConditions != null) {
            joiner.add("alertConditions: " + GraphQLRequestSerializer.getEntry(alertConditions));
        }
        if (tags != null) {
            joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        if (dataQualityDimension != null) {
            joiner.add("dataQualityDimension: " + GraphQLRequestSerializer.getEntry(dataQualityDimension));
        }
        return joiner.toString();
    }

    /**
     * Each call returns a new, empty Builder, so separate builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters overwrite the stored value and return the same Builder so that calls chain. One
     * Builder can call build repeatedly, and each result gets the values held at that moment,
     * including the same list references.
     */
    public static class Builder {

        public Builder() {
        }

        /**
         * These mirror the outer fields without annotations; unset references stay null and unset
         * flags stay false in the built object.
         */
        private String createdTime;
        private String updatedTime;
        private User createdBy;
        private User lastUpdateUser;
        private String uuid;
        private String accountUuid;
        /**
         * Builder flags start false, so build gives false for any flag that was never set.
         */
        private boolean isDeleted;
        private String deletedAt;
        private String description;
        private String notes;
        private boolean isTemplateManaged;
        private String namespace;
        private TableMonitorModelPriority priority;
        private boolean isPaused;
        private String warehouseUuid;
        private String monitorName;
        private User deletedBy;
        private List<String> domainRestrictions;
        private String id;
        private AssetSelection assetSelection;
        private List<String> audiences;
        private List<String> failureAudiences;
        private List<TableMonitorAlertCondition> alertConditions;
        private List<TagKeyValuePairOutput> tags;
        private String dataQualityDimension;

        /**
         * Calling a setter twice keeps only the last value.
         */
        public Builder setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public Builder setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
            return this;
        }

        public Builder setCreatedBy(User createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder setLastUpdateUser(User lastUpdateUser) {
            this.lastUpdateUser = lastUpdateUser;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setAccountUuid(String accountUuid) {
            this.accountUuid = accountUuid;
            return this;
        }

        public Builder setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        public Builder setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setIsTemplateManaged(boolean isTemplateManaged) {
            this.isTemplateManaged = isTemplateManaged;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setPriority(TableMonitorModelPriority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setIsPaused(boolean isPaused) {
            this.isPaused = isPaused;
            return this;
        }

        public Builder setWarehouseUuid(String warehouseUuid) {
            this.warehouseUuid = warehouseUuid;
            return this;
        }

        public Builder setMonitorName(String monitorName) {
            this.monitorName = monitorName;
            return this;
        }

        public Builder setDeletedBy(User deletedBy) {
            this.deletedBy = deletedBy;
            return this;
        }

        public Builder setDomainRestrictions(List<String> domainRestrictions) {
            this.domainRestrictions = domainRestrictions;
            return this;
        }

        /**
         * Sets the value that getId will return on the built monitor.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setAssetSelection(AssetSelection assetSelection) {
            this.assetSelection = assetSelection;
            return this;
        }

        public Builder setAudiences(List<String> audiences) {
            this.audiences = audiences;
            return this;
        }

        public Builder setFailureAudiences(List<String> failureAudiences) {
            this.failureAudiences = failureAudiences;
            return this;
        }

        /**
         * Keeps the given list by reference, so the built monitor receives that same list.
         */
        public Builder setAlertConditions(List<TableMonitorAlertCondition> alertConditions) {
            this.alertConditions = alertConditions;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairOutput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setDataQualityDimension(String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }

        /**
         * Passes the builder's values straight to the full constructor without validation, so a
         * required field left unset arrives as null.
         */
        public TableMonitor build() {
            // The argument order must match the constructor's parameter list. Two String arguments
            // swapped here would still compile, and their values would land in the wrong fields.
            TableMonitor tableMonitor = new TableMonitor(createdTime, updatedTime, createdBy, lastUpdateUser, uuid, accountUuid, isDeleted, deletedAt, description, notes, isTemplateManaged, namespace, priority, isPaused, warehouseUuid, monitorName, deletedBy, domainRestrictions, id, assetSelection, audiences, failureAudiences, alertConditions, tags, dataQualityDimension);
            return tableMonitor;
        }
    }
}
