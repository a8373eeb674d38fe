/*
 * Warehouse holds a single warehouse record as plain mutable state, and it can be built in two
 * ways: the all-arguments constructor, or the nested Builder, whose build call passes every
 * builder field to that constructor in one fixed positional order. Every getter returns the stored
 * field as it is, and every setter replaces it, with no copying or checks. toString renders the
 * set fields as a brace-wrapped, comma-separated list of name: value pairs, formatting each value
 * through GraphQLRequestSerializer.getEntry. The same field list appears in five places: the
 * fields, the constructor, the getters and setters, toString, and the Builder. Adding or renaming
 * a field means editing all five, and keeping the build call's argument order equal to the
 * constructor's parameter order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Mutable value type with no equals or hashCode of its own. Two instances with the same field
 * values therefore compare by identity, and placing them in sets or map keys treats them as
 * distinct objects.
 */
public class Warehouse implements Serializable {
    
    /**
     * Java serialization compares this number against the value recorded in a serialized stream.
     * Changing it makes streams written under the old value fail to deserialize with an
     * InvalidClassException, so it should only change when older serialized forms are meant to be
     * rejected.
     */
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Lombok's NonNull on a field only adds null checks to methods that Lombok itself generates.
     * The constructor and setters in this class are written out by hand, so a null id passes
     * through them unchecked, and toString then simply omits it.
     */
    @NonNull
    private String id;
    
    /**
     * Same as id: the annotation marks uuid as expected to be present, but no shown method
     * enforces that. toString skips uuid when it is null.
     */
    @NonNull
    private String uuid;
    /**
     * Name has no NonNull marker, and the code treats it exactly like the annotated strings: it is
     * stored, returned and printed only when non-null.
     */
    private String name;
    
    /**
     * Enum-typed field, rendered through getEntry in toString like every other value. The
     * annotation does not stop a null from being stored through the setter or the Builder.
     */
    @NonNull
    private WarehouseModelConnectionType connectionType;
    private String credentialsS3Key;
    private String bqProjectId;
    
    /**
     * Nested object reference, stored as the same instance the caller passed in. Changes made to
     * that Account object later are visible through getAccount and in toString output.
     */
    @NonNull
    private Account account;
    private DataCollector dataCollector;
    
    /**
     * Kept as a raw String with no parsing or format check, so whatever text the caller supplies
     * is stored and printed unchanged.
     */
    @NonNull
    private String createdOn;
    /**
     * The only primitive field, so it defaults to false and can never be null. That is why
     * toString writes it unconditionally, while every other field is guarded by a null check.
     */
    private boolean isDeleted;
    private String deletedAt;
    private User deletedBy;
    private String config;
    private User createdBy;
    
    /**
     * The list reference is stored as passed, not copied. Adding to the caller's list after
     * construction therefore changes what this object holds and what toString prints.
     */
    @NonNull
    private List<Connection> connections;
    
    /**
     * Stored by reference like connections, and printed only when non-null. An empty list is still
     * non-null, so it is printed as an empty entry rather than being omitted.
     */
    @NonNull
    private List<MonitoredTableRuleObject> monitoredTableRules;
    
    /**
     * Same storage and printing rules as the other list fields. An empty list and a null list are
     * kept apart: only null is left out of toString.
     */
    @NonNull
    private List<EventMutingRule> muteRule;
    /**
     * The Boolean wrapper flags from here onward are three-valued: true, false, or null when the
     * value was never set. toString omits the null ones, so false and absent are distinguishable
     * in its output.
     */
    private Boolean userHasAccessToSampleData;
    private Boolean dataSamplingEnabled;
    private Boolean dataSamplingRestricted;
    private Boolean valueIngestionEnabled;
    private Boolean valueBasedThresholdEnabled;
    private Boolean labeledValueBasedThresholdEnabled;
    private Boolean customSqlSamplingSupported;
    private Boolean customSqlSamplingEnabled;
    private Boolean supportsReproductionQueries;
    private Boolean supportsSampling;
    private Boolean supportsValidationMonitors;
    private Boolean supportsMetricMonitors;
    private Boolean supportsComparisonMonitors;
    private Boolean supportsCustomSqlRules;
    private Boolean supportsHighSegmentCount;
    private Boolean supportsActivityFilters;
    /**
     * Plain string with no shown parsing or validation. It is printed in toString only when
     * non-null.
     */
    private String mcon;
    /**
     * Second Connection reference, held separately from the connections list. Nothing in the shown
     * code links the two, so setting one does not affect the other.
     */
    private Connection metadataConnection;
    private Boolean createAlertsInDatasource;
    /**
     * The counts use Integer rather than int so that "not set" stays null instead of reading as 0.
     * No range or sign check is applied, and there is no check that customMonitorCount stays
     * within totalMonitorCount.
     */
    private Integer customMonitorCount;
    private Integer totalMonitorCount;
    private Boolean supportsTransform;
    /**
     * Nullable list, stored and returned by reference like the other lists in this class.
     */
    private List<WarehouseRelation> warehouseRelations;

    /**
     * No-argument constructor that leaves every reference null and isDeleted false. Fields are
     * then filled through the setters. With nothing set, toString prints only the isDeleted entry.
     */
    public Warehouse() {
    }

    /**
     * Assigns every parameter straight to its field, with no null checks or copies. Because all
     * the arguments are positional, swapping two adjacent parameters of the same type, such as a
     * pair of Boolean flags, would compile and silently misassign values. Builder.build relies on
     * this exact parameter order.
     */
    public Warehouse(String id, String uuid, String name, WarehouseModelConnectionType connectionType, String credentialsS3Key, String bqProjectId, Account account, DataCollector dataCollector, String createdOn, boolean isDeleted, String deletedAt, User deletedBy, String config, User createdBy, List<Connection> connections, List<MonitoredTableRuleObject> monitoredTableRules, List<EventMutingRule> muteRule, Boolean userHasAccessToSampleData, Boolean dataSamplingEnabled, Boolean dataSamplingRestricted, Boolean valueIngestionEnabled, Boolean valueBasedThresholdEnabled, Boolean labeledValueBasedThresholdEnabled, Boolean customSqlSamplingSupported, Boolean customSqlSamplingEnabled, Boolean supportsReproductionQueries, Boolean supportsSampling, Boolean supportsValidationMonitors, Boolean supportsMetricMonitors, Boolean supportsComparisonMonitors, Boolean supportsCustomSqlRules, Boolean supportsHighSegmentCount, Boolean supportsActivityFilters, String mcon, Connection metadataConnection, Boolean createAlertsInDatasource, Integer customMonitorCount, Integer totalMonitorCount, Boolean supportsTransform, List<WarehouseRelation> warehouseRelations) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.connectionType = connectionType;
        this.credentialsS3Key = credentialsS3Key;
        this.bqProjectId = bqProjectId;
        this.account = account;
        this.dataCollector = dataCollector;
        this.createdOn = createdOn;
        this.isDeleted = isDeleted;
        this.deletedAt = deletedAt;
        this.deletedBy = deletedBy;
        this.config = config;
        this.createdBy = createdBy;
        this.connections = connections;
        this.monitoredTableRules = monitoredTableRules;
        this.muteRule = muteRule;
        this.userHasAccessToSampleData = userHasAccessToSampleData;
        this.dataSamplingEnabled = dataSamplingEnabled;
        this.dataSamplingRestricted = dataSamplingRestricted;
        this.valueIngestionEnabled = valueIngestionEnabled;
        this.valueBasedThresholdEnabled = valueBasedThresholdEnabled;
        this.labeledValueBasedThresholdEnabled = labeledValueBasedThresholdEnabled;
        this.customSqlSamplingSupported = customSqlSamplingSupported;
        this.customSqlSamplingEnabled = customSqlSamplingEnabled;
        this.supportsReproductionQueries = supportsReproductionQueries;
        this.supportsSampling = supportsSampling;
        this.supportsValidationMonitors = supportsValidationMonitors;
        this.supportsMetricMonitors = supportsMetricMonitors;
        this.supportsComparisonMonitors = supportsComparisonMonitors;
        this.supportsCustomSqlRules = supportsCustomSqlRules;
        this.supportsHighSegmentCount = supportsHighSegmentCount;
        this.supportsActivityFilters = supportsActivityFilters;
        this.mcon = mcon;
        this.metadataConnection = metadataConnection;
        this.createAlertsInDatasource = createAlertsInDatasource;
        this.customMonitorCount = customMonitorCount;
        this.totalMonitorCount = totalMonitorCount;
        this.supportsTransform = supportsTransform;
        this.warehouseRelations = warehouseRelations;
    }

    /**
     * Getters return the field itself. For object and list fields that is the shared instance, not
     * a snapshot.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters accept null for every reference field, including the NonNull-marked ones, because no
     * check is written here.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WarehouseModelConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(WarehouseModelConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public String getCredentialsS3Key() {
        return credentialsS3Key;
    }

    public void setCredentialsS3Key(String credentialsS3Key) {
        this.credentialsS3Key = credentialsS3Key;
    }

    public String getBqProjectId() {
        return bqProjectId;
    }

    public void setBqProjectId(String bqProjectId) {
        this.bqProjectId = bqProjectId;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public DataCollector getDataCollector() {
        return dataCollector;
    }

    public void setDataCollector(DataCollector dataCollector) {
        this.dataCollector = dataCollector;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Uses the get prefix instead of the usual is prefix for a boolean. Tools that discover
     * properties by naming convention may therefore treat this accessor differently from the
     * Boolean-wrapper getters.
     */
    public boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * Takes a primitive, so a null cannot be passed; the flag can only switch between true and
     * false.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public User getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(User deletedBy) {
        this.deletedBy = deletedBy;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the live list. Callers that modify the returned list modify this object's state
     * directly.
     */
    public List<Connection> getConnections() {
        return connections;
    }

    /**
     * Replaces the list reference. Any list obtained earlier from getConnections keeps pointing to
     * the old list.
     */
    public void setConnections(List<Connection> connections) {
        this.connections = connections;
    }

    public List<MonitoredTableRuleObject> getMonitoredTableRules() {
        return monitoredTableRules;
    }

    public void setMonitoredTableRules(List<MonitoredTableRuleObject> monitoredTableRules) {
        this.monitoredTableRules = monitoredTableRules;
    }

    public List<EventMutingRule> getMuteRule() {
        return muteRule;
    }

    public void setMuteRule(List<EventMutingRule> muteRule) {
        this.muteRule = muteRule;
    }

    public Boolean getUserHasAccessToSampleData() {
        return userHasAccessToSampleData;
    }

    public void setUserHasAccessToSampleData(Boolean userHasAccessToSampleData) {
        this.userHasAccessToSampleData = userHasAccessToSampleData;
    }

    public Boolean getDataSamplingEnabled() {
        return dataSamplingEnabled;
    }

    public void setDataSamplingEnabled(Boolean dataSamplingEnabled) {
        this.dataSamplingEnabled = dataSamplingEnabled;
    }

    public Boolean getDataSamplingRestricted() {
        return dataSamplingRestricted;
    }

    public void setDataSamplingRestricted(Boolean dataSamplingRestricted) {
        this.dataSamplingRestricted = dataSamplingRestricted;
    }

    public Boolean getValueIngestionEnabled() {
        return valueIngestionEnabled;
    }

    public void setValueIngestionEnabled(Boolean valueIngestionEnabled) {
        this.valueIngestionEnabled = valueIngestionEnabled;
    }

    public Boolean getValueBasedThresholdEnabled() {
        return valueBasedThresholdEnabled;
    }

    public void setValueBasedThresholdEnabled(Boolean valueBasedThresholdEnabled) {
        this.valueBasedThresholdEnabled = valueBasedThresholdEnabled;
    }

    public Boolean getLabeledValueBasedThresholdEnabled() {
        return labeledValueBasedThresholdEnabled;
    }

    public void setLabeledValueBasedThresholdEnabled(Boolean labeledValueBasedThresholdEnabled) {
        this.labeledValueBasedThresholdEnabled = labeledValueBasedThresholdEnabled;
    }

    public Boolean getCustomSqlSamplingSupported() {
        return customSqlSamplingSupported;
    }

    public void setCustomSqlSamplingSupported(Boolean customSqlSamplingSupported) {
        this.customSqlSamplingSupported = customSqlSamplingSupported;
    }

    public Boolean getCustomSqlSamplingEnabled() {
        return customSqlSamplingEnabled;
    }

    public void setCustomSqlSamplingEnabled(Boolean customSqlSamplingEnabled) {
        this.customSqlSamplingEnabled = customSqlSamplingEnabled;
    }

    public Boolean getSupportsReproductionQueries() {
        return supportsReproductionQueries;
    }

    public void setSupportsReproductionQueries(Boolean supportsReproductionQueries) {
        this.supportsReproductionQueries = supportsReproductionQueries;
    }

    public Boolean getSupportsSampling() {
        return supportsSampling;
    }

    public void setSupportsSampling(Boolean supportsSampling) {
        this.supportsSampling = supportsSampling;
    }

    public Boolean getSupportsValidationMonitors() {
        return supportsValidationMonitors;
    }

    public void setSupportsValidationMonitors(Boolean supportsValidationMonitors) {
        this.supportsValidationMonitors = supportsValidationMonitors;
    }

    public Boolean getSupportsMetricMonitors() {
        return supportsMetricMonitors;
    }

    public void setSupportsMetricMonitors(Boolean supportsMetricMonitors) {
        this.supportsMetricMonitors = supportsMetricMonitors;
    }

    public Boolean getSupportsComparisonMonitors() {
        return supportsComparisonMonitors;
    }

    public void setSupportsComparisonMonitors(Boolean supportsComparisonMonitors) {
        this.supportsComparisonMonitors = supportsComparisonMonitors;
    }

    public Boolean getSupportsCustomSqlRules() {
        return supportsCustomSqlRules;
    }

    public void setSupportsCustomSqlRules(Boolean supportsCustomSqlRules) {
        this.supportsCustomSqlRules = supportsCustomSqlRules;
    }

    public Boolean getSupportsHighSegmentCount() {
        return supportsHighSegmentCount;
    }

    public void setSupportsHighSegmentCount(Boolean supportsHighSegmentCount) {
        this.supportsHighSegmentCount = supportsHighSegmentCount;
    }

    public Boolean getSupportsActivityFilters() {
        return supportsActivityFilters;
    }

    public void setSupportsActivityFilters(Boolean supportsActivityFilters) {
        this.supportsActivityFilters = supportsActivityFilters;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public Connection getMetadataConnection() {
        return metadataConnection;
    }

    public void setMetadataConnection(Connection metadataConnection) {
        this.metadataConnection = metadataConnection;
    }

    public Boolean getCreateAlertsInDatasource() {
        return createAlertsInDatasource;
    }

    public void setCreateAlertsInDatasource(Boolean createAlertsInDatasource) {
        this.createAlertsInDatasource = createAlertsInDatasource;
    }

    public Integer getCustomMonitorCount() {
        return customMonitorCount;
    }

    public void setCustomMonitorCount(Integer customMonitorCount) {
        this.customMonitorCount = customMonitorCount;
    }

    public Integer getTotalMonitorCount() {
        return totalMonitorCount;
    }

    public void setTotalMonitorCount(Integer totalMonitorCount) {
        this.totalMonitorCount = totalMonitorCount;
    }

    public Boolean getSupportsTransform() {
        return supportsTransform;
    }

    public void setSupportsTransform(Boolean supportsTransform) {
        this.supportsTransform = supportsTransform;
    }

    public List<WarehouseRelation> getWarehouseRelations() {
        return warehouseRelations;
    }

    public void setWarehouseRelations(List<WarehouseRelation> warehouseRelations) {
        this.warehouseRelations = warehouseRelations;
    }
    
    /**
     * Builds a readable one-line dump of the set fields rather than a full dump. Each field
     * becomes "name: " followed by getEntry of its value, added in declaration order. Nested
     * objects and lists are formatted by getEntry, so their appearance depends on that serializer
     * and on the nested types.
     */
    @Override
    public String toString() {
        // StringJoiner inserts ", " only between added entries and wraps the result in "{ " and "
        // }". Worked example: with uuid set and all other references null, two entries are added,
        // uuid and isDeleted, giving "{ uuid: <entry>, isDeleted: <entry> }". With no entries at
        // all it would still print "{  }", but that case never arises because isDeleted is always
        // added.
        final StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each null check drops absent fields entirely instead of printing a null value, so the
        // output lists only what was actually set.
        if(this.id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(this.id));
        }
        if(this.uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(this.uuid));
        }
        if(this.name != null) {
            joiner.add("name: " + GraphQLRequestSerializer.getEntry(this.name));
        }
        if(this.connectionType != null) {
            joiner.add("connectionType: " + GraphQLRequestSerializer.getEntry(this.connectionType));
        }
        if(this.credentialsS3Key != null) {
            joiner.add("credentialsS3Key: " + GraphQLRequestSerializer.getEntry(this.credentialsS3Key));
        }
        if(this.bqProjectId != null) {
            joiner.add("bqProjectId: " + GraphQLRequestSerializer.getEntry(this.bqProjectId));
        }
        if(this.account != null) {
            joiner.add("account: " + GraphQLRequestSerializer.getEntry(this.account));
        }
        if(this.dataCollector != null) {
            joiner.add("dataCollector: " + GraphQLRequestSerializer.getEntry(this.dataCollector));
        }
        if(this.createdOn != null) {
            joiner.add("createdOn: " + GraphQLRequestSerializer.getEntry(this.createdOn));
        }
        // Unguarded on purpose, since a primitive boolean has no null state. This makes the dump
        // always contain at least one entry.
        joiner.add("isDeleted: " + GraphQLRequestSerializer.getEntry(this.isDeleted));
        if(this.deletedAt != null) {
            joiner.add("deletedAt: " + GraphQLRequestSerializer.getEntry(this.deletedAt));
        }
        if(this.deletedBy != null) {
            joiner.add("deletedBy: " + GraphQLRequestSerializer.getEntry(this.deletedBy));
        }
        if(this.config != null) {
            joiner.add("config: " + GraphQLRequestSerializer.getEntry(this.config));
        }
        if(this.createdBy != null) {
            joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(this.createdBy));
        }
        if(this.connections != null) {
            joiner.add("connections: " + GraphQLRequestSerializer.getEntry(this.connections));
        }
        if(this.monitoredTableRules != null) {
            joiner.add("monitoredTableRules: " + GraphQLRequestSerializer.getEntry(this.monitoredTableRules));
        }
        if(this.muteRule != null) {
            joiner.add("muteRule: " + GraphQLRequestSerializer.getEntry(this.muteRule));
        }
        // The wrapper Boolean flags follow the same rule as the other references: a null flag is
        // skipped, while false is printed.
        if(this.userHasAccessToSampleData != null) {
        joiner.add("userHasAccessToSampleData: " + GraphQLRequestSerializer.getEntry(this.userHasAccessToSampleData));
        }
        if(this.dataSamplingEnabled != null) {
        joiner.add("dataSamplingEnabled: " + GraphQLRequestSerializer.getEntry(this.dataSamplingEnabled));
        }
        if(this.dataSamplingRestricted != null) {
        joiner.add("dataSamplingRestricted: " + GraphQLRequestSerializer.getEntry(this.dataSamplingRestricted));
        }
        if(this.valueIngestionEnabled != null) {
        joiner.add("valueIngestionEnabled: " + GraphQLRequestSerializer.getEntry(this.valueIngestionEnabled));
        }
        if(this.valueBasedThresholdEnabled != null) {
        joiner.add("valueBasedThresholdEnabled: " + GraphQLRequestSerializer.getEntry(this.valueBasedThresholdEnabled));
        }
        if(this.labeledValueBasedThresholdEnabled != null) {
        joiner.add("labeledValueBasedThresholdEnabled: " + GraphQLRequestSerializer.getEntry(this.labeledValueBasedThresholdEnabled));
        }
        if(this.customSqlSamplingSupported != null) {
        joiner.add("customSqlSamplingSupported: " + GraphQLRequestSerializer.getEntry(this.customSqlSamplingSupported));
        }
        if(this.customSqlSamplingEnabled != null) {
        joiner.add("customSqlSamplingEnabled: " + GraphQLRequestSerializer.getEntry(this.customSqlSamplingEnabled));
        }
        if(this.supportsReproductionQueries != null) {
        joiner.add("supportsReproductionQueries: " + GraphQLRequestSerializer.getEntry(this.supportsReproductionQueries));
        }
        if(this.supportsSampling != null) {
        joiner.add("supportsSampling: " + GraphQLRequestSerializer.getEntry(this.supportsSampling));
        }
        if(this.supportsValidationMonitors != null) {
        joiner.add("supportsValidationMonitors: " + GraphQLRequestSerializer.getEntry(this.supportsValidationMonitors));
        }
        if(this.supportsMetricMonitors != null) {
        joiner.add("supportsMetricMonitors: " + GraphQLRequestSerializer.getEntry(this.supportsMetricMonitors));
        }
        if(this.supportsComparisonMonitors != null) {
        joiner.add("supportsComparisonMonitors: " + GraphQLRequestSerializer.getEntry(this.supportsComparisonMonitors));
        }
        if(this.supportsCustomSqlRules != null) {
        joiner.add("supportsCustomSqlRules: " + GraphQLRequestSerializer.getEntry(this.supportsCustomSqlRules));
        }
        if(this.supportsHighSegmentCount != null) {
        joiner.add("supportsHighSegmentCount: " + GraphQLRequestSerializer.getEntry(this.supportsHighSegmentCount));
        }
        if(this.supportsActivityFilters != null) {
        joiner.add("supportsActivityFilters: " + GraphQLRequestSerializer.getEntry(this.supportsActivityFilters));
        }
        // This string is checked and printed exactly like the other string fields.
        if(this.mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(this.mcon));
        }
        if(this.metadataConnection != null) {
            joiner.add("metadataConnection: " + GraphQLRequestSerializer.getEntry(this.metadataConnection));
        }
        if(this.createAlertsInDatasource != null) {
        joiner.add("createAlertsInDatasource: " + GraphQLRequestSerializer.getEntry(this.createAlertsInDatasource));
        }
        // A null count is skipped, but 0 is printed, so an unset count and a zero count look
        // different in the output.
        if(this.customMonitorCount != null) {
        joiner.add("customMonitorCount: " + GraphQLRequestSerializer.getEntry(this.customMonitorCount));
        }
        if(this.totalMonitorCount != null) {
        joiner.add("totalMonitorCount: " + GraphQLRequestSerializer.getEntry(this.totalMonitorCount));
        }
        if(this.supportsTransform != null) {
        joiner.add("supportsTransform: " + GraphQLRequestSerializer.getEntry(this.supportsTransform));
        }
        // Last entry added, so when it is present it appears just before the closing " }".
        if(this.warehouseRelations != null) {
            joiner.add("warehouseRelations: " + GraphQLRequestSerializer.getEntry(this.warehouseRelations));
        }
        // Joins the collected entries. The field order in the result matches the order of the
        // checks above, not alphabetical order.
        return joiner.toString();
    }

    /**
     * Returns a fresh Builder each time, with every field unset: references null and isDeleted
     * false.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fluent builder whose fields mirror Warehouse one for one. Each setter stores its value and
     * returns this builder so calls can be chained, and build copies the current values into a new
     * Warehouse. The builder is not reset after build, so one builder can produce several
     * instances that share the same nested objects and lists.
     */
    public static class Builder {

        /**
         * Unset builder fields stay null and reach the Warehouse constructor as null. Setting a
         * value to null is therefore the same as never setting it.
         */
        private String id;
        private String uuid;
        private String name;
        private WarehouseModelConnectionType connectionType;
        private String credentialsS3Key;
        private String bqProjectId;
        private Account account;
        private DataCollector dataCollector;
        private String createdOn;
        /**
         * A primitive here too, so a builder that never calls setIsDeleted produces a Warehouse
         * with isDeleted false.
         */
        private boolean isDeleted;
        private String deletedAt;
        private User deletedBy;
        private String config;
        private User createdBy;
        private List<Connection> connections;
        private List<MonitoredTableRuleObject> monitoredTableRules;
        private List<EventMutingRule> muteRule;
        private Boolean userHasAccessToSampleData;
        private Boolean dataSamplingEnabled;
        private Boolean dataSamplingRestricted;
        private Boolean valueIngestionEnabled;
        private Boolean valueBasedThresholdEnabled;
        private Boolean labeledValueBasedThresholdEnabled;
        private Boolean customSqlSamplingSupported;
        private Boolean customSqlSamplingEnabled;
        private Boolean supportsReproductionQueries;
        private Boolean supportsSampling;
        private Boolean supportsValidationMonitors;
        private Boolean supportsMetricMonitors;
        private Boolean supportsComparisonMonitors;
        private Boolean supportsCustomSqlRules;
        private Boolean supportsHighSegmentCount;
        private Boolean supportsActivityFilters;
        private String mcon;
        private Connection metadataConnection;
        private Boolean createAlertsInDatasource;
        private Integer customMonitorCount;
        private Integer totalMonitorCount;
        private Boolean supportsTransform;
        private List<WarehouseRelation> warehouseRelations;

        /**
         * Calling a setter twice keeps only the last value, because each call overwrites the
         * field.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }
        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
        public Builder setName(String name) {
            this.name = name;
            return this;
        }
        public Builder setConnectionType(WarehouseModelConnectionType connectionType) {
            this.connectionType = connectionType;
            return this;
        }
        public Builder setCredentialsS3Key(String credentialsS3Key) {
            this.credentialsS3Key = credentialsS3Key;
            return this;
        }
        public Builder setBqProjectId(String bqProjectId) {
            this.bqProjectId = bqProjectId;
            return this;
        }
        public Builder setAccount(Account account) {
            this.account = account;
            return this;
        }
        public Builder setDataCollector(DataCollector dataCollector) {
            this.dataCollector = dataCollector;
            return this;
        }
        public Builder setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
            return this;
        }
        /**
         * Takes a primitive, matching the Warehouse field, so the deletion flag cannot be left
         * null through the builder.
         */
        public Builder setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }
        public Builder setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
            return this;
        }
        public Builder setDeletedBy(User deletedBy) {
            this.deletedBy = deletedBy;
            return this;
        }
        public Builder setConfig(String config) {
            this.config = config;
            return this;
        }
        public Builder setCreatedBy(User createdBy) {
            this.createdBy = createdBy;
            return this;
        }
        /**
         * Stores the caller's list reference. The built Warehouse receives this same list, so
         * changes made to it after build still show up in that Warehouse.
         */
        public Builder setConnections(List<Connection> connections) {
            this.connections = connections;
            return this;
        }
        public Builder setMonitoredTableRules(List<MonitoredTableRuleObject> monitoredTableRules) {
            this.monitoredTableRules = monitoredTableRules;
            return this;
        }
        public Builder setMuteRule(List<EventMutingRule> muteRule) {
            this.muteRule = muteRule;
            return this;
        }
        public Builder setUserHasAccessToSampleData(Boolean userHasAccessToSampleData) {
            this.userHasAccessToSampleData = userHasAccessToSampleData;
            return this;
        }
        public Builder setDataSamplingEnabled(Boolean dataSamplingEnabled) {
            this.dataSamplingEnabled = dataSamplingEnabled;
            return this;
        }
        public Builder setDataSamplingRestricted(Boolean dataSamplingRestricted) {
            this.dataSamplingRestricted = dataSamplingRestricted;
            return this;
        }
        public Builder setValueIngestionEnabled(Boolean valueIngestionEnabled) {
            this.valueIngestionEnabled = valueIngestionEnabled;
            return this;
        }
        public Builder setValueBasedThresholdEnabled(Boolean valueBasedThresholdEnabled) {
            this.valueBasedThresholdEnabled = valueBasedThresholdEnabled;
            return this;
        }
        public Builder setLabeledValueBasedThresholdEnabled(Boolean labeledValueBasedThresholdEnabled) {
            this.labeledValueBasedThresholdEnabled = labeledValueBasedThresholdEnabled;
            return this;
        }
        public Builder setCustomSqlSamplingSupported(Boolean customSqlSamplingSupported) {
            this.customSqlSamplingSupported = customSqlSamplingSupported;
            return this;
        }
        public Builder setCustomSqlSamplingEnabled(Boolean customSqlSamplingEnabled) {
            this.customSqlSamplingEnabled = customSqlSamplingEnabled;
            return this;
        }
        public Builder setSupportsReproductionQueries(Boolean supportsReproductionQueries) {
            this.supportsReproductionQueries = supportsReproductionQueries;
            return this;
        }
        public Builder setSupportsSampling(Boolean supportsSampling) {
            this.supportsSampling = supportsSampling;
            return this;
        }
        public Builder setSupportsValidationMonitors(Boolean supportsValidationMonitors) {
            this.supportsValidationMonitors = supportsValidationMonitors;
            return this;
        }
        public Builder setSupportsMetricMonitors(Boolean supportsMetricMonitors) {
            this.supportsMetricMonitors = supportsMetricMonitors;
            return this;
        }
        public Builder setSupportsComparisonMonitors(Boolean supportsComparisonMonitors) {
            this.supportsComparisonMonitors = supportsComparisonMonitors;
            return this;
        }
        public Builder setSupportsCustomSqlRules(Boolean supportsCustomSqlRules) {
            this.supportsCustomSqlRules = supportsCustomSqlRules;
            return this;
        }
        public Builder setSupportsHighSegmentCount(Boolean supportsHighSegmentCount) {
            this.supportsHighSegmentCount = supportsHighSegmentCount;
            return this;
        }
        public Builder setSupportsActivityFilters(Boolean supportsActivityFilters) {
            this.supportsActivityFilters = supportsActivityFilters;
            return this;
        }
        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }
        public Builder setMetadataConnection(Connection metadataConnection) {
            this.metadataConnection = metadataConnection;
            return this;
        }
        public Builder setCreateAlertsInDatasource(Boolean createAlertsInDatasource) {
            this.createAlertsInDatasource = createAlertsInDatasource;
            return this;
        }
        public Builder setCustomMonitorCount(Integer customMonitorCount) {
            this.customMonitorCount = customMonitorCount;
            return this;
        }
        public Builder setTotalMonitorCount(Integer totalMonitorCount) {
            this.totalMonitorCount = totalMonitorCount;
            return this;
        }
        public Builder setSupportsTransform(Boolean supportsTransform) {
            this.supportsTransform = supportsTransform;
            return this;
        }
        public Builder setWarehouseRelations(List<WarehouseRelation> warehouseRelations) {
            this.warehouseRelations = warehouseRelations;
            return this;
        }

        /**
         * Creates a new Warehouse on every call from the builder's current values. Two build calls
         * without changes in between give two distinct objects that hold the same references.
         */
        public Warehouse build() {
            // The arguments are in exactly the constructor's parameter order. When a field is
            // added, it must be inserted at the matching position here and in the constructor, or
            // values of the same type will land in the wrong fields without any compile error.
            return new Warehouse( id, uuid, name, connectionType, credentialsS3Key, bqProjectId, account, dataCollector, createdOn, isDeleted, deletedAt, deletedBy, config, createdBy, connections, monitoredTableRules, muteRule, userHasAccessToSampleData, dataSamplingEnabled, dataSamplingRestricted, valueIngestionEnabled, valueBasedThresholdEnabled, labeledValueBasedThresholdEnabled, customSqlSamplingSupported, customSqlSamplingEnabled, supportsReproductionQueries, supportsSampling, supportsValidationMonitors, supportsMetricMonitors, supportsComparisonMonitors, supportsCustomSqlRules, supportsHighSegmentCount, supportsActivityFilters, mcon, metadataConnection, createAlertsInDatasource, customMonitorCount, totalMonitorCount, supportsTransform, warehouseRelations );
        }
    }
    
    
}
