/*
 * Holds one table's health record as a GraphQL data object: a flat set of fields with getters and
 * setters, a Builder that collects the same 45 values, and a toString that renders them as a
 * brace-delimited list of name and value entries through GraphQLRequestSerializer.getEntry.
 * Builder.build hands its fields positionally to the all-arguments constructor, and toString reads
 * every field, while each getter and setter touches only its own field. Nothing is validated or
 * copied on the way in: references, lists included, are stored as passed, so a list given to a
 * builder is shared with every object that builder produces.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Node is satisfied through getId. Serializable allows Java serialization of instances, which at
 * write time also needs every non-null field value to be serializable itself.
 */
public class WarehouseTableHealth implements Serializable, Node {

    /**
     * Kept fixed so serialized instances written with this value can be read back after compatible
     * field changes; changing the number makes streams written with the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @NonNull private String id;
    private String tableId;
    @NonNull private String fullTableId;
    @NonNull private Warehouse warehouse;
    /**
     * Time values here and in createdTime, lastModified, deletedAt, lastObserved, lastActivity,
     * lastRead, lastWrite and lastVolumeChange are plain Strings kept exactly as received. Nothing
     * in the class parses or compares them, so checking their format is up to the caller.
     */
    @NonNull private String discoveredTime;
    private String friendlyName;
    private String location;
    private String projectName;
    private String dataset;
    private String description;
    private String tableType;
    /**
     * The wrapper types used by isEncrypted, viewIsMaterialized, importanceScore and isImportant
     * can hold null. toString skips them when they are null, so an unknown value is omitted rather
     * than printed as false or 0.
     */
    private Boolean isEncrypted;
    private String createdTime;
    private String lastModified;
    /**
     * viewQuery and viewIsMaterialized are set independently of tableType, and nothing checks that
     * they fit together.
     */
    private String viewQuery;
    private Boolean viewIsMaterialized;
    private java.util.List<String> labels;
    private String path;
    /**
     * priority and the boolean flags after it are primitives. A default-constructed or freshly
     * built object reports 0 and false for them, and toString always prints them, so a value that
     * was never provided looks the same as an explicit false or 0.
     */
    private int priority;
    private boolean tracked;
    private boolean dynamicTable;
    /**
     * isDeleted and deletedAt are separate fields, and setting one leaves the other unchanged.
     */
    private boolean isDeleted;
    private String deletedAt;
    @NonNull private String lastObserved;
    private boolean isExcluded;
    private boolean isMonitored;
    private String dataProvider;
    private String mcon;
    private Double importanceScore;
    private Boolean isImportant;
    private String lastActivity;
    private String lastRead;
    private String lastWrite;
    private String lastVolumeChange;
    /**
     * The two IsCustom flags are separate from importanceScore and isImportant. Changing either
     * value does not touch its flag.
     */
    private boolean importanceScoreIsCustom;
    private boolean isImportantIsCustom;
    /**
     * freshnessSizeAnomaly is not derived from freshnessAnomaly and sizeAnomaly. Each of the four
     * anomaly flags holds only what was passed for it.
     */
    private boolean freshnessAnomaly;
    private boolean sizeAnomaly;
    private boolean freshnessSizeAnomaly;
    private boolean metricAnomaly;
    private WarehouseTableModelStatus status;
    /**
     * The list fields, labels and these three, keep the exact list object they are given, because
     * no copy is made. Later changes to that list, whether by the caller or through a getter, show
     * up in this object and in any other object that holds the same list.
     */
    private java.util.List<ObjectProperty> tags;
    private java.util.List<IncidentCategory> categoriesWithMonitors;
    private java.util.List<IncidentCategoryCount> categoriesWithMonitorCounts;
    private TableCapabilitiesResponse tableCapabilities;

    public WarehouseTableHealth() {
    }

    /**
     * Takes all 45 fields in declaration order and assigns each one without checks. Neighbouring
     * parameters often share a type, as in runs of Strings and booleans, so arguments passed in
     * the wrong order still compile and silently swap values. The Builder sets each value by name,
     * so it avoids that risk.
     */
    public WarehouseTableHealth(String id, String tableId, String fullTableId, Warehouse warehouse, String discoveredTime, String friendlyName, String location, String projectName, String dataset, String description, String tableType, Boolean isEncrypted, String createdTime, String lastModified, String viewQuery, Boolean viewIsMaterialized, java.util.List<String> labels, String path, int priority, boolean tracked, boolean dynamicTable, boolean isDeleted, String deletedAt, String lastObserved, boolean isExcluded, boolean isMonitored, String dataProvider, String mcon, Double importanceScore, Boolean isImportant, String lastActivity, String lastRead, String lastWrite, String lastVolumeChange, boolean importanceScoreIsCustom, boolean isImportantIsCustom, boolean freshnessAnomaly, boolean sizeAnomaly, boolean freshnessSizeAnomaly, boolean metricAnomaly, WarehouseTableModelStatus status, java.util.List<ObjectProperty> tags, java.util.List<IncidentCategory> categoriesWithMonitors, java.util.List<IncidentCategoryCount> categoriesWithMonitorCounts, TableCapabilitiesResponse tableCapabilities) {
        this.id = id;
        this.tableId = tableId;
        this.fullTableId = fullTableId;
        this.warehouse = warehouse;
        this.discoveredTime = discoveredTime;
        this.friendlyName = friendlyName;
        this.location = location;
        this.projectName = projectName;
        this.dataset = dataset;
        this.description = description;
        this.tableType = tableType;
        this.isEncrypted = isEncrypted;
        this.createdTime = createdTime;
        this.lastModified = lastModified;
        this.viewQuery = viewQuery;
        this.viewIsMaterialized = viewIsMaterialized;
        this.labels = labels;
        this.path = path;
        this.priority = priority;
        this.tracked = tracked;
        this.dynamicTable = dynamicTable;
        this.isDeleted = isDeleted;
        this.deletedAt = deletedAt;
        this.lastObserved = lastObserved;
        this.isExcluded = isExcluded;
        this.isMonitored = isMonitored;
        this.dataProvider = dataProvider;
        this.mcon = mcon;
        this.importanceScore = importanceScore;
        this.isImportant = isImportant;
        this.lastActivity = lastActivity;
        this.lastRead = lastRead;
        this.lastWrite = lastWrite;
        this.lastVolumeChange = lastVolumeChange;
        this.importanceScoreIsCustom = importanceScoreIsCustom;
        this.isImportantIsCustom = isImportantIsCustom;
        this.freshnessAnomaly = freshnessAnomaly;
        this.sizeAnomaly = sizeAnomaly;
        this.freshnessSizeAnomaly = freshnessSizeAnomaly;
        this.metricAnomaly = metricAnomaly;
        this.status = status;
        this.tags = tags;
        this.categoriesWithMonitors = categoriesWithMonitors;
        this.categoriesWithMonitorCounts = categoriesWithMonitorCounts;
        this.tableCapabilities = tableCapabilities;
    }

    /**
     * Implements the Node accessor, so code that works with Node values gets this record's id. It
     * returns null if id was never set.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getFullTableId() {
        return fullTableId;
    }

    public void setFullTableId(String fullTableId) {
        this.fullTableId = fullTableId;
    }

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    public String getDiscoveredTime() {
        return discoveredTime;
    }

    public void setDiscoveredTime(String discoveredTime) {
        this.discoveredTime = discoveredTime;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDataset() {
        return dataset;
    }

    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    /**
     * Returns the wrapper Boolean. Writing if (health.getIsEncrypted()) unboxes it and throws a
     * NullPointerException when the value is absent.
     */
    public Boolean getIsEncrypted() {
        return isEncrypted;
    }

    public void setIsEncrypted(Boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getViewQuery() {
        return viewQuery;
    }

    public void setViewQuery(String viewQuery) {
        this.viewQuery = viewQuery;
    }

    public Boolean getViewIsMaterialized() {
        return viewIsMaterialized;
    }

    public void setViewIsMaterialized(Boolean viewIsMaterialized) {
        this.viewIsMaterialized = viewIsMaterialized;
    }

    /**
     * Returns the stored list itself, not a copy, and null when no labels were set. Adding to the
     * returned list changes this object.
     */
    public java.util.List<String> getLabels() {
        return labels;
    }

    public void setLabels(java.util.List<String> labels) {
        this.labels = labels;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Primitive booleans use a get prefix instead of is. The JavaBeans Introspector accepts both
     * forms, so this reads as property tracked, and getIsDeleted reads as property isDeleted.
     */
    public boolean getTracked() {
        return tracked;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean getDynamicTable() {
        return dynamicTable;
    }

    public void setDynamicTable(boolean dynamicTable) {
        this.dynamicTable = dynamicTable;
    }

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

    public String getLastObserved() {
        return lastObserved;
    }

    public void setLastObserved(String lastObserved) {
        this.lastObserved = lastObserved;
    }

    public boolean getIsExcluded() {
        return isExcluded;
    }

    public void setIsExcluded(boolean isExcluded) {
        this.isExcluded = isExcluded;
    }

    public boolean getIsMonitored() {
        return isMonitored;
    }

    public void setIsMonitored(boolean isMonitored) {
        this.isMonitored = isMonitored;
    }

    public String getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    /**
     * The score is a nullable Double. Assigning it to a double unboxes it and throws a
     * NullPointerException when no score was set, so callers need a null check first.
     */
    public Double getImportanceScore() {
        return importanceScore;
    }

    public void setImportanceScore(Double importanceScore) {
        this.importanceScore = importanceScore;
    }

    /**
     * Same unboxing rule as getIsEncrypted: a null isImportant throws when it is used directly in
     * a condition.
     */
    public Boolean getIsImportant() {
        return isImportant;
    }

    public void setIsImportant(Boolean isImportant) {
        this.isImportant = isImportant;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public String getLastWrite() {
        return lastWrite;
    }

    public void setLastWrite(String lastWrite) {
        this.lastWrite = lastWrite;
    }

    public String getLastVolumeChange() {
        return lastVolumeChange;
    }

    public void setLastVolumeChange(String lastVolumeChange) {
        this.lastVolumeChange = lastVolumeChange;
    }

    public boolean getImportanceScoreIsCustom() {
        return importanceScoreIsCustom;
    }

    public void setImportanceScoreIsCustom(boolean importanceScoreIsCustom) {
        this.importanceScoreIsCustom = importanceScoreIsCustom;
    }

    public boolean getIsImportantIsCustom() {
        return isImportantIsCustom;
    }

    public void setIsImportantIsCustom(boolean isImportantIsCustom) {
        this.isImportantIsCustom = isImportantIsCustom;
    }

    public boolean getFreshnessAnomaly() {
        return freshnessAnomaly;
    }

    public void setFreshnessAnomaly(boolean freshnessAnomaly) {
        this.freshnessAnomaly = freshnessAnomaly;
    }

    public boolean getSizeAnomaly() {
        return sizeAnomaly;
    }

    public void setSizeAnomaly(boolean sizeAnomaly) {
        this.sizeAnomaly = sizeAnomaly;
    }

    public boolean getFreshnessSizeAnomaly() {
        return freshnessSizeAnomaly;
    }

    public void setFreshnessSizeAnomaly(boolean freshnessSizeAnomaly) {
        this.freshnessSizeAnomaly = freshnessSizeAnomaly;
    }

    public boolean getMetricAnomaly() {
        return metricAnomaly;
    }

    public void setMetricAnomaly(boolean metricAnomaly) {
        this.metricAnomaly = metricAnomaly;
    }

    public WarehouseTableModelStatus getStatus() {
        return status;
    }

    public void setStatus(WarehouseTableModelStatus status) {
        this.status = status;
    }

    /**
     * Like the other list getters, returns the shared stored list or null. An empty list and a
     * missing list are distinct values here.
     */
    public java.util.List<ObjectProperty> getTags() {
        return tags;
    }

    public void setTags(java.util.List<ObjectProperty> tags) {
        this.tags = tags;
    }

    public java.util.List<IncidentCategory> getCategoriesWithMonitors() {
        return categoriesWithMonitors;
    }

    public void setCategoriesWithMonitors(java.util.List<IncidentCategory> categoriesWithMonitors) {
        this.categoriesWithMonitors = categoriesWithMonitors;
    }

    public java.util.List<IncidentCategoryCount> getCategoriesWithMonitorCounts() {
        return categoriesWithMonitorCounts;
    }

    public void setCategoriesWithMonitorCounts(java.util.List<IncidentCategoryCount> categoriesWithMonitorCounts) {
        this.categoriesWithMonitorCounts = categoriesWithMonitorCounts;
    }

    public TableCapabilitiesResponse getTableCapabilities() {
        return tableCapabilities;
    }

    public void setTableCapabilities(TableCapabilitiesResponse tableCapabilities) {
        this.tableCapabilities = tableCapabilities;
    }

    /**
     * Builds the text in field declaration order with entries separated by ", ". Each reference
     * field is added only when it is non-null. The twelve primitive fields are always added, so
     * the result never collapses to the joiner's empty form "{  }". For example, a
     * default-constructed object yields exactly twelve entries, from priority through
     * metricAnomaly, each formatted by getEntry.
     */
    @Override
    public String toString() {
        // The prefix and suffix are added once around the whole joined sequence. The delimiter
        // goes only between entries, so no trailing comma appears.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // The null guards keep absent values out of the output instead of printing them. As a
        // result, getEntry is only ever called on non-null values for reference fields.
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (tableId != null) {
            joiner.add("tableId: " + GraphQLRequestSerializer.getEntry(tableId));
        }
        if (fullTableId != null) {
            joiner.add("fullTableId: " + GraphQLRequestSerializer.getEntry(fullTableId));
        }
        if (warehouse != null) {
            joiner.add("warehouse: " + GraphQLRequestSerializer.getEntry(warehouse));
        }
        if (discoveredTime != null) {
            joiner.add("discoveredTime: " + GraphQLRequestSerializer.getEntry(discoveredTime));
        }
        if (friendlyName != null) {
            joiner.add("friendlyName: " + GraphQLRequestSerializer.getEntry(friendlyName));
        }
        if (location != null) {
            joiner.add("location: " + GraphQLRequestSerializer.getEntry(location));
        }
        if (projectName != null) {
            joiner.add("projectName: " + GraphQLRequestSerializer.getEntry(projectName));
        }
        if (dataset != null) {
            joiner.add("dataset: " + GraphQLRequestSerializer.getEntry(dataset));
        }
        if (description != null) {
            joiner.add("description: " + GraphQLRequestSerializer.getEntry(description));
        }
        if (tableType != null) {
            joiner.add("tableType: " + GraphQLRequestSerializer.getEntry(tableType));
        }
        if (isEncrypted != null) {
            joiner.add("isEncrypted: " + GraphQLRequestSerializer.getEntry(isEncrypted));
        }
        if (createdTime != null) {
            joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
        }
        if (lastModified != null) {
            joiner.add("lastModified: " + GraphQLRequestSerializer.getEntry(lastModified));
        }
        if (viewQuery != null) {
            joiner.add("viewQuery: " + GraphQLRequestSerializer.getEntry(viewQuery));
        }
        if (viewIsMaterialized != null) {
            joiner.add("viewIsMaterialized: " + GraphQLRequestSerializer.getEntry(viewIsMaterialized));
        }
        // A list is passed whole to getEntry, which formats its elements. An empty list is
        // non-null and therefore still produces a labels entry.
        if (labels != null) {
            joiner.add("labels: " + GraphQLRequestSerializer.getEntry(labels));
        }
        if (path != null) {
            joiner.add("path: " + GraphQLRequestSerializer.getEntry(path));
        }
        // Primitive fields have no null state and are always written. A priority of 0 still
        // appears as an entry.
        joiner.add("priority: " + GraphQLRequestSerializer.getEntry(priority));
        joiner.add("tracked: " + GraphQLRequestSerializer.getEntry(tracked));
        joiner.add("dynamicTable: " + GraphQLRequestSerializer.getEntry(dynamicTable));
        joiner.add("isDeleted: " + GraphQLRequestSerializer.getEntry(isDeleted));
        if (deletedAt != null) {
            joiner.add("deletedAt: " + GraphQLRequestSerializer.getEntry(deletedAt));
        }
        // lastObserved is marked @NonNull but is guarded like any other reference. A missing value
        // therefore produces no entry rather than an exception.
        if (lastObserved != null) {
            joiner.add("lastObserved: " + GraphQLRequestSerializer.getEntry(lastObserved));
        }
        joiner.add("isExcluded: " + GraphQLRequestSerializer.getEntry(isExcluded));
        joiner.add("isMonitored: " + GraphQLRequestSerializer.getEntry(isMonitored));
        if (dataProvider != null) {
            joiner.add("dataProvider: " + GraphQLRequestSerializer.getEntry(dataProvider));
        }
        if (mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (importanceScore != null) {
            joiner.add("importanceScore: " + GraphQLRequestSerializer.getEntry(importanceScore));
        }
        if (isImportant != null) {
            joiner.add("isImportant: " + GraphQLRequestSerializer.getEntry(isImportant));
        }
        if (lastActivity != null) {
            joiner.add("lastActivity: " + GraphQLRequestSerializer.getEntry(lastActivity));
        }
        if (lastRead != null) {
            joiner.add("lastRead: " + GraphQLRequestSerializer.getEntry(lastRead));
        }
        if (lastWrite != null) {
            joiner.add("lastWrite: " + GraphQLRequestSerializer.getEntry(lastWrite));
        }
        if (lastVolumeChange != null) {
            joiner.add("lastVolumeChange: " + GraphQLRequestSerializer.getEntry(lastVolumeChange));
        }
        // These six flags, together with the six primitives written earlier, make up the twelve
        // entries that appear in every output.
        joiner.add("importanceScoreIsCustom: " + GraphQLRequestSerializer.getEntry(importanceScoreIsCustom));
        joiner.add("isImportantIsCustom: " + GraphQLRequestSerializer.getEntry(isImportantIsCustom));
        joiner.add("freshnessAnomaly: " + GraphQLRequestSerializer.getEntry(freshnessAnomaly));
        joiner.add("sizeAnomaly: " + GraphQLRequestSerializer.getEntry(sizeAnomaly));
        joiner.add("freshnessSizeAnomaly: " + GraphQLRequestSerializer.getEntry(freshnessSizeAnomaly));
        joiner.add("metricAnomaly: " + GraphQLRequestSerializer.getEntry(metricAnomaly));
        // Nested objects such as status and tableCapabilities, and warehouse above, go to getEntry
        // as they are. How they appear inside the braces depends on that method and on their own
        // types.
        if (status != null) {
            joiner.add("status: " + GraphQLRequestSerializer.getEntry(status));
        }
        if (tags != null) {
            joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        if (categoriesWithMonitors != null) {
            joiner.add("categoriesWithMonitors: " + GraphQLRequestSerializer.getEntry(categoriesWithMonitors));
        }
        if (categoriesWithMonitorCounts != null) {
            joiner.add("categoriesWithMonitorCounts: " + GraphQLRequestSerializer.getEntry(categoriesWithMonitorCounts));
        }
        if (tableCapabilities != null) {
            joiner.add("tableCapabilities: " + GraphQLRequestSerializer.getEntry(tableCapabilities));
        }
        // Returns the joined text. Even when no reference field is set, it contains the twelve
        // primitive entries.
        return joiner.toString();
    }

    /**
     * Returns a new, empty Builder on each call. Values set on one builder never reach another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A mutable holder for the same 45 values, starting at null, 0 or false. build reads the
     * fields at the moment it is called. A builder can be reused: two build calls give two
     * separate objects with equal values that share the same list and nested-object references.
     */
    public static class Builder {

        /**
         * Unset builder fields stay null. build therefore creates an object even when required
         * values such as id or lastObserved were never set, and those fields are then null.
         */
        private String id;
        private String tableId;
        private String fullTableId;
        private Warehouse warehouse;
        private String discoveredTime;
        private String friendlyName;
        private String location;
        private String projectName;
        private String dataset;
        private String description;
        private String tableType;
        private Boolean isEncrypted;
        private String createdTime;
        private String lastModified;
        private String viewQuery;
        private Boolean viewIsMaterialized;
        private java.util.List<String> labels;
        private String path;
        private int priority;
        private boolean tracked;
        private boolean dynamicTable;
        private boolean isDeleted;
        private String deletedAt;
        private String lastObserved;
        private boolean isExcluded;
        private boolean isMonitored;
        private String dataProvider;
        private String mcon;
        private Double importanceScore;
        private Boolean isImportant;
        private String lastActivity;
        private String lastRead;
        private String lastWrite;
        private String lastVolumeChange;
        private boolean importanceScoreIsCustom;
        private boolean isImportantIsCustom;
        private boolean freshnessAnomaly;
        private boolean sizeAnomaly;
        private boolean freshnessSizeAnomaly;
        private boolean metricAnomaly;
        private WarehouseTableModelStatus status;
        private java.util.List<ObjectProperty> tags;
        private java.util.List<IncidentCategory> categoriesWithMonitors;
        private java.util.List<IncidentCategoryCount> categoriesWithMonitorCounts;
        private TableCapabilitiesResponse tableCapabilities;

        /**
         * Each setter stores its argument and returns this builder, so calls can be chained, for
         * example builder().setId(x).setPriority(2).build(). Setting the same field twice keeps
         * the last value.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTableId(String tableId) {
            this.tableId = tableId;
            return this;
        }

        public Builder setFullTableId(String fullTableId) {
            this.fullTableId = fullTableId;
            return this;
        }

        public Builder setWarehouse(Warehouse warehouse) {
            this.warehouse = warehouse;
            return this;
        }

        public Builder setDiscoveredTime(String discoveredTime) {
            this.discoveredTime = discoveredTime;
            return this;
        }

        public Builder setFriendlyName(String friendlyName) {
            this.friendlyName = friendlyName;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTableType(String tableType) {
            this.tableType = tableType;
            return this;
        }

        public Builder setIsEncrypted(Boolean isEncrypted) {
            this.isEncrypted = isEncrypted;
            return this;
        }

        public Builder setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public Builder setLastModified(String lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public Builder setViewQuery(String viewQuery) {
            this.viewQuery = viewQuery;
            return this;
        }

        public Builder setViewIsMaterialized(Boolean viewIsMaterialized) {
            this.viewIsMaterialized = viewIsMaterialized;
            return this;
        }

        /**
         * Stores the given list by reference. Changing that list after build also changes every
         * object built from this builder.
         */
        public Builder setLabels(java.util.List<String> labels) {
            this.labels = labels;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Accepts any int, negative values included. No range is enforced here or in the outer
         * class.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setTracked(boolean tracked) {
            this.tracked = tracked;
            return this;
        }

        public Builder setDynamicTable(boolean dynamicTable) {
            this.dynamicTable = dynamicTable;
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

        public Builder setLastObserved(String lastObserved) {
            this.lastObserved = lastObserved;
            return this;
        }

        public Builder setIsExcluded(boolean isExcluded) {
            this.isExcluded = isExcluded;
            return this;
        }

        public Builder setIsMonitored(boolean isMonitored) {
            this.isMonitored = isMonitored;
            return this;
        }

        public Builder setDataProvider(String dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        /**
         * Passing null is allowed and leaves importanceScore absent, which toString then omits.
         */
        public Builder setImportanceScore(Double importanceScore) {
            this.importanceScore = importanceScore;
            return this;
        }

        public Builder setIsImportant(Boolean isImportant) {
            this.isImportant = isImportant;
            return this;
        }

        public Builder setLastActivity(String lastActivity) {
            this.lastActivity = lastActivity;
            return this;
        }

        public Builder setLastRead(String lastRead) {
            this.lastRead = lastRead;
            return this;
        }

        public Builder setLastWrite(String lastWrite) {
            this.lastWrite = lastWrite;
            return this;
        }

        public Builder setLastVolumeChange(String lastVolumeChange) {
            this.lastVolumeChange = lastVolumeChange;
            return this;
        }

        public Builder setImportanceScoreIsCustom(boolean importanceScoreIsCustom) {
            this.importanceScoreIsCustom = importanceScoreIsCustom;
            return this;
        }

        public Builder setIsImportantIsCustom(boolean isImportantIsCustom) {
            this.isImportantIsCustom = isImportantIsCustom;
            return this;
        }

        public Builder setFreshnessAnomaly(boolean freshnessAnomaly) {
            this.freshnessAnomaly = freshnessAnomaly;
            return this;
        }

        public Builder setSizeAnomaly(boolean sizeAnomaly) {
            this.sizeAnomaly = sizeAnomaly;
            return this;
        }

        public Builder setFreshnessSizeAnomaly(boolean freshnessSizeAnomaly) {
            this.freshnessSizeAnomaly = freshnessSizeAnomaly;
            return this;
        }

        public Builder setMetricAnomaly(boolean metricAnomaly) {
            this.metricAnomaly = metricAnomaly;
            return this;
        }

        public Builder setStatus(WarehouseTableModelStatus status) {
            this.status = status;
            return this;
        }

        public Builder setTags(java.util.List<ObjectProperty> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setCategoriesWithMonitors(java.util.List<IncidentCategory> categoriesWithMonitors) {
            this.categoriesWithMonitors = categoriesWithMonitors;
            return this;
        }

        public Builder setCategoriesWithMonitorCounts(java.util.List<IncidentCategoryCount> categoriesWithMonitorCounts) {
            this.categoriesWithMonitorCounts = categoriesWithMonitorCounts;
            return this;
        }

        public Builder setTableCapabilities(TableCapabilitiesResponse tableCapabilities) {
            this.tableCapabilities = tableCapabilities;
            return this;
        }

        /**
         * Passes the builder's fields positionally to the 45-argument constructor. The order here
         * must match that parameter list exactly, because same-typed neighbours would be swapped
         * without a compile error if reordered. Examples are lastRead and lastWrite, or
         * sizeAnomaly and freshnessSizeAnomaly.
         */
        public WarehouseTableHealth build() {
            return new WarehouseTableHealth(id, tableId, fullTableId, warehouse, discoveredTime, friendlyName, location, projectName, dataset, description, tableType, isEncrypted, createdTime, lastModified, viewQuery, viewIsMaterialized, labels, path, priority, tracked, dynamicTable, isDeleted, deletedAt, lastObserved, isExcluded, isMonitored, dataProvider, mcon, importanceScore, isImportant, lastActivity, lastRead, lastWrite, lastVolumeChange, importanceScoreIsCustom, isImportantIsCustom, freshnessAnomaly, sizeAnomaly, freshnessSizeAnomaly, metricAnomaly, status, tags, categoriesWithMonitors, categoriesWithMonitorCounts, tableCapabilities);
        }

    }

}
