/*
 * Carries one record of 62 attributes as a mutable, serializable value object that also satisfies
 * the Node interface through getId. An instance is filled in one of three ways: the no-argument
 * constructor plus setters, the all-argument constructor, or the nested Builder, whose build call
 * forwards every staged value by position to that constructor. No accessor validates, converts or
 * copies anything, so lists and nested objects are shared by reference and every timestamp stays a
 * plain string. toString walks the fields in declaration order, skips null references, always
 * prints the seven primitive booleans, and renders each value with the GraphQL request
 * serializer's getEntry helper.
 */
package org.garvora.collectors.montecarlo.graphql;

import static com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Implementing Node requires getId, which returns the id field rather than uuid. Code that handles
 * nodes generically therefore sees id. The two identifiers are independent fields, and nothing
 * here keeps them related.
 */
public class UserDefinedMonitorV2 implements Serializable, Node {

    /**
     * Declared explicitly, so adding or removing fields does not change the serial version. Java
     * serialization then matches fields by name and leaves any field missing from the stream at
     * its default, null or false. Serializing an instance also needs every referenced field
     * object, including list elements, to be serializable.
     */
    private static final long serialVersionUID = 1L;

    public UserDefinedMonitorV2() {
    }

    /**
     * Assigns each argument to the field of the same name, in field declaration order.
     * Builder.build is the only caller in this file and passes all 62 values by position, so
     * adding, removing or reordering a parameter needs the identical change there. Many
     * neighbouring parameters share the type String, so a swapped pair still compiles and silently
     * stores values in the wrong fields.
     */
    public UserDefinedMonitorV2(String uuid, String creatorId, UserDefinedMonitorModelMonitorType monitorType, String name, String accountUuid, UserDefinedMonitorModelUdmType udmType, String resourceId, String updaterId, List<String> entities, List<String> projects, List<String> datasets, List<CustomRuleComparison> comparisons, List<CustomRuleComparison> ruleComparisons, String ruleDescription, String ruleVariables, List<String> monitorFields, String monitorTimeAxisFieldName, String monitorTimeAxisFieldType, String createdTime, String lastUpdateTime, UserDefinedMonitorModelScheduleType scheduleType, String lastRun, Integer intervalInSeconds, String prevExecutionTime, String nextExecutionTime, boolean isDeleted, boolean isTemplateManaged, boolean isSnoozeable, boolean isSnoozed, boolean conditionalSnooze, String snoozeUntilTime, boolean isPaused, String whereCondition, boolean usePartitionClause, String namespace, String ruleName, String ruleNotes, Integer historyDays, List<String> segmentedExpressions, Integer intervalMinutes, String aggTimeInterval, String severity, String priority, Boolean highSegmentCount, Integer dataSourceId, Integer sourceDataSourceId, UserDefinedMonitorModelSegmentationType segmentationType, UserDefinedMonitorModelConsolidatedMonitorStatus consolidatedMonitorStatus, String exceptions, UserDefinedMonitorModelBreached breached, List<String> alertIds, Integer invalidRows, List<String> domainRestrictions, String monitorSqlBlocks, MonitorSamplingConfig samplingConfig, String id, List<String> entityMcons, List<AgentSpanFilter> agentSpanFilters, FilterGroup filters, Boolean hasCustomRuleName, Boolean isTransitioningDataProvider, Boolean notifyRuleRunFailure) {
        // No null check runs here, even for fields annotated @NonNull. Lombok adds such checks
        // only to constructors and setters it generates itself, and this constructor is written by
        // hand, so a null uuid is simply stored.
        this.uuid = uuid;
        this.creatorId = creatorId;
        this.monitorType = monitorType;
        this.name = name;
        this.accountUuid = accountUuid;
        this.udmType = udmType;
        this.resourceId = resourceId;
        this.updaterId = updaterId;
        // Each list argument is stored as the same reference the caller passed. Later changes the
        // caller makes to that list show up in this object, and two objects built from the same
        // list share it.
        this.entities = entities;
        this.projects = projects;
        this.datasets = datasets;
        this.comparisons = comparisons;
        this.ruleComparisons = ruleComparisons;
        this.ruleDescription = ruleDescription;
        this.ruleVariables = ruleVariables;
        this.monitorFields = monitorFields;
        this.monitorTimeAxisFieldName = monitorTimeAxisFieldName;
        this.monitorTimeAxisFieldType = monitorTimeAxisFieldType;
        this.createdTime = createdTime;
        this.lastUpdateTime = lastUpdateTime;
        this.scheduleType = scheduleType;
        this.lastRun = lastRun;
        this.intervalInSeconds = intervalInSeconds;
        this.prevExecutionTime = prevExecutionTime;
        this.nextExecutionTime = nextExecutionTime;
        // The seven primitive flags cannot be null. A Builder that never set one passes false,
        // which is indistinguishable here from an explicit false.
        this.isDeleted = isDeleted;
        this.isTemplateManaged = isTemplateManaged;
        this.isSnoozeable = isSnoozeable;
        this.isSnoozed = isSnoozed;
        this.conditionalSnooze = conditionalSnooze;
        this.snoozeUntilTime = snoozeUntilTime;
        this.isPaused = isPaused;
        this.whereCondition = whereCondition;
        this.usePartitionClause = usePartitionClause;
        this.namespace = namespace;
        this.ruleName = ruleName;
        this.ruleNotes = ruleNotes;
        this.historyDays = historyDays;
        this.segmentedExpressions = segmentedExpressions;
        this.intervalMinutes = intervalMinutes;
        this.aggTimeInterval = aggTimeInterval;
        this.severity = severity;
        this.priority = priority;
        this.highSegmentCount = highSegmentCount;
        this.dataSourceId = dataSourceId;
        this.sourceDataSourceId = sourceDataSourceId;
        this.segmentationType = segmentationType;
        this.consolidatedMonitorStatus = consolidatedMonitorStatus;
        this.exceptions = exceptions;
        this.breached = breached;
        this.alertIds = alertIds;
        this.invalidRows = invalidRows;
        this.domainRestrictions = domainRestrictions;
        this.monitorSqlBlocks = monitorSqlBlocks;
        // The nested sampling configuration is stored by reference, like the filter group and span
        // filter list below. Mutating it after construction changes what this object reports.
        this.samplingConfig = samplingConfig;
        // Kept separately from uuid. Only this value is returned by the Node-facing getId.
        this.id = id;
        this.entityMcons = entityMcons;
        this.agentSpanFilters = agentSpanFilters;
        this.filters = filters;
        this.hasCustomRuleName = hasCustomRuleName;
        this.isTransitioningDataProvider = isTransitioningDataProvider;
        // Stored like every other value despite the deprecation, so a caller that still sets it
        // gets it back from the getter and sees it in toString.
        this.notifyRuleRunFailure = notifyRuleRunFailure;
    }

    @NonNull
    private String uuid;

    private String creatorId;

    /**
     * Only constants of UserDefinedMonitorModelMonitorType, or null, can be stored. The value goes
     * to toString through getEntry like any other.
     */
    @NonNull
    private UserDefinedMonitorModelMonitorType monitorType;

    private String name;

    @NonNull
    private String accountUuid;

    /**
     * A second enum classification held next to monitorType. Neither value is derived from or
     * checked against the other in this class.
     */
    @NonNull
    private UserDefinedMonitorModelUdmType udmType;

    @NonNull
    private String resourceId;

    private String updaterId;

    private List<String> entities;

    private List<String> projects;

    private List<String> datasets;

    @NonNull
    private List<CustomRuleComparison> comparisons;

    /**
     * Same element type as comparisons but a separate list. This class never merges the two,
     * copies one into the other or compares them.
     */
    private List<CustomRuleComparison> ruleComparisons;

    private String ruleDescription;

    private String ruleVariables;

    private List<String> monitorFields;

    private String monitorTimeAxisFieldName;

    private String monitorTimeAxisFieldType;

    /**
     * Timestamps are plain strings with no parsing, so no format or ordering is checked. For
     * example, createdTime may be later than lastUpdateTime without any error.
     */
    private String createdTime;

    private String lastUpdateTime;

    private UserDefinedMonitorModelScheduleType scheduleType;

    private String lastRun;

    /**
     * Independent of intervalMinutes. No conversion links them, so storing 300 here leaves
     * intervalMinutes at whatever it was, possibly null, rather than 5.
     */
    private Integer intervalInSeconds;

    private String prevExecutionTime;

    private String nextExecutionTime;

    /**
     * Primitive, so "not provided" cannot be told apart from false. The boxed Boolean fields
     * further down keep a separate null state for that.
     */
    private boolean isDeleted;

    private boolean isTemplateManaged;

    private boolean isSnoozeable;

    private boolean isSnoozed;

    private boolean conditionalSnooze;

    private String snoozeUntilTime;

    private boolean isPaused;

    private String whereCondition;

    private boolean usePartitionClause;

    private String namespace;

    private String ruleName;

    private String ruleNotes;

    /**
     * Boxed Integer, so null means unset. The field carries no range check; zero or negative
     * values are stored as given.
     */
    private Integer historyDays;

    private List<String> segmentedExpressions;

    private Integer intervalMinutes;

    private String aggTimeInterval;

    private String severity;

    private String priority;

    /**
     * Boxed Boolean with three states: null, true and false. toString prints it only when it is
     * non-null, unlike the primitive flags above.
     */
    private Boolean highSegmentCount;

    private Integer dataSourceId;

    private Integer sourceDataSourceId;

    private UserDefinedMonitorModelSegmentationType segmentationType;

    private UserDefinedMonitorModelConsolidatedMonitorStatus consolidatedMonitorStatus;

    /**
     * Held as one string rather than a list. No splitting or parsing happens in this class.
     */
    private String exceptions;

    private UserDefinedMonitorModelBreached breached;

    private List<String> alertIds;

    private Integer invalidRows;

    private List<String> domainRestrictions;

    private String monitorSqlBlocks;

    private MonitorSamplingConfig samplingConfig;

    @NonNull
    private String id;

    private List<String> entityMcons;

    private List<AgentSpanFilter> agentSpanFilters;

    private FilterGroup filters;

    private Boolean hasCustomRuleName;

    private Boolean isTransitioningDataProvider;

    /**
     * Deprecation makes every compiled use of the getter and setters produce a warning.
     * Construction, the builder and toString still carry the value normally.
     */
    @Deprecated
    private Boolean notifyRuleRunFailure;

    /**
     * @return uuid
     */
    public String getUuid() {
        // Returns whatever was stored, which can be null after the no-argument constructor or a
        // setUuid(null) call.
        return uuid;
    }

    /**
     * @param uuid uuid
     */
    public void setUuid(String uuid) {
        // Accepts null without a check, even though the field is annotated @NonNull.
        this.uuid = uuid;
    }

    /**
     * @return creatorId
     */
    public String getCreatorId() {
        return creatorId;
    }

    /**
     * @param creatorId creatorId
     */
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * @return monitorType
     */
    public UserDefinedMonitorModelMonitorType getMonitorType() {
        return monitorType;
    }

    /**
     * @param monitorType monitorType
     */
    public void setMonitorType(UserDefinedMonitorModelMonitorType monitorType) {
        this.monitorType = monitorType;
    }

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return accountUuid
     */
    public String getAccountUuid() {
        return accountUuid;
    }

    /**
     * @param accountUuid accountUuid
     */
    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    /**
     * @return udmType
     */
    public UserDefinedMonitorModelUdmType getUdmType() {
        return udmType;
    }

    /**
     * @param udmType udmType
     */
    public void setUdmType(UserDefinedMonitorModelUdmType udmType) {
        this.udmType = udmType;
    }

    /**
     * @return resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId resourceId
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return updaterId
     */
    public String getUpdaterId() {
        return updaterId;
    }

    /**
     * @param updaterId updaterId
     */
    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }

    /**
     * @return entities
     */
    public List<String> getEntities() {
        // Returns the stored list itself, not a copy. Adding to the returned list changes this
        // object's state and any other object that shares the same reference.
        return entities;
    }

    /**
     * @param entities entities
     */
    public void setEntities(List<String> entities) {
        this.entities = entities;
    }

    /**
     * @return projects
     */
    public List<String> getProjects() {
        return projects;
    }

    /**
     * @param projects projects
     */
    public void setProjects(List<String> projects) {
        this.projects = projects;
    }

    /**
     * @return datasets
     */
    public List<String> getDatasets() {
        return datasets;
    }

    /**
     * @param datasets datasets
     */
    public void setDatasets(List<String> datasets) {
        this.datasets = datasets;
    }

    /**
     * @return comparisons
     */
    public List<CustomRuleComparison> getComparisons() {
        // May return null or an empty list despite the field annotation. Callers that iterate
        // should be ready for either.
        return comparisons;
    }

    /**
     * @param comparisons comparisons
     */
    public void setComparisons(List<CustomRuleComparison> comparisons) {
        this.comparisons = comparisons;
    }

    /**
     * @return ruleComparisons
     */
    public List<CustomRuleComparison> getRuleComparisons() {
        return ruleComparisons;
    }

    /**
     * @param ruleComparisons ruleComparisons
     */
    public void setRuleComparisons(List<CustomRuleComparison> ruleComparisons) {
        this.ruleComparisons = ruleComparisons;
    }

    /**
     * @return ruleDescription
     */
    public String getRuleDescription() {
        return ruleDescription;
    }

    /**
     * @param ruleDescription ruleDescription
     */
    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    /**
     * @return ruleVariables
     */
    public String getRuleVariables() {
        return ruleVariables;
    }

    /**
     * @param ruleVariables ruleVariables
     */
    public void setRuleVariables(String ruleVariables) {
        this.ruleVariables = ruleVariables;
    }

    /**
     * @return monitorFields
     */
    public List<String> getMonitorFields() {
        return monitorFields;
    }

    /**
     * @param monitorFields monitorFields
     */
    public void setMonitorFields(List<String> monitorFields) {
        this.monitorFields = monitorFields;
    }

    /**
     * @return monitorTimeAxisFieldName
     */
    public String getMonitorTimeAxisFieldName() {
        return monitorTimeAxisFieldName;
    }

    /**
     * @param monitorTimeAxisFieldName monitorTimeAxisFieldName
     */
    public void setMonitorTimeAxisFieldName(String monitorTimeAxisFieldName) {
        this.monitorTimeAxisFieldName = monitorTimeAxisFieldName;
    }

    /**
     * @return monitorTimeAxisFieldType
     */
    public String getMonitorTimeAxisFieldType() {
        return monitorTimeAxisFieldType;
    }

    /**
     * @param monitorTimeAxisFieldType monitorTimeAxisFieldType
     */
    public void setMonitorTimeAxisFieldType(String monitorTimeAxisFieldType) {
        this.monitorTimeAxisFieldType = monitorTimeAxisFieldType;
    }

    /**
     * @return createdTime
     */
    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * @param createdTime createdTime
     */
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * @return lastUpdateTime
     */
    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * @param lastUpdateTime lastUpdateTime
     */
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * @return scheduleType
     */
    public UserDefinedMonitorModelScheduleType getScheduleType() {
        return scheduleType;
    }

    /**
     * @param scheduleType scheduleType
     */
    public void setScheduleType(UserDefinedMonitorModelScheduleType scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * @return lastRun
     */
    public String getLastRun() {
        return lastRun;
    }

    /**
     * @param lastRun lastRun
     */
    public void setLastRun(String lastRun) {
        this.lastRun = lastRun;
    }

    /**
     * @return intervalInSeconds
     */
    public Integer getIntervalInSeconds() {
        // Returns a boxed Integer. Assigning a null result to an int unboxes it and throws
        // NullPointerException.
        return intervalInSeconds;
    }

    /**
     * @param intervalInSeconds intervalInSeconds
     */
    public void setIntervalInSeconds(Integer intervalInSeconds) {
        this.intervalInSeconds = intervalInSeconds;
    }

    /**
     * @return prevExecutionTime
     */
    public String getPrevExecutionTime() {
        return prevExecutionTime;
    }

    /**
     * @param prevExecutionTime prevExecutionTime
     */
    public void setPrevExecutionTime(String prevExecutionTime) {
        this.prevExecutionTime = prevExecutionTime;
    }

    /**
     * @return nextExecutionTime
     */
    public String getNextExecutionTime() {
        return nextExecutionTime;
    }

    /**
     * @param nextExecutionTime nextExecutionTime
     */
    public void setNextExecutionTime(String nextExecutionTime) {
        this.nextExecutionTime = nextExecutionTime;
    }

    /**
     * @return isDeleted
     */
    public boolean getIsDeleted() {
        // Named getIsDeleted rather than isDeleted. JavaBeans introspection therefore derives the
        // property name isDeleted, which matches the field name. The other primitive flags follow
        // the same pattern.
        return isDeleted;
    }

    /**
     * @param isDeleted isDeleted
     */
    public void setIsDeleted(boolean isDeleted) {
        // Changing this flag touches nothing else. Other flags such as isPaused keep their values.
        this.isDeleted = isDeleted;
    }

    /**
     * @return isTemplateManaged
     */
    public boolean getIsTemplateManaged() {
        return isTemplateManaged;
    }

    /**
     * @param isTemplateManaged isTemplateManaged
     */
    public void setIsTemplateManaged(boolean isTemplateManaged) {
        this.isTemplateManaged = isTemplateManaged;
    }

    /**
     * @return isSnoozeable
     */
    public boolean getIsSnoozeable() {
        return isSnoozeable;
    }

    /**
     * @param isSnoozeable isSnoozeable
     */
    public void setIsSnoozeable(boolean isSnoozeable) {
        this.isSnoozeable = isSnoozeable;
    }

    /**
     * @return isSnoozed
     */
    public boolean getIsSnoozed() {
        // Independent of isSnoozeable and snoozeUntilTime. The class never checks that a snoozed
        // monitor is also snoozeable or has an end time.
        return isSnoozed;
    }

    /**
     * @param isSnoozed isSnoozed
     */
    public void setIsSnoozed(boolean isSnoozed) {
        this.isSnoozed = isSnoozed;
    }

    /**
     * @return conditionalSnooze
     */
    public boolean getConditionalSnooze() {
        return conditionalSnooze;
    }

    /**
     * @param conditionalSnooze conditionalSnooze
     */
    public void setConditionalSnooze(boolean conditionalSnooze) {
        this.conditionalSnooze = conditionalSnooze;
    }

    /**
     * @return snoozeUntilTime
     */
    public String getSnoozeUntilTime() {
        return snoozeUntilTime;
    }

    /**
     * @param snoozeUntilTime snoozeUntilTime
     */
    public void setSnoozeUntilTime(String snoozeUntilTime) {
        this.snoozeUntilTime = snoozeUntilTime;
    }

    /**
     * @return isPaused
     */
    public boolean getIsPaused() {
        return isPaused;
    }

    /**
     * @param isPaused isPaused
     */
    public void setIsPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    /**
     * @return whereCondition
     */
    public String getWhereCondition() {
        return whereCondition;
    }

    /**
     * @param whereCondition whereCondition
     */
    public void setWhereCondition(String whereCondition) {
        this.whereCondition = whereCondition;
    }

    /**
     * @return usePartitionClause
     */
    public boolean getUsePartitionClause() {
        return usePartitionClause;
    }

    /**
     * @param usePartitionClause usePartitionClause
     */
    public void setUsePartitionClause(boolean usePartitionClause) {
        this.usePartitionClause = usePartitionClause;
    }

    /**
     * @return namespace
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * @param namespace namespace
     */
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * @return ruleName
     */
    public String getRuleName() {
        return ruleName;
    }

    /**
     * @param ruleName ruleName
     */
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * @return ruleNotes
     */
    public String getRuleNotes() {
        return ruleNotes;
    }

    /**
     * @param ruleNotes ruleNotes
     */
    public void setRuleNotes(String ruleNotes) {
        this.ruleNotes = ruleNotes;
    }

    /**
     * @return historyDays
     */
    public Integer getHistoryDays() {
        return historyDays;
    }

    /**
     * @param historyDays historyDays
     */
    public void setHistoryDays(Integer historyDays) {
        this.historyDays = historyDays;
    }

    /**
     * @return segmentedExpressions
     */
    public List<String> getSegmentedExpressions() {
        return segmentedExpressions;
    }

    /**
     * @param segmentedExpressions segmentedExpressions
     */
    public void setSegmentedExpressions(List<String> segmentedExpressions) {
        this.segmentedExpressions = segmentedExpressions;
    }

    /**
     * @return intervalMinutes
     */
    public Integer getIntervalMinutes() {
        return intervalMinutes;
    }

    /**
     * @param intervalMinutes intervalMinutes
     */
    public void setIntervalMinutes(Integer intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    /**
     * @return aggTimeInterval
     */
    public String getAggTimeInterval() {
        return aggTimeInterval;
    }

    /**
     * @param aggTimeInterval aggTimeInterval
     */
    public void setAggTimeInterval(String aggTimeInterval) {
        this.aggTimeInterval = aggTimeInterval;
    }

    /**
     * @return severity
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * @param severity severity
     */
    public void setSeverity(String severity) {
        this.severity = severity;
    }

    /**
     * @return priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @param priority priority
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return highSegmentCount
     */
    public Boolean getHighSegmentCount() {
        // Can return null. Using the result directly in an if condition unboxes it and throws
        // NullPointerException when the value is unset.
        return highSegmentCount;
    }

    /**
     * @param highSegmentCount highSegmentCount
     */
    public void setHighSegmentCount(Boolean highSegmentCount) {
        this.highSegmentCount = highSegmentCount;
    }

    /**
     * @return dataSourceId
     */
    public Integer getDataSourceId() {
        return dataSourceId;
    }

    /**
     * @param dataSourceId dataSourceId
     */
    public void setDataSourceId(Integer dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    /**
     * @return sourceDataSourceId
     */
    public Integer getSourceDataSourceId() {
        return sourceDataSourceId;
    }

    /**
     * @param sourceDataSourceId sourceDataSourceId
     */
    public void setSourceDataSourceId(Integer sourceDataSourceId) {
        this.sourceDataSourceId = sourceDataSourceId;
    }

    /**
     * @return segmentationType
     */
    public UserDefinedMonitorModelSegmentationType getSegmentationType() {
        return segmentationType;
    }

    /**
     * @param segmentationType segmentationType
     */
    public void setSegmentationType(UserDefinedMonitorModelSegmentationType segmentationType) {
        this.segmentationType = segmentationType;
    }

    /**
     * @return consolidatedMonitorStatus
     */
    public UserDefinedMonitorModelConsolidatedMonitorStatus getConsolidatedMonitorStatus() {
        return consolidatedMonitorStatus;
    }

    /**
     * @param consolidatedMonitorStatus consolidatedMonitorStatus
     */
    public void setConsolidatedMonitorStatus(UserDefinedMonitorModelConsolidatedMonitorStatus consolidatedMonitorStatus) {
        this.consolidatedMonitorStatus = consolidatedMonitorStatus;
    }

    /**
     * @return exceptions
     */
    public String getExceptions() {
        return exceptions;
    }

    /**
     * @param exceptions exceptions
     */
    public void setExceptions(String exceptions) {
        this.exceptions = exceptions;
    }

    /**
     * @return breached
     */
    public UserDefinedMonitorModelBreached getBreached() {
        return breached;
    }

    /**
     * @param breached breached
     */
    public void setBreached(UserDefinedMonitorModelBreached breached) {
        this.breached = breached;
    }

    /**
     * @return alertIds
     */
    public List<String> getAlertIds() {
        return alertIds;
    }

    /**
     * @param alertIds alertIds
     */
    public void setAlertIds(List<String> alertIds) {
        this.alertIds = alertIds;
    }

    /**
     * @return invalidRows
     */
    public Integer getInvalidRows() {
        return invalidRows;
    }

    /**
     * @param invalidRows invalidRows
     */
    public void setInvalidRows(Integer invalidRows) {
        this.invalidRows = invalidRows;
    }

    /**
     * @return domainRestrictions
     */
    public List<String> getDomainRestrictions() {
        return domainRestrictions;
    }

    /**
     * @param domainRestrictions domainRestrictions
     */
    public void setDomainRestrictions(List<String> domainRestrictions) {
        this.domainRestrictions = domainRestrictions;
    }

    /**
     * @return monitorSqlBlocks
     */
    public String getMonitorSqlBlocks() {
        return monitorSqlBlocks;
    }

    /**
     * @param monitorSqlBlocks monitorSqlBlocks
     */
    public void setMonitorSqlBlocks(String monitorSqlBlocks) {
        this.monitorSqlBlocks = monitorSqlBlocks;
    }

    /**
     * @return samplingConfig
     */
    public MonitorSamplingConfig getSamplingConfig() {
        return samplingConfig;
    }

    /**
     * @param samplingConfig samplingConfig
     */
    public void setSamplingConfig(MonitorSamplingConfig samplingConfig) {
        this.samplingConfig = samplingConfig;
    }

    /**
     * @return id
     */
    @Override
    public String getId() {
        // Fulfils the Node contract by returning id. uuid is reachable only through getUuid.
        return id;
    }

    /**
     * @param id id
     */
    public void setId(String id) {
        // Changes what Node-based callers see as this object's identity. No null check runs here.
        this.id = id;
    }

    /**
     * @return entityMcons
     */
    public List<String> getEntityMcons() {
        return entityMcons;
    }

    /**
     * @param entityMcons entityMcons
     */
    public void setEntityMcons(List<String> entityMcons) {
        this.entityMcons = entityMcons;
    }

    /**
     * @return agentSpanFilters
     */
    public List<AgentSpanFilter> getAgentSpanFilters() {
        return agentSpanFilters;
    }

    /**
     * @param agentSpanFilters agentSpanFilters
     */
    public void setAgentSpanFilters(List<AgentSpanFilter> agentSpanFilters) {
        this.agentSpanFilters = agentSpanFilters;
    }

    /**
     * @return filters
     */
    public FilterGroup getFilters() {
        return filters;
    }

    /**
     * @param filters filters
     */
    public void setFilters(FilterGroup filters) {
        this.filters = filters;
    }

    /**
     * @return hasCustomRuleName
     */
    public Boolean getHasCustomRuleName() {
        return hasCustomRuleName;
    }

    /**
     * @param hasCustomRuleName hasCustomRuleName
     */
    public void setHasCustomRuleName(Boolean hasCustomRuleName) {
        this.hasCustomRuleName = hasCustomRuleName;
    }

    /**
     * @return isTransitioningDataProvider
     */
    public Boolean getIsTransitioningDataProvider() {
        return isTransitioningDataProvider;
    }

    /**
     * @param isTransitioningDataProvider isTransitioningDataProvider
     */
    public void setIsTransitioningDataProvider(Boolean isTransitioningDataProvider) {
        this.isTransitioningDataProvider = isTransitioningDataProvider;
    }

    /**
     * @return notifyRuleRunFailure
     */
    @Deprecated
    public Boolean getNotifyRuleRunFailure() {
        // Still returns the stored value, so reading it only adds a deprecation warning at compile
        // time.
        return notifyRuleRunFailure;
    }

    /**
     * @param notifyRuleRunFailure notifyRuleRunFailure
     */
    @Deprecated
    public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
        this.notifyRuleRunFailure = notifyRuleRunFailure;
    }

    /**
     * Builds a one-line summary of every non-null field, plus the seven primitive booleans, in
     * field declaration order. Each entry is the field name, a colon and the getEntry rendering of
     * its value.
     */
    @Override
    public String toString() {
        // Entries are joined with comma-space and wrapped in "{ " and " }". With no entries the
        // joiner would yield only the prefix and suffix. That cannot happen here, because at least
        // the seven boolean entries are always added.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        // Each null check leaves absent fields out entirely, instead of printing them with a null
        // value.
        if (this.uuid != null) {
            // getEntry belongs to the GraphQL request serializer. It renders the value in that
            // serializer's text form rather than through plain String.valueOf.
            sj.add("uuid: " + getEntry(this.uuid));
        }
        if (this.creatorId != null) {
            sj.add("creatorId: " + getEntry(this.creatorId));
        }
        if (this.monitorType != null) {
            sj.add("monitorType: " + getEntry(this.monitorType));
        }
        if (this.name != null) {
            sj.add("name: " + getEntry(this.name));
        }
        if (this.accountUuid != null) {
            sj.add("accountUuid: " + getEntry(this.accountUuid));
        }
        if (this.udmType != null) {
            sj.add("udmType: " + getEntry(this.udmType));
        }
        if (this.resourceId != null) {
            sj.add("resourceId: " + getEntry(this.resourceId));
        }
        if (this.updaterId != null) {
            sj.add("updaterId: " + getEntry(this.updaterId));
        }
        // The whole list goes to getEntry in one call, which renders it element by element. A
        // non-null empty list still produces an entry, while a null list produces none.
        if (this.entities != null) {
            sj.add("entities: " + getEntry(this.entities));
        }
        if (this.projects != null) {
            sj.add("projects: " + getEntry(this.projects));
        }
        if (this.datasets != null) {
            sj.add("datasets: " + getEntry(this.datasets));
        }
        if (this.comparisons != null) {
            // Printed when non-null, even though it is annotated non-null. A null comparisons list
            // simply yields no entry instead of an error.
            sj.add("comparisons: " + getEntry(this.comparisons));
        }
        if (this.ruleComparisons != null) {
            sj.add("ruleComparisons: " + getEntry(this.ruleComparisons));
        }
        if (this.ruleDescription != null) {
            sj.add("ruleDescription: " + getEntry(this.ruleDescription));
        }
        if (this.ruleVariables != null) {
            sj.add("ruleVariables: " + getEntry(this.ruleVariables));
        }
        if (this.monitorFields != null) {
            sj.add("monitorFields: " + getEntry(this.monitorFields));
        }
        if (this.monitorTimeAxisFieldName != null) {
            sj.add("monitorTimeAxisFieldName: " + getEntry(this.monitorTimeAxisFieldName));
        }
        if (this.monitorTimeAxisFieldType != null) {
            sj.add("monitorTimeAxisFieldType: " + getEntry(this.monitorTimeAxisFieldType));
        }
        if (this.createdTime != null) {
            sj.add("createdTime: " + getEntry(this.createdTime));
        }
        if (this.lastUpdateTime != null) {
            sj.add("lastUpdateTime: " + getEntry(this.lastUpdateTime));
        }
        if (this.scheduleType != null) {
            sj.add("scheduleType: " + getEntry(this.scheduleType));
        }
        if (this.lastRun != null) {
            sj.add("lastRun: " + getEntry(this.lastRun));
        }
        if (this.intervalInSeconds != null) {
            sj.add("intervalInSeconds: " + getEntry(this.intervalInSeconds));
        }
        if (this.prevExecutionTime != null) {
            sj.add("prevExecutionTime: " + getEntry(this.prevExecutionTime));
        }
        if (this.nextExecutionTime != null) {
            sj.add("nextExecutionTime: " + getEntry(this.nextExecutionTime));
        }
        // Primitive flags have no null check because they cannot be null. A default-constructed
        // object therefore still prints isDeleted, isTemplateManaged, isSnoozeable, isSnoozed and
        // conditionalSnooze, each from false.
        sj.add("isDeleted: " + getEntry(this.isDeleted));
        sj.add("isTemplateManaged: " + getEntry(this.isTemplateManaged));
        sj.add("isSnoozeable: " + getEntry(this.isSnoozeable));
        sj.add("isSnoozed: " + getEntry(this.isSnoozed));
        sj.add("conditionalSnooze: " + getEntry(this.conditionalSnooze));
        if (this.snoozeUntilTime != null) {
            sj.add("snoozeUntilTime: " + getEntry(this.snoozeUntilTime));
        }
        // Printed in declaration order between snoozeUntilTime and whereCondition, so the
        // unconditional entries sit among the conditional ones rather than at the end.
        sj.add("isPaused: " + getEntry(this.isPaused));
        if (this.whereCondition != null) {
            sj.add("whereCondition: " + getEntry(this.whereCondition));
        }
        // The last of the seven unconditional entries. Together with the five above and isPaused,
        // these form the minimum output of this method.
        sj.add("usePartitionClause: " + getEntry(this.usePartitionClause));
        if (this.namespace != null) {
            sj.add("namespace: " + getEntry(this.namespace));
        }
        if (this.ruleName != null) {
            sj.add("ruleName: " + getEntry(this.ruleName));
        }
        if (this.ruleNotes != null) {
            sj.add("ruleNotes: " + getEntry(this.ruleNotes));
        }
        if (this.historyDays != null) {
            sj.add("historyDays: " + getEntry(this.historyDays));
        }
        if (this.segmentedExpressions != null) {
            sj.add("segmentedExpressions: " + getEntry(this.segmentedExpressions));
        }
        if (this.intervalMinutes != null) {
            sj.add("intervalMinutes: " + getEntry(this.intervalMinutes));
        }
        if (this.aggTimeInterval != null) {
            sj.add("aggTimeInterval: " + getEntry(this.aggTimeInterval));
        }
        if (this.severity != null) {
            sj.add("severity: " + getEntry(this.severity));
        }
        if (this.priority != null) {
            sj.add("priority: " + getEntry(this.priority));
        }
        // Unlike the primitive flags, this boxed Boolean is skipped when null. An unset value
        // leaves no trace in the output, while an explicit false prints.
        if (this.highSegmentCount != null) {
            sj.add("highSegmentCount: " + getEntry(this.highSegmentCount));
        }
        if (this.dataSourceId != null) {
            sj.add("dataSourceId: " + getEntry(this.dataSourceId));
        }
        if (this.sourceDataSourceId != null) {
            sj.add("sourceDataSourceId: " + getEntry(this.sourceDataSourceId));
        }
        if (this.segmentationType != null) {
            sj.add("segmentationType: " + getEntry(this.segmentationType));
        }
        if (this.consolidatedMonitorStatus != null) {
            sj.add("consolidatedMonitorStatus: " + getEntry(this.consolidatedMonitorStatus));
        }
        if (this.exceptions != null) {
            sj.add("exceptions: " + getEntry(this.exceptions));
        }
        if (this.breached != null) {
            sj.add("breached: " + getEntry(this.breached));
        }
        if (this.alertIds != null) {
            sj.add("alertIds: " + getEntry(this.alertIds));
        }
        if (this.invalidRows != null) {
            sj.add("invalidRows: " + getEntry(this.invalidRows));
        }
        if (this.domainRestrictions != null) {
            sj.add("domainRestrictions: " + getEntry(this.domainRestrictions));
        }
        if (this.monitorSqlBlocks != null) {
            sj.add("monitorSqlBlocks: " + getEntry(this.monitorSqlBlocks));
        }
        // The nested configuration is handed to getEntry as an object, so its text comes from that
        // helper's handling of the nested type rather than from code in this class.
        if (this.samplingConfig != null) {
            sj.add("samplingConfig: " + getEntry(this.samplingConfig));
        }
        // id appears near the end of the output while uuid appears first, so the two identifiers
        // are far apart in long output.
        if (this.id != null) {
            sj.add("id: " + getEntry(this.id));
        }
        if (this.entityMcons != null) {
            sj.add("entityMcons: " + getEntry(this.entityMcons));
        }
        if (this.agentSpanFilters != null) {
            sj.add("agentSpanFilters: " + getEntry(this.agentSpanFilters));
        }
        if (this.filters != null) {
            sj.add("filters: " + getEntry(this.filters));
        }
        if (this.hasCustomRuleName != null) {
            sj.add("hasCustomRuleName: " + getEntry(this.hasCustomRuleName));
        }
        if (this.isTransitioningDataProvider != null) {
            sj.add("isTransitioningDataProvider: " + getEntry(this.isTransitioningDataProvider));
        }
        // Deprecated but still printed whenever it is set.
        if (this.notifyRuleRunFailure != null) {
            sj.add("notifyRuleRunFailure: " + getEntry(this.notifyRuleRunFailure));
        }
        // Example: after builder().setUuid("u1").setIsPaused(true).build(), the result starts with
        // the uuid entry, followed by the seven flag entries with isPaused rendered from true and
        // the other six from false. No other field appears, because all other references are null.
        return sj.toString();
    }

    /**
     * Each call returns a fresh Builder, so two builders never share staged values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stages values in its own fields until build is called. Each setter overwrites the staged
     * value and returns the same builder, so calls chain and the last call for a field wins. build
     * may be called more than once; every call creates a new object, but lists and nested objects
     * staged once are shared by all objects built from them.
     */
    public static class Builder {
        private String uuid;

        private String creatorId;

        private UserDefinedMonitorModelMonitorType monitorType;

        private String name;

        private String accountUuid;

        private UserDefinedMonitorModelUdmType udmType;

        private String resourceId;

        private String updaterId;

        private List<String> entities;

        private List<String> projects;

        private List<String> datasets;

        private List<CustomRuleComparison> comparisons;

        private List<CustomRuleComparison> ruleComparisons;

        private String ruleDescription;

        private String ruleVariables;

        private List<String> monitorFields;

        private String monitorTimeAxisFieldName;

        private String monitorTimeAxisFieldType;

        private String createdTime;

        private String lastUpdateTime;

        private UserDefinedMonitorModelScheduleType scheduleType;

        private String lastRun;

        private Integer intervalInSeconds;

        private String prevExecutionTime;

        private String nextExecutionTime;

        /**
         * Primitive staging field, so an unset flag reaches the constructor as false.
         */
        private boolean isDeleted;

        private boolean isTemplateManaged;

        private boolean isSnoozeable;

        private boolean isSnoozed;

        private boolean conditionalSnooze;

        private String snoozeUntilTime;

        private boolean isPaused;

        private String whereCondition;

        private boolean usePartitionClause;

        private String namespace;

        private String ruleName;

        private String ruleNotes;

        private Integer historyDays;

        private List<String> segmentedExpressions;

        private Integer intervalMinutes;

        private String aggTimeInterval;

        private String severity;

        private String priority;

        /**
         * Boxed staging field. Leaving it unset keeps the built object's value null, so toString
         * omits it.
         */
        private Boolean highSegmentCount;

        private Integer dataSourceId;

        private Integer sourceDataSourceId;

        private UserDefinedMonitorModelSegmentationType segmentationType;

        private UserDefinedMonitorModelConsolidatedMonitorStatus consolidatedMonitorStatus;

        private String exceptions;

        private UserDefinedMonitorModelBreached breached;

        private List<String> alertIds;

        private Integer invalidRows;

        private List<String> domainRestrictions;

        private String monitorSqlBlocks;

        private MonitorSamplingConfig samplingConfig;

        private String id;

        private List<String> entityMcons;

        private List<AgentSpanFilter> agentSpanFilters;

        private FilterGroup filters;

        private Boolean hasCustomRuleName;

        private Boolean isTransitioningDataProvider;

        /**
         * The staging field itself is not marked deprecated; only its builder setter and the outer
         * class's members are.
         */
        private Boolean notifyRuleRunFailure;
            
        /**
         * Stores the value without a check and returns this builder for chaining. Passing null is
         * allowed and yields a built object with a null uuid.
         */
        public Builder setUuid(String uuid){
            this.uuid = uuid;
            return this;
        }

        public Builder setCreatorId(String creatorId){
            this.creatorId = creatorId;
            return this;
        }

        public Builder setMonitorType(UserDefinedMonitorModelMonitorType monitorType){
            this.monitorType = monitorType;
            return this;
        }

        public Builder setName(String name){
            this.name = name;
            return this;
        }

        public Builder setAccountUuid(String accountUuid){
            this.accountUuid = accountUuid;
            return this;
        }

        public Builder setUdmType(UserDefinedMonitorModelUdmType udmType){
            this.udmType = udmType;
            return this;
        }

        public Builder setResourceId(String resourceId){
            this.resourceId = resourceId;
            return this;
        }

        public Builder setUpdaterId(String updaterId){
            this.updaterId = updaterId;
            return this;
        }

        /**
         * Keeps the caller's list reference. The same list instance ends up in the built object,
         * so edits made to it after build are visible there.
         */
        public Builder setEntities(List<String> entities){
            this.entities = entities;
            return this;
        }

        public Builder setProjects(List<String> projects){
            this.projects = projects;
            return this;
        }

        public Builder setDatasets(List<String> datasets){
            this.datasets = datasets;
            return this;
        }

        /**
         * Accepts null or an empty list. build does not require comparisons to be set, despite the
         * outer field's annotation.
         */
        public Builder setComparisons(List<CustomRuleComparison> comparisons){
            this.comparisons = comparisons;
            return this;
        }

        public Builder setRuleComparisons(List<CustomRuleComparison> ruleComparisons){
            this.ruleComparisons = ruleComparisons;
            return this;
        }

        public Builder setRuleDescription(String ruleDescription){
            this.ruleDescription = ruleDescription;
            return this;
        }

        public Builder setRuleVariables(String ruleVariables){
            this.ruleVariables = ruleVariables;
            return this;
        }

        public Builder setMonitorFields(List<String> monitorFields){
            this.monitorFields = monitorFields;
            return this;
        }

        public Builder setMonitorTimeAxisFieldName(String monitorTimeAxisFieldName){
            this.monitorTimeAxisFieldName = monitorTimeAxisFieldName;
            return this;
        }

        public Builder setMonitorTimeAxisFieldType(String monitorTimeAxisFieldType){
            this.monitorTimeAxisFieldType = monitorTimeAxisFieldType;
            return this;
        }

        public Builder setCreatedTime(String createdTime){
            this.createdTime = createdTime;
            return this;
        }

        public Builder setLastUpdateTime(String lastUpdateTime){
            this.lastUpdateTime = lastUpdateTime;
            return this;
        }

        public Builder setScheduleType(UserDefinedMonitorModelScheduleType scheduleType){
            this.scheduleType = scheduleType;
            return this;
        }

        public Builder setLastRun(String lastRun){
            this.lastRun = lastRun;
            return this;
        }

        public Builder setIntervalInSeconds(Integer intervalInSeconds){
            this.intervalInSeconds = intervalInSeconds;
            return this;
        }

        public Builder setPrevExecutionTime(String prevExecutionTime){
            this.prevExecutionTime = prevExecutionTime;
            return this;
        }

        public Builder setNextExecutionTime(String nextExecutionTime){
            this.nextExecutionTime = nextExecutionTime;
            return this;
        }

        /**
         * Takes a primitive. Passing a null Boolean variable unboxes it at the call site and
         * throws NullPointerException before this method runs.
         */
        public Builder setIsDeleted(boolean isDeleted){
            this.isDeleted = isDeleted;
            return this;
        }

        public Builder setIsTemplateManaged(boolean isTemplateManaged){
            this.isTemplateManaged = isTemplateManaged;
            return this;
        }

        public Builder setIsSnoozeable(boolean isSnoozeable){
            this.isSnoozeable = isSnoozeable;
            return this;
        }

        public Builder setIsSnoozed(boolean isSnoozed){
            this.isSnoozed = isSnoozed;
            return this;
        }

        public Builder setConditionalSnooze(boolean conditionalSnooze){
            this.conditionalSnooze = conditionalSnooze;
            return this;
        }

        public Builder setSnoozeUntilTime(String snoozeUntilTime){
            this.snoozeUntilTime = snoozeUntilTime;
            return this;
        }

        public Builder setIsPaused(boolean isPaused){
            this.isPaused = isPaused;
            return this;
        }

        public Builder setWhereCondition(String whereCondition){
            this.whereCondition = whereCondition;
            return this;
        }

        public Builder setUsePartitionClause(boolean usePartitionClause){
            this.usePartitionClause = usePartitionClause;
            return this;
        }

        public Builder setNamespace(String namespace){
            this.namespace = namespace;
            return this;
        }

        public Builder setRuleName(String ruleName){
            this.ruleName = ruleName;
            return this;
        }

        public Builder setRuleNotes(String ruleNotes){
            this.ruleNotes = ruleNotes;
            return this;
        }

        /**
         * No range check. Any Integer, including null, zero or a negative number, passes straight
         * through to the built object.
         */
        public Builder setHistoryDays(Integer historyDays){
            this.historyDays = historyDays;
            return this;
        }

        public Builder setSegmentedExpressions(List<String> segmentedExpressions){
            this.segmentedExpressions = segmentedExpressions;
            return this;
        }

        /**
         * Staged independently of setIntervalInSeconds. Setting one does not fill in or clear the
         * other.
         */
        public Builder setIntervalMinutes(Integer intervalMinutes){
            this.intervalMinutes = intervalMinutes;
            return this;
        }

        public Builder setAggTimeInterval(String aggTimeInterval){
            this.aggTimeInterval = aggTimeInterval;
            return this;
        }

        public Builder setSeverity(String severity){
            this.severity = severity;
            return this;
        }

        public Builder setPriority(String priority){
            this.priority = priority;
            return this;
        }

        /**
         * Accepts null, which restores the unset state and keeps the flag out of toString.
         */
        public Builder setHighSegmentCount(Boolean highSegmentCount){
            this.highSegmentCount = highSegmentCount;
            return this;
        }

        public Builder setDataSourceId(Integer dataSourceId){
            this.dataSourceId = dataSourceId;
            return this;
        }

        public Builder setSourceDataSourceId(Integer sourceDataSourceId){
            this.sourceDataSourceId = sourceDataSourceId;
            return this;
        }

        public Builder setSegmentationType(UserDefinedMonitorModelSegmentationType segmentationType){
            this.segmentationType = segmentationType;
            return this;
        }

        public Builder setConsolidatedMonitorStatus(UserDefinedMonitorModelConsolidatedMonitorStatus consolidatedMonitorStatus){
            this.consolidatedMonitorStatus = consolidatedMonitorStatus;
            return this;
        }

        public Builder setExceptions(String exceptions){
            this.exceptions = exceptions;
            return this;
        }

        public Builder setBreached(UserDefinedMonitorModelBreached breached){
            this.breached = breached;
            return this;
        }

        public Builder setAlertIds(List<String> alertIds){
            this.alertIds = alertIds;
            return this;
        }

        public Builder setInvalidRows(Integer invalidRows){
            this.invalidRows = invalidRows;
            return this;
        }

        public Builder setDomainRestrictions(List<String> domainRestrictions){
            this.domainRestrictions = domainRestrictions;
            return this;
        }

        public Builder setMonitorSqlBlocks(String monitorSqlBlocks){
            this.monitorSqlBlocks = monitorSqlBlocks;
            return this;
        }

        public Builder setSamplingConfig(MonitorSamplingConfig samplingConfig){
            this.samplingConfig = samplingConfig;
            return this;
        }

        /**
         * Sets the value the built object returns from getId. Leaving it unset gives a built
         * object whose getId returns null.
         */
        public Builder setId(String id){
            this.id = id;
            return this;
        }

        public Builder setEntityMcons(List<String> entityMcons){
            this.entityMcons = entityMcons;
            return this;
        }

        public Builder setAgentSpanFilters(List<AgentSpanFilter> agentSpanFilters){
            this.agentSpanFilters = agentSpanFilters;
            return this;
        }

        public Builder setFilters(FilterGroup filters){
            this.filters = filters;
            return this;
        }

        public Builder setHasCustomRuleName(Boolean hasCustomRuleName){
            this.hasCustomRuleName = hasCustomRuleName;
            return this;
        }

        public Builder setIsTransitioningDataProvider(Boolean isTransitioningDataProvider){
            this.isTransitioningDataProvider = isTransitioningDataProvider;
            return this;
        }

        /**
         * Deprecated like the outer accessors. Calling it produces a compile-time warning but
         * still stages the value for build.
         */
        @Deprecated
        public Builder setNotifyRuleRunFailure(Boolean notifyRuleRunFailure){
            this.notifyRuleRunFailure = notifyRuleRunFailure;
            return this;
        }

        /**
         * Performs no validation. For example, builder().build() with nothing set returns an
         * object whose annotated fields are all null and whose toString lists only the seven flag
         * entries.
         */
        public UserDefinedMonitorV2 build() {
            // Arguments follow the constructor's parameter order exactly. A field added to the
            // outer class needs a matching constructor parameter, assignment, builder field,
            // setter and entry in this call, or the builder silently drops it.
            return new UserDefinedMonitorV2(uuid, creatorId, monitorType, name, accountUuid, udmType, resourceId, updaterId, entities, projects, datasets, comparisons, ruleComparisons, ruleDescription, ruleVariables, monitorFields, monitorTimeAxisFieldName, monitorTimeAxisFieldType, createdTime, lastUpdateTime, scheduleType, lastRun, intervalInSeconds, prevExecutionTime, nextExecutionTime, isDeleted, isTemplateManaged, isSnoozeable, isSnoozed, conditionalSnooze, snoozeUntilTime, isPaused, whereCondition, usePartitionClause, namespace, ruleName, ruleNotes, historyDays, segmentedExpressions, intervalMinutes, aggTimeInterval, severity, priority, highSegmentCount, dataSourceId, sourceDataSourceId, segmentationType, consolidatedMonitorStatus, exceptions, breached, alertIds, invalidRows, domainRestrictions, monitorSqlBlocks, samplingConfig, id, entityMcons, agentSpanFilters, filters, hasCustomRuleName, isTransitioningDataProvider, notifyRuleRunFailure);
        }
    }
}
