/*
 * Carries the attributes of one warehouse table as a mutable, serializable value object whose only
 * behavior is storing and printing them. Values arrive through the 59-argument constructor,
 * through per-field setters, or through the nested Builder, whose build() hands its own copy of
 * every field to that constructor in declaration order. Accessors return the stored references
 * directly, so lists and nested objects stay shared with whoever supplied or reads them. toString
 * renders the fields as a brace-wrapped list, formatting each value with
 * GraphQLRequestSerializer.getEntry, leaving out null references and always including the twelve
 * primitive fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class WarehouseTable implements Serializable, Node {

  /**
   * Fixed at 1L, so Java serialization accepts streams written by an earlier shape of this class.
   * A field added since then is left at its default when such a stream is read, while changing a
   * field's type makes reading fail.
   */
  private static final long serialVersionUID = 1L;

    @NonNull
    private String id;

    /**
     * Stored apart from fullTableId, and nothing here derives one from the other, so callers must
     * keep the two consistent themselves.
     */
    private String tableId;

    @NonNull
    private String fullTableId;

    /**
     * Because the class is Serializable, Java serialization also writes this Warehouse. The
     * Warehouse type must then be serializable itself, or writing an instance fails at runtime;
     * the same applies to every nested type held below.
     */
    @NonNull
    private Warehouse warehouse;

    /**
     * Timestamps here, and in createdTime, lastModified, deletedAt, lastObserved and the last*
     * activity fields, are kept as raw strings. No parsing or format check happens in this class,
     * so ordering or comparing them requires parsing first.
     */
    @NonNull
    private String discoveredTime;

    private String friendlyName;

    private String location;

    private String projectName;

    private String dataset;

    private String description;

    /**
     * A plain String rather than an enum, so any value is accepted and stored without checks.
     */
    private String tableType;

    /**
     * Boxed so that null can stand for a value that was never supplied. toString omits such nulls,
     * while a primitive flag such as tracked cannot be absent and is always printed.
     */
    private Boolean isEncrypted;

    private String createdTime;

    private String lastModified;

    private String viewQuery;

    private Boolean viewIsMaterialized;

    /**
     * The list is stored and returned by reference, not copied. Later edits to the caller's list,
     * if that list allows them, show up here and in toString output.
     */
    private List<String> labels;

    private String path;

    /**
     * As a primitive int, an unset priority cannot be told apart from 0, and toString prints it
     * either way.
     */
    private int priority;

    /**
     * tracked and the other primitive booleans default to false, so "never set" and "explicitly
     * false" look the same to any reader of this object.
     */
    private boolean tracked;

    private boolean dynamicTable;

    /**
     * Independent of deletedAt: neither setter touches the other field, so isDeleted can be true
     * while deletedAt is null, or false while deletedAt holds a value.
     */
    private boolean isDeleted;

    private String deletedAt;

    @NonNull
    private String lastObserved;

    private boolean isExcluded;

    private boolean isMonitored;

    private String dataProvider;

    private String mcon;

    /**
     * Nullable Double; a null score is omitted by toString, while a score of 0.0 is printed.
     */
    private Double importanceScore;

    private Boolean isImportant;

    private String lastActivity;

    private String lastRead;

    private String lastWrite;

    private String lastVolumeChange;

    /**
     * Paired by name with importanceScore, but nothing links the two. Each has its own setter, and
     * this flag is printed even when the score is null and left out.
     */
    private boolean importanceScoreIsCustom;

    /**
     * Likewise unconnected to isImportant; changing one leaves the other as it was.
     */
    private boolean isImportantIsCustom;

    /**
     * An empty list and a null list print differently: empty still yields a dataSourceTables
     * entry, while null yields none.
     */
    @NonNull
    private List<MonitorDataSource> dataSourceTables;

    private List<ObjectProperty> objectProperties;

    /**
     * One of two separate ThresholdsData fields; this one and getThresholds below are stored,
     * built and printed independently, and nothing copies one into the other.
     */
    private ThresholdsData thresholds;

    /**
     * Since this field's name already starts with get, its accessors are getGetThresholds and
     * setGetThresholds. Calling getThresholds() returns the thresholds field above instead, so
     * picking the wrong accessor silently reads the other value.
     */
    private ThresholdsData getThresholds;

    /**
     * freshnessAnomaly, sizeAnomaly, freshnessSizeAnomaly and metricAnomaly are four independent
     * flags. freshnessSizeAnomaly is not computed from the other two; each is whatever was last
     * assigned.
     */
    private boolean freshnessAnomaly;

    private boolean sizeAnomaly;

    private boolean freshnessSizeAnomaly;

    private boolean metricAnomaly;

    /**
     * status and statusScalar are held side by side with no conversion between them in this class,
     * so setting one leaves the other unchanged.
     */
    private WarehouseTableModelStatus status;

    private Integer schemaChangeCount;

    private Integer statusScalar;

    /**
     * Distinct from id; getId, the value exposed to Node, reads id and never this field.
     */
    private String nodeId;

    /**
     * Still assigned by the constructor, copied by Builder and printed by toString exactly like
     * the current fields, so the deprecation marks its use without dropping the data.
     */
    @Deprecated
    private TableCollectionStatus freshnessCollectionStatus;

    @Deprecated
    private TableCollectionStatus volumeCollectionStatus;

    /**
     * isMuted and mutedEventTypes are set separately; a true isMuted with a null or empty type
     * list, or the reverse, is accepted as is.
     */
    private Boolean isMuted;

    private List<MutedEventType> mutedEventTypes;

    private TableStats tableStats;

    private Boolean isTransitioningDataProvider;

    private TableCapabilitiesResponse tableCapabilities;

    private TablePartitionKeys partitionKeys;

    /**
     * Boxed counts: null means not supplied and is omitted from toString, whereas 0 is printed as
     * a value.
     */
    private Integer totalDownstreamNodes;

    private Integer totalUpstreamNodes;

    /**
     * Last declared field, so when non-null it is also the last entry toString emits.
     */
    @NonNull
    private List<String> monitoredMetrics;

    public WarehouseTable() {}

    /**
     * Parameters are positional and many share the type String or boolean, so swapping two of them
     * still compiles and silently stores values in the wrong fields. Builder.build passes them in
     * this exact order, and any added field must be inserted at matching positions in both places.
     */
    public WarehouseTable(
            String id,
            String tableId,
            String fullTableId,
            Warehouse warehouse,
            String discoveredTime,
            String friendlyName,
            String location,
            String projectName,
            String dataset,
            String description,
            String tableType,
            Boolean isEncrypted,
            String createdTime,
            String lastModified,
            String viewQuery,
            Boolean viewIsMaterialized,
            List<String> labels,
            String path,
            int priority,
            boolean tracked,
            boolean dynamicTable,
            boolean isDeleted,
            String deletedAt,
            String lastObserved,
            boolean isExcluded,
            boolean isMonitored,
            String dataProvider,
            String mcon,
            Double importanceScore,
            Boolean isImportant,
            String lastActivity,
            String lastRead,
            String lastWrite,
            String lastVolumeChange,
            boolean importanceScoreIsCustom,
            boolean isImportantIsCustom,
            List<MonitorDataSource> dataSourceTables,
            List<ObjectProperty> objectProperties,
            ThresholdsData thresholds,
            ThresholdsData getThresholds,
            boolean freshnessAnomaly,
            boolean sizeAnomaly,
            boolean freshnessSizeAnomaly,
            boolean metricAnomaly,
            WarehouseTableModelStatus status,
            Integer schemaChangeCount,
            Integer statusScalar,
            String nodeId,
            TableCollectionStatus freshnessCollectionStatus,
            TableCollectionStatus volumeCollectionStatus,
            Boolean isMuted,
            List<MutedEventType> mutedEventTypes,
            TableStats tableStats,
            Boolean isTransitioningDataProvider,
            TableCapabilitiesResponse tableCapabilities,
            TablePartitionKeys partitionKeys,
            Integer totalDownstreamNodes,
            Integer totalUpstreamNodes,
            List<String> monitoredMetrics
    ) {
        // Each argument is stored as given, with no copying and no null checks, so lists and
        // nested objects stay shared with the caller.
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
        this.dataSourceTables = dataSourceTables;
        this.objectProperties = objectProperties;
        this.thresholds = thresholds;
        this.getThresholds = getThresholds;
        this.freshnessAnomaly = freshnessAnomaly;
        this.sizeAnomaly = sizeAnomaly;
        this.freshnessSizeAnomaly = freshnessSizeAnomaly;
        this.metricAnomaly = metricAnomaly;
        this.status = status;
        this.schemaChangeCount = schemaChangeCount;
        this.statusScalar = statusScalar;
        this.nodeId = nodeId;
        this.freshnessCollectionStatus = freshnessCollectionStatus;
        this.volumeCollectionStatus = volumeCollectionStatus;
        this.isMuted = isMuted;
        this.mutedEventTypes = mutedEventTypes;
        this.tableStats = tableStats;
        this.isTransitioningDataProvider = isTransitioningDataProvider;
        this.tableCapabilities = tableCapabilities;
        this.partitionKeys = partitionKeys;
        this.totalDownstreamNodes = totalDownstreamNodes;
        this.totalUpstreamNodes = totalUpstreamNodes;
        this.monitoredMetrics = monitoredMetrics;
    }

    /**
     * Reports the raw id field to Node. Because nothing requires id to be set, this returns null
     * for an instance made by the no-arg constructor or by a Builder that never called setId.
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Replaces id without a null check, so passing null clears the value getId reports.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getFullTableId() {
        return this.fullTableId;
    }

    public void setFullTableId(String fullTableId) {
        this.fullTableId = fullTableId;
    }

    public Warehouse getWarehouse() {
        return this.warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    public String getDiscoveredTime() {
        return this.discoveredTime;
    }

    public void setDiscoveredTime(String discoveredTime) {
        this.discoveredTime = discoveredTime;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDataset() {
        return this.dataset;
    }

    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTableType() {
        return this.tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public Boolean getIsEncrypted() {
        return this.isEncrypted;
    }

    public void setIsEncrypted(Boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getViewQuery() {
        return this.viewQuery;
    }

    public void setViewQuery(String viewQuery) {
        this.viewQuery = viewQuery;
    }

    public Boolean getViewIsMaterialized() {
        return this.viewIsMaterialized;
    }

    public void setViewIsMaterialized(Boolean viewIsMaterialized) {
        this.viewIsMaterialized = viewIsMaterialized;
    }

    /**
     * Returns the live list; edits made through it, where the list permits them, change this
     * object and its toString output.
     */
    public List<String> getLabels() {
        return this.labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Boolean accessors here use the get prefix even for primitives, so callers and bean tools see
     * getTracked, getIsDeleted and so on rather than isTracked.
     */
    public boolean getTracked() {
        return this.tracked;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean getDynamicTable() {
        return this.dynamicTable;
    }

    public void setDynamicTable(boolean dynamicTable) {
        this.dynamicTable = dynamicTable;
    }

    /**
     * Reports only the flag; deletedAt must be read separately for the timestamp.
     */
    public boolean getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getDeletedAt() {
        return this.deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getLastObserved() {
        return this.lastObserved;
    }

    public void setLastObserved(String lastObserved) {
        this.lastObserved = lastObserved;
    }

    public boolean getIsExcluded() {
        return this.isExcluded;
    }

    public void setIsExcluded(boolean isExcluded) {
        this.isExcluded = isExcluded;
    }

    public boolean getIsMonitored() {
        return this.isMonitored;
    }

    public void setIsMonitored(boolean isMonitored) {
        this.isMonitored = isMonitored;
    }

    public String getDataProvider() {
        return this.dataProvider;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public String getMcon() {
        return this.mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public Double getImportanceScore() {
        return this.importanceScore;
    }

    public void setImportanceScore(Double importanceScore) {
        this.importanceScore = importanceScore;
    }

    public Boolean getIsImportant() {
        return this.isImportant;
    }

    public void setIsImportant(Boolean isImportant) {
        this.isImportant = isImportant;
    }

    public String getLastActivity() {
        return this.lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public String getLastRead() {
        return this.lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public String getLastWrite() {
        return this.lastWrite;
    }

    public void setLastWrite(String lastWrite) {
        this.lastWrite = lastWrite;
    }

    public String getLastVolumeChange() {
        return this.lastVolumeChange;
    }

    public void setLastVolumeChange(String lastVolumeChange) {
        this.lastVolumeChange = lastVolumeChange;
    }

    public boolean getImportanceScoreIsCustom() {
        return this.importanceScoreIsCustom;
    }

    public void setImportanceScoreIsCustom(boolean importanceScoreIsCustom) {
        this.importanceScoreIsCustom = importanceScoreIsCustom;
    }

    public boolean getIsImportantIsCustom() {
        return this.isImportantIsCustom;
    }

    public void setIsImportantIsCustom(boolean isImportantIsCustom) {
        this.isImportantIsCustom = isImportantIsCustom;
    }

    public List<MonitorDataSource> getDataSourceTables() {
        return this.dataSourceTables;
    }

    public void setDataSourceTables(List<MonitorDataSource> dataSourceTables) {
        this.dataSourceTables = dataSourceTables;
    }

    public List<ObjectProperty> getObjectProperties() {
        return this.objectProperties;
    }

    public void setObjectProperties(List<ObjectProperty> objectProperties) {
        this.objectProperties = objectProperties;
    }

    /**
     * Returns the thresholds field, not the field named getThresholds; that one is read through
     * getGetThresholds.
     */
    public ThresholdsData getThresholds() {
        return this.thresholds;
    }

    public void setThresholds(ThresholdsData thresholds) {
        this.thresholds = thresholds;
    }

    /**
     * Reads the second ThresholdsData field, which has no connection to thresholds.
     */
    public ThresholdsData getGetThresholds() {
        return this.getThresholds;
    }

    public void setGetThresholds(ThresholdsData getThresholds) {
        this.getThresholds = getThresholds;
    }

    public boolean getFreshnessAnomaly() {
        return this.freshnessAnomaly;
    }

    public void setFreshnessAnomaly(boolean freshnessAnomaly) {
        this.freshnessAnomaly = freshnessAnomaly;
    }

    public boolean getSizeAnomaly() {
        return this.sizeAnomaly;
    }

    public void setSizeAnomaly(boolean sizeAnomaly) {
        this.sizeAnomaly = sizeAnomaly;
    }

    public boolean getFreshnessSizeAnomaly() {
        return this.freshnessSizeAnomaly;
    }

    public void setFreshnessSizeAnomaly(boolean freshnessSizeAnomaly) {
        this.freshnessSizeAnomaly = freshnessSizeAnomaly;
    }

    public boolean getMetricAnomaly() {
        return this.metricAnomaly;
    }

    public void setMetricAnomaly(boolean metricAnomaly) {
        this.metricAnomaly = metricAnomaly;
    }

    public WarehouseTableModelStatus getStatus() {
        return this.status;
    }

    public void setStatus(WarehouseTableModelStatus status) {
        this.status = status;
    }

    public Integer getSchemaChangeCount() {
        return this.schemaChangeCount;
    }

    public void setSchemaChangeCount(Integer schemaChangeCount) {
        this.schemaChangeCount = schemaChangeCount;
    }

    public Integer getStatusScalar() {
        return this.statusScalar;
    }

    public void setStatusScalar(Integer statusScalar) {
        this.statusScalar = statusScalar;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Still returns the stored value; the deprecation does not clear or hide it.
     */
    @Deprecated
    public TableCollectionStatus getFreshnessCollectionStatus() {
        return this.freshnessCollectionStatus;
    }

    @Deprecated
    public void setFreshnessCollectionStatus(TableCollectionStatus freshnessCollectionStatus) {
        this.freshnessCollectionStatus = freshnessCollectionStatus;
    }

    @Deprecated
    public TableCollectionStatus getVolumeCollectionStatus() {
        return this.volumeCollectionStatus;
    }

    @Deprecated
    public void setVolumeCollectionStatus(TableCollectionStatus volumeCollectionStatus) {
        this.volumeCollectionStatus = volumeCollectionStatus;
    }

    public Boolean getIsMuted() {
        return this.isMuted;
    }

    public void setIsMuted(Boolean isMuted) {
        this.isMuted = isMuted;
    }

    public List<MutedEventType> getMutedEventTypes() {
        return this.mutedEventTypes;
    }

    public void setMutedEventTypes(List<MutedEventType> mutedEventTypes) {
        this.mutedEventTypes = mutedEventTypes;
    }

    public TableStats getTableStats() {
        return this.tableStats;
    }

    public void setTableStats(TableStats tableStats) {
        this.tableStats = tableStats;
    }

    public Boolean getIsTransitioningDataProvider() {
        return this.isTransitioningDataProvider;
    }

    public void setIsTransitioningDataProvider(Boolean isTransitioningDataProvider) {
        this.isTransitioningDataProvider = isTransitioningDataProvider;
    }

    public TableCapabilitiesResponse getTableCapabilities() {
        return this.tableCapabilities;
    }

    public void setTableCapabilities(TableCapabilitiesResponse tableCapabilities) {
        this.tableCapabilities = tableCapabilities;
    }

    public TablePartitionKeys getPartitionKeys() {
        return this.partitionKeys;
    }

    public void setPartitionKeys(TablePartitionKeys partitionKeys) {
        this.partitionKeys = partitionKeys;
    }

    public Integer getTotalDownstreamNodes() {
        return this.totalDownstreamNodes;
    }

    public void setTotalDownstreamNodes(Integer totalDownstreamNodes) {
        this.totalDownstreamNodes = totalDownstreamNodes;
    }

    public Integer getTotalUpstreamNodes() {
        return this.totalUpstreamNodes;
    }

    public void setTotalUpstreamNodes(Integer totalUpstreamNodes) {
        this.totalUpstreamNodes = totalUpstreamNodes;
    }

    public List<String> getMonitoredMetrics() {
        return this.monitoredMetrics;
    }

    /**
     * Replaces the list reference wholesale; the previous list is no longer reachable through this
     * object.
     */
    public void setMonitoredMetrics(List<String> monitoredMetrics) {
        this.monitoredMetrics = monitoredMetrics;
    }

    /**
     * Builds the text with one StringJoiner: entries are joined by a comma and space, wrapped as
     * "{ " … " }", and appear in field-declaration order. Twelve primitive fields are added
     * without a condition, so the joiner is never empty and the result is never just the bare
     * braces.
     */
    @Override
    public String toString() {
        // Worked case: a table from builder().setId(x).build() yields 13 entries: id first, then
        // priority, tracked, dynamicTable, isDeleted, isExcluded, isMonitored, the two *IsCustom
        // flags and the four anomaly flags. Those 13 entries are separated by 12 comma-space
        // pairs.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        // Each reference field is checked first, so a null field produces no key at all rather
        // than a "key: null" entry.
        if (id != null) {
            // Values are rendered by GraphQLRequestSerializer.getEntry rather than by direct
            // concatenation, so how strings, lists and nested objects look is decided by that
            // serializer for each value type.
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
        // A non-null but empty list still gets a labels entry, unlike a null one.
        if (labels != null) {
            joiner.add("labels: " + GraphQLRequestSerializer.getEntry(labels));
        }
        if (path != null) {
            joiner.add("path: " + GraphQLRequestSerializer.getEntry(path));
        }
        // priority and the other primitives skip the null check because they cannot be null; 0 and
        // false are printed like any other value.
        joiner.add("priority: " + GraphQLRequestSerializer.getEntry(priority));
        joiner.add("tracked: " + GraphQLRequestSerializer.getEntry(tracked));
        joiner.add("dynamicTable: " + GraphQLRequestSerializer.getEntry(dynamicTable));
        joiner.add("isDeleted: " + GraphQLRequestSerializer.getEntry(isDeleted));
        // Printed independently of isDeleted just above, so output may show both, either or
        // neither.
        if (deletedAt != null) {
            joiner.add("deletedAt: " + GraphQLRequestSerializer.getEntry(deletedAt));
        }
        if (lastObserved != null) {
            joiner.add("lastObserved: " + GraphQLRequestSerializer.getEntry(lastObserved));
        }
        // Always present, even for an instance no one has populated, where both show false.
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
        // These two flags appear even when importanceScore or isImportant above was null and
        // therefore left out.
        joiner.add("importanceScoreIsCustom: " + GraphQLRequestSerializer.getEntry(importanceScoreIsCustom));
        joiner.add("isImportantIsCustom: " + GraphQLRequestSerializer.getEntry(isImportantIsCustom));
        if (dataSourceTables != null) {
            joiner.add("dataSourceTables: " + GraphQLRequestSerializer.getEntry(dataSourceTables));
        }
        if (objectProperties != null) {
            joiner.add("objectProperties: " + GraphQLRequestSerializer.getEntry(objectProperties));
        }
        if (thresholds != null) {
            joiner.add("thresholds: " + GraphQLRequestSerializer.getEntry(thresholds));
        }
        if (getThresholds != null) {
            joiner.add("getThresholds: " + GraphQLRequestSerializer.getEntry(getThresholds));
        }
        // All four anomaly flags always appear, so a table with no anomalies shows four false
        // entries rather than none.
        joiner.add("freshnessAnomaly: " + GraphQLRequestSerializer.getEntry(freshnessAnomaly));
        joiner.add("sizeAnomaly: " + GraphQLRequestSerializer.getEntry(sizeAnomaly));
        joiner.add("freshnessSizeAnomaly: " + GraphQLRequestSerializer.getEntry(freshnessSizeAnomaly));
        joiner.add("metricAnomaly: " + GraphQLRequestSerializer.getEntry(metricAnomaly));
        if (status != null) {
            joiner.add("status: " + GraphQLRequestSerializer.getEntry(status));
        }
        if (schemaChangeCount != null) {
            joiner.add("schemaChangeCount: " + GraphQLRequestSerializer.getEntry(schemaChangeCount));
        }
        if (statusScalar != null) {
            joiner.add("statusScalar: " + GraphQLRequestSerializer.getEntry(statusScalar));
        }
        if (nodeId != null) {
            joiner.add("nodeId: " + GraphQLRequestSerializer.getEntry(nodeId));
        }
        // Deprecated fields are printed whenever they are set, in the same way as current ones.
        if (freshnessCollectionStatus != null) {
            joiner.add("freshnessCollectionStatus: " + GraphQLRequestSerializer.getEntry(freshnessCollectionStatus));
        }
        if (volumeCollectionStatus != null) {
            joiner.add("volumeCollectionStatus: " + GraphQLRequestSerializer.getEntry(volumeCollectionStatus));
        }
        if (isMuted != null) {
            joiner.add("isMuted: " + GraphQLRequestSerializer.getEntry(isMuted));
        }
        if (mutedEventTypes != null) {
            joiner.add("mutedEventTypes: " + GraphQLRequestSerializer.getEntry(mutedEventTypes));
        }
        if (tableStats != null) {
            joiner.add("tableStats: " + GraphQLRequestSerializer.getEntry(tableStats));
        }
        if (isTransitioningDataProvider != null) {
            joiner.add("isTransitioningDataProvider: " + GraphQLRequestSerializer.getEntry(isTransitioningDataProvider));
        }
        if (tableCapabilities != null) {
            joiner.add("tableCapabilities: " + GraphQLRequestSerializer.getEntry(tableCapabilities));
        }
        if (partitionKeys != null) {
            joiner.add("partitionKeys: " + GraphQLRequestSerializer.getEntry(partitionKeys));
        }
        if (totalDownstreamNodes != null) {
            joiner.add("totalDownstreamNodes: " + GraphQLRequestSerializer.getEntry(totalDownstreamNodes));
        }
        if (totalUpstreamNodes != null) {
            joiner.add("totalUpstreamNodes: " + GraphQLRequestSerializer.getEntry(totalUpstreamNodes));
        }
        // When monitoredMetrics is null, the output ends with the last non-null field before it;
        // StringJoiner puts separators only between entries, so no trailing comma appears.
        if (monitoredMetrics != null) {
            joiner.add("monitoredMetrics: " + GraphQLRequestSerializer.getEntry(monitoredMetrics));
        }
        // Returns prefix, joined entries and suffix as a single string; nothing is cached, so each
        // call reflects the fields' current values.
        return joiner.toString();
    }

    /**
     * Every call returns a new Builder, so separate builds never share values that were set on a
     * different Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors all 59 fields with its own copies. Setters only record values and return this for
     * chaining; no check runs at any point, including in build.
     */
    public static class Builder {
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
        private List<String> labels;
        private String path;
        /**
         * Stays 0 unless setPriority is called, and the built table will print priority: 0 in that
         * case.
         */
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
        private List<MonitorDataSource> dataSourceTables;
        private List<ObjectProperty> objectProperties;
        private ThresholdsData thresholds;
        private ThresholdsData getThresholds;
        private boolean freshnessAnomaly;
        private boolean sizeAnomaly;
        private boolean freshnessSizeAnomaly;
        private boolean metricAnomaly;
        private WarehouseTableModelStatus status;
        private Integer schemaChangeCount;
        private Integer statusScalar;
        private String nodeId;
        private TableCollectionStatus freshnessCollectionStatus;
        private TableCollectionStatus volumeCollectionStatus;
        private Boolean isMuted;
        private List<MutedEventType> mutedEventTypes;
        private TableStats tableStats;
        private Boolean isTransitioningDataProvider;
        private TableCapabilitiesResponse tableCapabilities;
        private TablePartitionKeys partitionKeys;
        private Integer totalDownstreamNodes;
        private Integer totalUpstreamNodes;
        private List<String> monitoredMetrics;

        /**
         * Setters may be called in any order and repeated; the last value written before build is
         * the one the table receives.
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
         * Stores the list reference; if one Builder builds twice, both tables share that same
         * list.
         */
        public Builder setLabels(List<String> labels) {
            this.labels = labels;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Accepts any int, negative values included; no range is enforced here.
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
         * A null score is accepted and simply leaves importanceScore out of the built table's
         * toString.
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

        public Builder setDataSourceTables(List<MonitorDataSource> dataSourceTables) {
            this.dataSourceTables = dataSourceTables;
            return this;
        }

        public Builder setObjectProperties(List<ObjectProperty> objectProperties) {
            this.objectProperties = objectProperties;
            return this;
        }

        public Builder setThresholds(ThresholdsData thresholds) {
            this.thresholds = thresholds;
            return this;
        }

        /**
         * Sets the getThresholds value, which is separate from what setThresholds records.
         */
        public Builder setGetThresholds(ThresholdsData getThresholds) {
            this.getThresholds = getThresholds;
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

        public Builder setSchemaChangeCount(Integer schemaChangeCount) {
            this.schemaChangeCount = schemaChangeCount;
            return this;
        }

        public Builder setStatusScalar(Integer statusScalar) {
            this.statusScalar = statusScalar;
            return this;
        }

        public Builder setNodeId(String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Deprecated setters still feed build exactly like the rest, so a value set here reaches
         * the table.
         */
        @Deprecated
        public Builder setFreshnessCollectionStatus(TableCollectionStatus freshnessCollectionStatus) {
            this.freshnessCollectionStatus = freshnessCollectionStatus;
            return this;
        }

        @Deprecated
        public Builder setVolumeCollectionStatus(TableCollectionStatus volumeCollectionStatus) {
            this.volumeCollectionStatus = volumeCollectionStatus;
            return this;
        }

        public Builder setIsMuted(Boolean isMuted) {
            this.isMuted = isMuted;
            return this;
        }

        public Builder setMutedEventTypes(List<MutedEventType> mutedEventTypes) {
            this.mutedEventTypes = mutedEventTypes;
            return this;
        }

        public Builder setTableStats(TableStats tableStats) {
            this.tableStats = tableStats;
            return this;
        }

        public Builder setIsTransitioningDataProvider(Boolean isTransitioningDataProvider) {
            this.isTransitioningDataProvider = isTransitioningDataProvider;
            return this;
        }

        public Builder setTableCapabilities(TableCapabilitiesResponse tableCapabilities) {
            this.tableCapabilities = tableCapabilities;
            return this;
        }

        public Builder setPartitionKeys(TablePartitionKeys partitionKeys) {
            this.partitionKeys = partitionKeys;
            return this;
        }

        public Builder setTotalDownstreamNodes(Integer totalDownstreamNodes) {
            this.totalDownstreamNodes = totalDownstreamNodes;
            return this;
        }

        public Builder setTotalUpstreamNodes(Integer totalUpstreamNodes) {
            this.totalUpstreamNodes = totalUpstreamNodes;
            return this;
        }

        /**
         * Last setter, matching the last constructor parameter that build passes along.
         */
        public Builder setMonitoredMetrics(List<String> monitoredMetrics) {
            this.monitoredMetrics = monitoredMetrics;
            return this;
        }

        /**
         * May be called more than once. Each call creates a new WarehouseTable from the Builder's
         * current values; later setter calls change only the Builder, though a list or nested
         * object passed to both tables remains shared.
         */
        public WarehouseTable build() {
            // Arguments must follow the constructor's parameter order exactly; a misordered pair
            // of same-typed arguments, such as two Strings, still compiles and lands in the wrong
            // fields.
            return new WarehouseTable(
                    id,
                    tableId,
                    fullTableId,
                    warehouse,
                    discoveredTime,
                    friendlyName,
                    location,
                    projectName,
                    dataset,
                    description,
                    tableType,
                    isEncrypted,
                    createdTime,
                    lastModified,
                    viewQuery,
                    viewIsMaterialized,
                    labels,
                    path,
                    priority,
                    tracked,
                    dynamicTable,
                    isDeleted,
                    deletedAt,
                    lastObserved,
                    isExcluded,
                    isMonitored,
                    dataProvider,
                    mcon,
                    importanceScore,
                    isImportant,
                    lastActivity,
                    lastRead,
                    lastWrite,
                    lastVolumeChange,
                    importanceScoreIsCustom,
                    isImportantIsCustom,
                    dataSourceTables,
                    objectProperties,
                    thresholds,
                    getThresholds,
                    freshnessAnomaly,
                    sizeAnomaly,
                    freshnessSizeAnomaly,
                    metricAnomaly,
                    status,
                    schemaChangeCount,
                    statusScalar,
                    nodeId,
                    freshnessCollectionStatus,
                    volumeCollectionStatus,
                    isMuted,
                    mutedEventTypes,
                    tableStats,
                    isTransitioningDataProvider,
                    tableCapabilities,
                    partitionKeys,
                    totalDownstreamNodes,
                    totalUpstreamNodes,
                    monitoredMetrics
                    
            );
        }
    }

}
