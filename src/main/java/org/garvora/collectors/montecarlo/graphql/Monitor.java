/*
 * Holds the state of one monitor as a mutable value object with 96 fields. Each field has a getter
 * and a setter that store and return the value unchanged, with no validation and no derived state.
 * An instance comes from the no-argument constructor plus setters, from the all-arguments
 * constructor, or from the nested Builder, whose build() passes its own 96 values in order to that
 * constructor. toString renders the object as a brace-wrapped list of "name: value" entries. It
 * formats each value with the GraphQL codegen serializer's getEntry and skips reference fields
 * that are null.
 */
package org.garvora.collectors.montecarlo.graphql;

import static com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * The class implements Serializable and five interfaces from its own package, so the same Monitor
 * instance can be passed wherever any one of those interface types is expected. All 96 values live
 * in plain fields of this one class. Nothing in it computes one field from another, so each getter
 * returns exactly what was last stored.
 */
public class Monitor implements Serializable, org.garvora.collectors.montecarlo.graphql.IMonitorStatus, org.garvora.collectors.montecarlo.graphql.IMetricsMonitor, org.garvora.collectors.montecarlo.graphql.ICustomRulesMonitor, org.garvora.collectors.montecarlo.graphql.IComparisonMonitor, org.garvora.collectors.montecarlo.graphql.IMonitor {
    /**
     * Java serialization compares this value when it reads a stream. Keeping it at 1L lets streams
     * written before fields were added or removed still load: new fields take their defaults and
     * unknown ones are dropped. A field whose type changes in an incompatible way still fails on
     * read.
     */
    private static final long serialVersionUID = 1L;

    public Monitor() {

    }

    @NonNull
    private String uuid;

    /**
     * Returns the stored reference as is. On an instance from the no-argument constructor it is
     * null until setUuid runs, despite the annotation.
     */
    public String getUuid() {
        return this.uuid;
    }

    /**
     * Stores the string exactly as given. Nothing trims it, checks its format or rejects null or
     * empty text.
     */
    public void setUuid(String param) {
        this.uuid = param;
    }
    @NonNull
    private UserDefinedMonitors monitorType;

    public UserDefinedMonitors getMonitorType() {
        return this.monitorType;
    }

    public void setMonitorType(UserDefinedMonitors param) {
        this.monitorType = param;
    }
    /**
     * Kept as raw text and never parsed, so this class neither checks its format nor compares it
     * with lastUpdateTime. Callers that need time ordering must parse both values themselves.
     */
    @NonNull
    private String createdTime;

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String param) {
        this.createdTime = param;
    }
    /**
     * Not annotated. On a new instance it stays null until set, and toString then leaves out its
     * entry.
     */
    private String lastUpdateTime;

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(String param) {
        this.lastUpdateTime = param;
    }
    /**
     * Stored separately from the creator object below. Setting one never changes the other, so the
     * two can disagree unless the caller sets both together.
     */
    private String creatorId;

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String param) {
        this.creatorId = param;
    }
    /**
     * Kept independently of the updater field, in the same way creatorId is kept apart from
     * creator.
     */
    private String updaterId;

    public String getUpdaterId() {
        return this.updaterId;
    }

    public void setUpdaterId(String param) {
        this.updaterId = param;
    }
    /**
     * A reference to a User object, stored and returned without a copy. Changes made to that
     * object elsewhere show up through getCreator and in toString.
     */
    private User creator;

    public User getCreator() {
        return this.creator;
    }

    public void setCreator(User param) {
        this.creator = param;
    }
    private User updater;

    public User getUpdater() {
        return this.updater;
    }

    public void setUpdater(User param) {
        this.updater = param;
    }
    @NonNull
    private String resourceId;

    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(String param) {
        this.resourceId = param;
    }
    /**
     * entities, entityMcons and entityCount are three separate fields. Nothing keeps entityCount
     * equal to either list's size. For example, a list of 3 entities with entityCount left null
     * prints the entities entry and no entityCount entry.
     */
    private List<String> entities;

    /**
     * Returns the very list object stored, not a copy. Adding to or removing from the returned
     * list changes this monitor's state and what toString prints.
     */
    public List<String> getEntities() {
        return this.entities;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list are visible
     * through this monitor, and a null argument clears the field.
     */
    public void setEntities(List<String> param) {
        this.entities = param;
    }
    private List<String> entityMcons;

    public List<String> getEntityMcons() {
        return this.entityMcons;
    }

    public void setEntityMcons(List<String> param) {
        this.entityMcons = param;
    }
    /**
     * Boxed so that "not provided" (null) can be told apart from zero. Unboxing a null result into
     * an int throws NullPointerException.
     */
    private Integer entityCount;

    public Integer getEntityCount() {
        return this.entityCount;
    }

    public void setEntityCount(Integer param) {
        this.entityCount = param;
    }
    /**
     * Plain text, separate from scheduleConfig further down. Nothing here checks that the two
     * describe the same schedule.
     */
    private String scheduleType;

    public String getScheduleType() {
        return this.scheduleType;
    }

    public void setScheduleType(String param) {
        this.scheduleType = param;
    }
    @NonNull
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String param) {
        this.name = param;
    }
    @NonNull
    private String ruleName;

    public String getRuleName() {
        return this.ruleName;
    }

    public void setRuleName(String param) {
        this.ruleName = param;
    }
    /**
     * description is separate from ruleDescription further down, and notes is separate from
     * ruleNotes. Each pair is set and read on its own, with nothing linking them.
     */
    private String description;

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String param) {
        this.description = param;
    }
    private String notes;

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String param) {
        this.notes = param;
    }
    /**
     * Another list held by reference. An empty list still prints in toString because only null is
     * skipped.
     */
    private List<String> labels;

    public List<String> getLabels() {
        return this.labels;
    }

    public void setLabels(List<String> param) {
        this.labels = param;
    }
    /**
     * Held by reference like the other lists. Duplicates and null elements are neither removed nor
     * rejected here.
     */
    private List<String> failureAudiences;

    public List<String> getFailureAudiences() {
        return this.failureAudiences;
    }

    public void setFailureAudiences(List<String> param) {
        this.failureAudiences = param;
    }
    @Deprecated
    private String severity;

    /**
     * Produces a deprecation warning for callers but returns the stored value normally.
     */
    @Deprecated public String getSeverity() {
        return this.severity;
    }

    @Deprecated public void setSeverity(String param) {
        this.severity = param;
    }

    /**
     * Stored independently of severity. Nothing maps one value to the other.
     */
    private String priority;

    public String getPriority() {
        return this.priority;
    }

    public void setPriority(String param) {
        this.priority = param;
    }
    @NonNull
    private List<CustomRuleComparison> comparisons;

    public List<CustomRuleComparison> getComparisons() {
        return this.comparisons;
    }

    public void setComparisons(List<CustomRuleComparison> param) {
        this.comparisons = param;
    }

    /**
     * A single MonitorDataSource, distinct from the source and target ExtendedDataSource fields
     * near the end of the class. The three are set and read independently.
     */
    private MonitorDataSource dataSource;

    public MonitorDataSource getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(MonitorDataSource param) {
        this.dataSource = param;
    }

    /**
     * Held by reference, so edits made through the returned list affect this monitor.
     */
    private List<AccountNotificationSetting> notificationSettings;

    public List<AccountNotificationSetting> getNotificationSettings() {
        return this.notificationSettings;
    }

    public void setNotificationSettings(List<AccountNotificationSetting> param) {
        this.notificationSettings = param;
    }
    /**
     * Boxed Boolean with three states: true, false or null. null means "not given", and toString
     * then omits the entry. Writing if (m.getNotifyRuleRunFailure()) throws NullPointerException
     * when the value is null.
     */
    private Boolean notifyRuleRunFailure;

    public Boolean getNotifyRuleRunFailure() {
        return this.notifyRuleRunFailure;
    }

    public void setNotifyRuleRunFailure(Boolean param) {
        this.notifyRuleRunFailure = param;
    }

    /**
     * Primitive, so it cannot be null and defaults to false. toString always prints it, even on a
     * fresh instance.
     */
    private boolean isSnoozeable;

    /**
     * For a primitive boolean, JavaBeans introspection accepts the get prefix too, so this
     * accessor defines the bean property named isSnoozeable.
     */
    public boolean getIsSnoozeable() {
        return this.isSnoozeable;
    }

    public void setIsSnoozeable(boolean param) {
        this.isSnoozeable = param;
    }
    /**
     * Primitive flag with a false default. Nothing else in the class reads it or changes behaviour
     * based on it.
     */
    private boolean isPaused;

    public boolean getIsPaused() {
        return this.isPaused;
    }

    public void setIsPaused(boolean param) {
        this.isPaused = param;
    }

    /**
     * Plain string with no link to uuid. Nothing checks that it differs from uuid or that it is
     * well formed.
     */
    private String migratedToUuid;

    public String getMigratedToUuid() {
        return this.migratedToUuid;
    }

    public void setMigratedToUuid(String param) {
        this.migratedToUuid = param;
    }
    /**
     * Primitive, so it is always present in toString output with a false default.
     */
    private boolean isTemplateManaged;

    public boolean getIsTemplateManaged() {
        return this.isTemplateManaged;
    }

    public void setIsTemplateManaged(boolean param) {
        this.isTemplateManaged = param;
    }

    @NonNull
    private String namespace;

    public String getNamespace() {
        return this.namespace;
    }

    public void setNamespace(String param) {
        this.namespace = param;
    }

    /**
     * nextExecutionTime and prevExecutionTime are kept as unparsed text. Nothing here checks that
     * one comes after the other.
     */
    private String nextExecutionTime;

    public String getNextExecutionTime() {
        return this.nextExecutionTime;
    }

    public void setNextExecutionTime(String param) {
        this.nextExecutionTime = param;
    }
    private String prevExecutionTime;

    public String getPrevExecutionTime() {
        return this.prevExecutionTime;
    }

    public void setPrevExecutionTime(String param) {
        this.prevExecutionTime = param;
    }
    /**
     * Boxed, so null is a possible state. toString leaves the entry out while it is null.
     */
    private Boolean isTransitioningDataProvider;

    public Boolean getIsTransitioningDataProvider() {
        return this.isTransitioningDataProvider;
    }

    public void setIsTransitioningDataProvider(Boolean param) {
        this.isTransitioningDataProvider = param;
    }

    /**
     * A reference held without a copy and not tied to scheduleType.
     */
    private ScheduleConfigOutput scheduleConfig;

    public ScheduleConfigOutput getScheduleConfig() {
        return this.scheduleConfig;
    }

    public void setScheduleConfig(ScheduleConfigOutput param) {
        this.scheduleConfig = param;
    }
    /**
     * The count fields in this group are boxed Integers stored exactly as given. None is derived
     * from another or from incidentCountHistory, and nothing checks that sevenDaysIncidentCount is
     * no larger than thirtyDaysIncidentCount.
     */
    private Integer thirtyDaysIncidentCount;

    public Integer getThirtyDaysIncidentCount() {
        return this.thirtyDaysIncidentCount;
    }

    public void setThirtyDaysIncidentCount(Integer param) {
        this.thirtyDaysIncidentCount = param;
    }
    private Integer sevenDaysIncidentCount;

    public Integer getSevenDaysIncidentCount() {
        return this.sevenDaysIncidentCount;
    }

    public void setSevenDaysIncidentCount(Integer param) {
        this.sevenDaysIncidentCount = param;
    }
    /**
     * A list of IncidentDailyCount items kept by reference. Its length is not checked against any
     * count field.
     */
    private List<IncidentDailyCount> incidentCountHistory;

    public List<IncidentDailyCount> getIncidentCountHistory() {
        return this.incidentCountHistory;
    }

    public void setIncidentCountHistory(List<IncidentDailyCount> param) {
        this.incidentCountHistory = param;
    }
    /**
     * Stored as supplied and never computed from the incident counts. It is a whole number and may
     * be null, negative or zero.
     */
    private Integer weeklyIncidentCountChangeRate;

    public Integer getWeeklyIncidentCountChangeRate() {
        return this.weeklyIncidentCountChangeRate;
    }

    public void setWeeklyIncidentCountChangeRate(Integer param) {
        this.weeklyIncidentCountChangeRate = param;
    }
    /**
     * sevenDaysErrorCount is independent of thirtyDaysErrorHistory. Summing the history here would
     * not necessarily reproduce it, because nothing derives one from the other.
     */
    private Integer sevenDaysErrorCount;

    public Integer getSevenDaysErrorCount() {
        return this.sevenDaysErrorCount;
    }

    public void setSevenDaysErrorCount(Integer param) {
        this.sevenDaysErrorCount = param;
    }
    private List<RunDailyCount> thirtyDaysErrorHistory;

    public List<RunDailyCount> getThirtyDaysErrorHistory() {
        return this.thirtyDaysErrorHistory;
    }

    public void setThirtyDaysErrorHistory(List<RunDailyCount> param) {
        this.thirtyDaysErrorHistory = param;
    }
    /**
     * Timeout count and timeout history follow the same pattern as the error pair above: two
     * separately stored values with no link.
     */
    private Integer sevenDaysTimeoutCount;

    public Integer getSevenDaysTimeoutCount() {
        return this.sevenDaysTimeoutCount;
    }

    public void setSevenDaysTimeoutCount(Integer param) {
        this.sevenDaysTimeoutCount = param;
    }
    private List<RunDailyCount> thirtyDaysTimeoutHistory;

    public List<RunDailyCount> getThirtyDaysTimeoutHistory() {
        return this.thirtyDaysTimeoutHistory;
    }

    public void setThirtyDaysTimeoutHistory(List<RunDailyCount> param) {
        this.thirtyDaysTimeoutHistory = param;
    }
    /**
     * Plain string, stored and printed only when non-null.
     */
    private String connectionId;

    public String getConnectionId() {
        return this.connectionId;
    }

    public void setConnectionId(String param) {
        this.connectionId = param;
    }
    /**
     * Kept as text. Nothing here compares or orders version values.
     */
    private String version;

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String param) {
        this.version = param;
    }

    /**
     * isOotbMonitor, ootbMonitorType and isOotbReplacement are independent. Nothing requires
     * ootbMonitorType to be null when isOotbMonitor is false, or the reverse.
     */
    private Boolean isOotbMonitor;

    public Boolean getIsOotbMonitor() {
        return this.isOotbMonitor;
    }

    public void setIsOotbMonitor(Boolean param) {
        this.isOotbMonitor = param;
    }

    private OotbTableMonitorTypeEnum ootbMonitorType;

    public OotbTableMonitorTypeEnum getOotbMonitorType() {
        return this.ootbMonitorType;
    }

    public void setOotbMonitorType(OotbTableMonitorTypeEnum param) {
        this.ootbMonitorType = param;
    }

    /**
     * Boxed Boolean, so a null result must be checked before unboxing.
     */
    private Boolean isAutoThresholdAvailable;

    public Boolean getIsAutoThresholdAvailable() {
        return this.isAutoThresholdAvailable;
    }

    public void setIsAutoThresholdAvailable(Boolean param) {
        this.isAutoThresholdAvailable = param;
    }

    /**
     * List of TagKeyValuePairOutput held by reference. Repeated keys are neither merged nor
     * rejected here.
     */
    private List<TagKeyValuePairOutput> tags;

    public List<TagKeyValuePairOutput> getTags() {
        return this.tags;
    }

    public void setTags(List<TagKeyValuePairOutput> param) {
        this.tags = param;
    }

    private String dataQualityDimension;

    public String getDataQualityDimension() {
        return this.dataQualityDimension;
    }

    public void setDataQualityDimension(String param) {
        this.dataQualityDimension = param;
    }

    private Boolean isOotbReplacement;

    public Boolean getIsOotbReplacement() {
        return this.isOotbReplacement;
    }

    public void setIsOotbReplacement(Boolean param) {
        this.isOotbReplacement = param;
    }

    /**
     * Boxed Integer with no range check. Zero, negative values and null are all stored as given.
     */
    private Integer timeout;

    public Integer getTimeout() {
        return this.timeout;
    }

    public void setTimeout(Integer param) {
        this.timeout = param;
    }

    /**
     * Held by reference. It is separate from the time-axis name and type fields that follow, and
     * those are not checked against this list.
     */
    private List<String> monitorFields;

    public List<String> getMonitorFields() {
        return this.monitorFields;
    }

    public void setMonitorFields(List<String> param) {
        this.monitorFields = param;
    }
    /**
     * monitorTimeAxisFieldName and monitorTimeAxisFieldType are two independent strings. Setting
     * one does not require or change the other.
     */
    private String monitorTimeAxisFieldName;

    public String getMonitorTimeAxisFieldName() {
        return this.monitorTimeAxisFieldName;
    }

    public void setMonitorTimeAxisFieldName(String param) {
        this.monitorTimeAxisFieldName = param;
    }
    private String monitorTimeAxisFieldType;

    public String getMonitorTimeAxisFieldType() {
        return this.monitorTimeAxisFieldType;
    }

    public void setMonitorTimeAxisFieldType(String param) {
        this.monitorTimeAxisFieldType = param;
    }

    /**
     * Stored verbatim as text. This class never parses it or combines it with any other field.
     */
    private String whereCondition;

    public String getWhereCondition() {
        return this.whereCondition;
    }

    public void setWhereCondition(String param) {
        this.whereCondition = param;
    }

    /**
     * Primitive, so it defaults to false and is always printed by toString.
     */
    private boolean usePartitionClause;

    public boolean getUsePartitionClause() {
        return this.usePartitionClause;
    }

    public void setUsePartitionClause(boolean param) {
        this.usePartitionClause = param;
    }

    /**
     * segmentedExpressions and segmentationType are set separately. Nothing checks that a
     * segmentationType is present when expressions are given.
     */
    private List<String> segmentedExpressions;

    public List<String> getSegmentedExpressions() {
        return this.segmentedExpressions;
    }

    public void setSegmentedExpressions(List<String> param) {
        this.segmentedExpressions = param;
    }

    private SegmentationType segmentationType;

    public SegmentationType getSegmentationType() {
        return this.segmentationType;
    }

    public void setSegmentationType(SegmentationType param) {
        this.segmentationType = param;
    }

    /**
     * historyDays and collectionLagHours are boxed Integers with no range checks. For example, a
     * historyDays of -1 is stored and printed unchanged.
     */
    private Integer historyDays;

    public Integer getHistoryDays() {
        return this.historyDays;
    }

    public void setHistoryDays(Integer param) {
        this.historyDays = param;
    }

    private Integer collectionLagHours;

    public Integer getCollectionLagHours() {
        return this.collectionLagHours;
    }

    public void setCollectionLagHours(Integer param) {
        this.collectionLagHours = param;
    }

    /**
     * selectExpressions and selectedMetrics are two separate lists, each held by reference.
     */
    private List<MetricMonitorSelectExpression> selectExpressions;

    public List<MetricMonitorSelectExpression> getSelectExpressions() {
        return this.selectExpressions;
    }

    public void setSelectExpressions(List<MetricMonitorSelectExpression> param) {
        this.selectExpressions = param;
    }

    private List<FieldHealthMetrics> selectedMetrics;

    public List<FieldHealthMetrics> getSelectedMetrics() {
        return this.selectedMetrics;
    }

    public void setSelectedMetrics(List<FieldHealthMetrics> param) {
        this.selectedMetrics = param;
    }

    private MonitorAggTimeInterval aggTimeInterval;

    public MonitorAggTimeInterval getAggTimeInterval() {
        return this.aggTimeInterval;
    }

    public void setAggTimeInterval(MonitorAggTimeInterval param) {
        this.aggTimeInterval = param;
    }

    /**
     * highSegmentCount is not computed from segmentCount or minSegmentSize. All three are stored
     * independently and may be null.
     */
    private Boolean highSegmentCount;

    public Boolean getHighSegmentCount() {
        return this.highSegmentCount;
    }

    public void setHighSegmentCount(Boolean param) {
        this.highSegmentCount = param;
    }

    private Integer minSegmentSize;

    public Integer getMinSegmentSize() {
        return this.minSegmentSize;
    }

    public void setMinSegmentSize(Integer param) {
        this.minSegmentSize = param;
    }
    private Integer segmentCount;

    public Integer getSegmentCount() {
        return this.segmentCount;
    }

    public void setSegmentCount(Integer param) {
        this.segmentCount = param;
    }

    /**
     * Object references from here to filters are stored without copies. Changes to those objects
     * after they are set show up through this monitor.
     */
    private MonitorBootstrap bootstrap;

    public MonitorBootstrap getBootstrap() {
        return this.bootstrap;
    }

    public void setBootstrap(MonitorBootstrap param) {
        this.bootstrap = param;
    }
    private SensitivityLevels sensitivity;

    public SensitivityLevels getSensitivity() {
        return this.sensitivity;
    }

    public void setSensitivity(SensitivityLevels param) {
        this.sensitivity = param;
    }

    private MonitorSqlBlocks monitorSqlBlocks;

    public MonitorSqlBlocks getMonitorSqlBlocks() {
        return this.monitorSqlBlocks;
    }

    public void setMonitorSqlBlocks(MonitorSqlBlocks param) {
        this.monitorSqlBlocks = param;
    }
    private List<AgentSpanFilter> agentSpanFilters;

    public List<AgentSpanFilter> getAgentSpanFilters() {
        return this.agentSpanFilters;
    }

    public void setAgentSpanFilters(List<AgentSpanFilter> param) {
        this.agentSpanFilters = param;
    }
    private MonitorSamplingConfig samplingConfig;

    public MonitorSamplingConfig getSamplingConfig() {
        return this.samplingConfig;
    }

    public void setSamplingConfig(MonitorSamplingConfig param) {
        this.samplingConfig = param;
    }
    /**
     * Holds a single FilterGroup object. The plural name does not mean a list.
     */
    private FilterGroup filters;

    public FilterGroup getFilters() {
        return this.filters;
    }

    public void setFilters(FilterGroup param) {
        this.filters = param;
    }

    /**
     * Primitive flag that is set directly. It is not derived from whether ruleName or name holds a
     * value.
     */
    private boolean hasCustomRuleName;

    public boolean getHasCustomRuleName() {
        return this.hasCustomRuleName;
    }

    public void setHasCustomRuleName(boolean param) {
        this.hasCustomRuleName = param;
    }
    private String ruleDescription;

    public String getRuleDescription() {
        return this.ruleDescription;
    }

    public void setRuleDescription(String param) {
        this.ruleDescription = param;
    }

    /**
     * Independent of the comparisons field above, even though both hold CustomRuleComparison
     * lists.
     */
    private List<CustomRuleComparison> ruleComparisons;

    public List<CustomRuleComparison> getRuleComparisons() {
        return this.ruleComparisons;
    }

    public void setRuleComparisons(List<CustomRuleComparison> param) {
        this.ruleComparisons = param;
    }

    private String ruleNotes;

    public String getRuleNotes() {
        return this.ruleNotes;
    }

    public void setRuleNotes(String param) {
        this.ruleNotes = param;
    }
    /**
     * A single string, separate from the variableDefinitions list. Nothing here parses the string
     * into definitions or checks that the two agree.
     */
    private String ruleVariables;

    public String getRuleVariables() {
        return this.ruleVariables;
    }

    public void setRuleVariables(String param) {
        this.ruleVariables = param;
    }

    private List<VariableDefinition> variableDefinitions;

    public List<VariableDefinition> getVariableDefinitions() {
        return this.variableDefinitions;
    }

    public void setVariableDefinitions(List<VariableDefinition> param) {
        this.variableDefinitions = param;
    }

    /**
     * isSnoozed and isSnoozeable are separate primitives. Nothing prevents isSnoozed being true
     * while isSnoozeable is false, or snoozeUntilTime being set while isSnoozed is false.
     */
    private boolean isSnoozed;

    public boolean getIsSnoozed() {
        return this.isSnoozed;
    }

    public void setIsSnoozed(boolean param) {
        this.isSnoozed = param;
    }

    /**
     * Unparsed text. Passing that moment does not clear isSnoozed, because no code here looks at
     * the clock.
     */
    private String snoozeUntilTime;

    public String getSnoozeUntilTime() {
        return this.snoozeUntilTime;
    }

    public void setSnoozeUntilTime(String param) {
        this.snoozeUntilTime = param;
    }

    private String slackSnoozeUser;

    public String getSlackSnoozeUser() {
        return this.slackSnoozeUser;
    }

    public void setSlackSnoozeUser(String param) {
        this.slackSnoozeUser = param;
    }

    /**
     * Boxed Boolean, so null is possible and toString then omits it.
     */
    private Boolean conditionalSnooze;

    public Boolean getConditionalSnooze() {
        return this.conditionalSnooze;
    }

    public void setConditionalSnooze(Boolean param) {
        this.conditionalSnooze = param;
    }

    /**
     * Held as a string and never converted to a number here. Callers must parse it and handle text
     * that is not numeric.
     */
    private String breachRate;

    public String getBreachRate() {
        return this.breachRate;
    }

    public void setBreachRate(String param) {
        this.breachRate = param;
    }

    /**
     * Boxed Integer with no range check. Null, zero and negative values are all stored as given.
     */
    private Integer intervalMinutes;

    public Integer getIntervalMinutes() {
        return this.intervalMinutes;
    }

    public void setIntervalMinutes(Integer param) {
        this.intervalMinutes = param;
    }

    private String customSqlRuleType;

    public String getCustomSqlRuleType() {
        return this.customSqlRuleType;
    }

    public void setCustomSqlRuleType(String param) {
        this.customSqlRuleType = param;
    }
    /**
     * Stored as a string, not a number or a list.
     */
    private String invalidRows;

    public String getInvalidRows() {
        return this.invalidRows;
    }

    public void setInvalidRows(String param) {
        this.invalidRows = param;
    }

    /**
     * Held by reference. Duplicate ids are kept as given.
     */
    private List<String> alertIds;

    public List<String> getAlertIds() {
        return this.alertIds;
    }

    public void setAlertIds(List<String> param) {
        this.alertIds = param;
    }
    /**
     * Stored and printed as is. Nothing here derives it from breachRate or from the status fields.
     */
    private MonitorBreachType breached;

    public MonitorBreachType getBreached() {
        return this.breached;
    }

    public void setBreached(MonitorBreachType param) {
        this.breached = param;
    }
    @Deprecated
    @NonNull
    private MonitorRunStatusType monitorRunStatus;

    @Deprecated public MonitorRunStatusType getMonitorRunStatus() {
        return this.monitorRunStatus;
    }

    @Deprecated public void setMonitorRunStatus(MonitorRunStatusType param) {
        this.monitorRunStatus = param;
    }
    /**
     * Deprecated but still stored and printed. Its getter and setter also warn at compile time.
     */
    @Deprecated
    @NonNull
    private MonitorConfigurationStatusType monitorConfigurationStatus;

    @Deprecated public MonitorConfigurationStatusType getMonitorConfigurationStatus() {
        return this.monitorConfigurationStatus;
    }

    @Deprecated public void setMonitorConfigurationStatus(MonitorConfigurationStatusType param) {
        this.monitorConfigurationStatus = param;
    }
    /**
     * Same handling as the other deprecated status fields.
     */
    @Deprecated
    @NonNull
    private MonitorTrainingStatusType monitorTrainingStatus;

    @Deprecated public MonitorTrainingStatusType getMonitorTrainingStatus() {
        return this.monitorTrainingStatus;
    }

    @Deprecated public void setMonitorTrainingStatus(MonitorTrainingStatusType param) {
        this.monitorTrainingStatus = param;
    }
    /**
     * Same handling as the other deprecated status fields.
     */
    @Deprecated
    @NonNull
    private MonitorStatusType monitorStatus;

    @Deprecated public MonitorStatusType getMonitorStatus() {
        return this.monitorStatus;
    }

    @Deprecated public void setMonitorStatus(MonitorStatusType param) {
        this.monitorStatus = param;
    }

    @NonNull
    private ConsolidatedMonitorStatusType consolidatedMonitorStatus;

    public ConsolidatedMonitorStatusType getConsolidatedMonitorStatus() {
        return this.consolidatedMonitorStatus;
    }

    public void setConsolidatedMonitorStatus(ConsolidatedMonitorStatusType param) {
        this.consolidatedMonitorStatus = param;
    }
    /**
     * A single string, not a list or exception objects. It is printed under the key "exceptions"
     * when non-null.
     */
    private String exceptions;

    public String getExceptions() {
        return this.exceptions;
    }

    public void setExceptions(String param) {
        this.exceptions = param;
    }
    /**
     * source and target share the type ExtendedDataSource but are independent references. Swapping
     * the two arguments compiles without any error.
     */
    private ExtendedDataSource source;

    public ExtendedDataSource getSource() {
        return this.source;
    }

    public void setSource(ExtendedDataSource param) {
        this.source = param;
    }
    private ExtendedDataSource target;

    public ExtendedDataSource getTarget() {
        return this.target;
    }

    public void setTarget(ExtendedDataSource param) {
        this.target = param;
    }


    /**
     * Assigns each argument to the field of the same name with no null checks and no copies. Many
     * neighbouring parameters share a type such as String, Integer or List, so passing arguments
     * out of order compiles silently and misplaces values. Builder.build() is the only caller
     * shown, and it must keep exactly this order.
     */
    public Monitor(String uuid, UserDefinedMonitors monitorType, String createdTime, String lastUpdateTime,
                   String creatorId, String updaterId, User creator, User updater, String resourceId,
                   List<String> entities, List<String> entityMcons, Integer entityCount, String scheduleType,
                   String name, String ruleName, String description, String notes, List<String> labels,
                   List<String> failureAudiences, String severity, String priority,
		   List<CustomRuleComparison> comparisons,
		   MonitorDataSource dataSource,
                   List<AccountNotificationSetting> notificationSettings, Boolean notifyRuleRunFailure,
                   boolean isSnoozeable, boolean isPaused, String migratedToUuid, boolean isTemplateManaged,
		   String namespace,
                   String nextExecutionTime, String prevExecutionTime, Boolean isTransitioningDataProvider,
                   ScheduleConfigOutput scheduleConfig, Integer thirtyDaysIncidentCount,
		   Integer sevenDaysIncidentCount,
                   List<IncidentDailyCount> incidentCountHistory, Integer weeklyIncidentCountChangeRate,
                   Integer sevenDaysErrorCount, List<RunDailyCount> thirtyDaysErrorHistory,
                   Integer sevenDaysTimeoutCount, List<RunDailyCount> thirtyDaysTimeoutHistory, String connectionId,
                   String version, Boolean isOotbMonitor, OotbTableMonitorTypeEnum ootbMonitorType,
                   Boolean isAutoThresholdAvailable, List<TagKeyValuePairOutput> tags, String dataQualityDimension,
                   Boolean isOotbReplacement, Integer timeout, List<String> monitorFields,
                   String monitorTimeAxisFieldName, String monitorTimeAxisFieldType, String whereCondition,
                   boolean usePartitionClause, List<String> segmentedExpressions,
                   SegmentationType segmentationType, Integer historyDays, Integer collectionLagHours,
                   List<MetricMonitorSelectExpression> selectExpressions, List<FieldHealthMetrics> selectedMetrics,
                   MonitorAggTimeInterval aggTimeInterval, Boolean highSegmentCount, Integer minSegmentSize,
                   Integer segmentCount, MonitorBootstrap bootstrap, SensitivityLevels sensitivity,
                   MonitorSqlBlocks monitorSqlBlocks, List<AgentSpanFilter> agentSpanFilters,
		   MonitorSamplingConfig samplingConfig, FilterGroup filters, boolean hasCustomRuleName,
		   String ruleDescription, List<CustomRuleComparison> ruleComparisons, String ruleNotes,
                   String ruleVariables, List<VariableDefinition> variableDefinitions, boolean isSnoozed,
                   String snoozeUntilTime,
                   String slackSnoozeUser, Boolean conditionalSnooze, String breachRate, Integer intervalMinutes,
                   String customSqlRuleType, String invalidRows, List<String> alertIds, MonitorBreachType breached,
                   MonitorRunStatusType monitorRunStatus, MonitorConfigurationStatusType monitorConfigurationStatus,
                   MonitorTrainingStatusType monitorTrainingStatus, MonitorStatusType monitorStatus,
                   ConsolidatedMonitorStatusType consolidatedMonitorStatus, String exceptions,
                   ExtendedDataSource source, ExtendedDataSource target) {
        // The assignments run in field declaration order. None depends on another, so their order
        // has no effect on the result.
        this.uuid = uuid;
        this.monitorType = monitorType;
        this.createdTime = createdTime;
        this.lastUpdateTime = lastUpdateTime;
        this.creatorId = creatorId;
        this.updaterId = updaterId;
        this.creator = creator;
        this.updater = updater;
        this.resourceId = resourceId;
        this.entities = entities;
        this.entityMcons = entityMcons;
        this.entityCount = entityCount;
        this.scheduleType = scheduleType;
        this.name = name;
        this.ruleName = ruleName;
        this.description = description;
        this.notes = notes;
        this.labels = labels;
        this.failureAudiences = failureAudiences;
        this.severity = severity;
        this.priority = priority;
        this.comparisons = comparisons;
        this.dataSource = dataSource;
        this.notificationSettings = notificationSettings;
        this.notifyRuleRunFailure = notifyRuleRunFailure;
        // The six primitive boolean parameters cannot hold null. A caller passing a null Boolean
        // variable into one of them gets a NullPointerException at the call site, during unboxing,
        // before this body runs.
        this.isSnoozeable = isSnoozeable;
        this.isPaused = isPaused;
        this.migratedToUuid = migratedToUuid;
        this.isTemplateManaged = isTemplateManaged;
        this.namespace = namespace;
        this.nextExecutionTime = nextExecutionTime;
        this.prevExecutionTime = prevExecutionTime;
        this.isTransitioningDataProvider = isTransitioningDataProvider;
        this.scheduleConfig = scheduleConfig;
        this.thirtyDaysIncidentCount = thirtyDaysIncidentCount;
        this.sevenDaysIncidentCount = sevenDaysIncidentCount;
        this.incidentCountHistory = incidentCountHistory;
        this.weeklyIncidentCountChangeRate = weeklyIncidentCountChangeRate;
        this.sevenDaysErrorCount = sevenDaysErrorCount;
        this.thirtyDaysErrorHistory = thirtyDaysErrorHistory;
        this.sevenDaysTimeoutCount = sevenDaysTimeoutCount;
        this.thirtyDaysTimeoutHistory = thirtyDaysTimeoutHistory;
        this.connectionId = connectionId;
        this.version = version;
        this.isOotbMonitor = isOotbMonitor;
        this.ootbMonitorType = ootbMonitorType;
        this.isAutoThresholdAvailable = isAutoThresholdAvailable;
        this.tags = tags;
        this.dataQualityDimension = dataQualityDimension;
        this.isOotbReplacement = isOotbReplacement;
        this.timeout = timeout;
        this.monitorFields = monitorFields;
        this.monitorTimeAxisFieldName = monitorTimeAxisFieldName;
        this.monitorTimeAxisFieldType = monitorTimeAxisFieldType;
        this.whereCondition = whereCondition;
        this.usePartitionClause = usePartitionClause;
        this.segmentedExpressions = segmentedExpressions;
        this.segmentationType = segmentationType;
        this.historyDays = historyDays;
        this.collectionLagHours = collectionLagHours;
        this.selectExpressions = selectExpressions;
        this.selectedMetrics = selectedMetrics;
        this.aggTimeInterval = aggTimeInterval;
        this.highSegmentCount = highSegmentCount;
        this.minSegmentSize = minSegmentSize;
        this.segmentCount = segmentCount;
        this.bootstrap = bootstrap;
        this.sensitivity = sensitivity;
        this.monitorSqlBlocks = monitorSqlBlocks;
        this.agentSpanFilters = agentSpanFilters;
        this.samplingConfig = samplingConfig;
        this.filters = filters;
        this.hasCustomRuleName = hasCustomRuleName;
        this.ruleDescription = ruleDescription;
        this.ruleComparisons = ruleComparisons;
        this.ruleNotes = ruleNotes;
        this.ruleVariables = ruleVariables;
        this.variableDefinitions = variableDefinitions;
        this.isSnoozed = isSnoozed;
        this.snoozeUntilTime = snoozeUntilTime;
        this.slackSnoozeUser = slackSnoozeUser;
        this.conditionalSnooze = conditionalSnooze;
        this.breachRate = breachRate;
        this.intervalMinutes = intervalMinutes;
        this.customSqlRuleType = customSqlRuleType;
        this.invalidRows = invalidRows;
        this.alertIds = alertIds;
        this.breached = breached;
        // The deprecated status values are assigned like every other field, so a Monitor built by
        // the Builder always keeps whatever the Builder held, null included.
        this.monitorRunStatus = monitorRunStatus;
        this.monitorConfigurationStatus = monitorConfigurationStatus;
        this.monitorTrainingStatus = monitorTrainingStatus;
        this.monitorStatus = monitorStatus;
        this.consolidatedMonitorStatus = consolidatedMonitorStatus;
        this.exceptions = exceptions;
        this.source = source;
        this.target = target;
    }

    /**
     * Produces a GraphQL-style text form of the monitor. It lists set fields in declaration order
     * and formats each value through getEntry, so nested objects and lists are rendered by that
     * serializer rather than by their own toString.
     */
    @Override
    public String toString() {
        // The joiner wraps its output in "{ " and " }" and separates entries with ", ". An empty
        // joiner would return just "{  }", but the six primitive booleans are always added, so
        // output from this method always has at least six entries.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each reference field is added only when non-null, so unset values leave no entry at all.
        // An empty list or empty string is not null and still appears. For example, entities set
        // to an empty list gives an "entities: " entry followed by getEntry's form of that list.
        if (this.uuid != null) joiner.add("uuid: " + getEntry(this.uuid));
        if (this.monitorType != null) joiner.add("monitorType: " + getEntry(this.monitorType));
        if (this.createdTime != null) joiner.add("createdTime: " + getEntry(this.createdTime));
        if (this.lastUpdateTime != null) joiner.add("lastUpdateTime: " + getEntry(this.lastUpdateTime));
        if (this.creatorId != null) joiner.add("creatorId: " + getEntry(this.creatorId));
        if (this.updaterId != null) joiner.add("updaterId: " + getEntry(this.updaterId));
        if (this.creator != null) joiner.add("creator: " + getEntry(this.creator));
        if (this.updater != null) joiner.add("updater: " + getEntry(this.updater));
        if (this.resourceId != null) joiner.add("resourceId: " + getEntry(this.resourceId));
        if (this.entities != null) joiner.add("entities: " + getEntry(this.entities));
        if (this.entityMcons != null) joiner.add("entityMcons: " + getEntry(this.entityMcons));
        if (this.entityCount != null) joiner.add("entityCount: " + getEntry(this.entityCount));
        if (this.scheduleType != null) joiner.add("scheduleType: " + getEntry(this.scheduleType));
        if (this.name != null) joiner.add("name: " + getEntry(this.name));
        if (this.ruleName != null) joiner.add("ruleName: " + getEntry(this.ruleName));
        if (this.description != null) joiner.add("description: " + getEntry(this.description));
        if (this.notes != null) joiner.add("notes: " + getEntry(this.notes));
        if (this.labels != null) joiner.add("labels: " + getEntry(this.labels));
        if (this.failureAudiences != null) joiner.add("failureAudiences: " + getEntry(this.failureAudiences));
        if (this.severity != null) joiner.add("severity: " + getEntry(this.severity));
        if (this.priority != null) joiner.add("priority: " + getEntry(this.priority));
        if (this.comparisons != null) joiner.add("comparisons: " + getEntry(this.comparisons));
        if (this.dataSource != null) joiner.add("dataSource: " + getEntry(this.dataSource));
        if (this.notificationSettings != null) joiner.add("notificationSettings: " + getEntry(this.notificationSettings));
        if (this.notifyRuleRunFailure != null) joiner.add("notifyRuleRunFailure: " + getEntry(this.notifyRuleRunFailure));
        // Primitive booleans have no null state, so they are added without a check. A freshly
        // constructed Monitor therefore prints isSnoozeable, isPaused, isTemplateManaged,
        // usePartitionClause, hasCustomRuleName and isSnoozed, each as false.
        joiner.add("isSnoozeable: " + getEntry(this.isSnoozeable));
        joiner.add("isPaused: " + getEntry(this.isPaused));
        if (this.migratedToUuid != null) joiner.add("migratedToUuid: " + getEntry(this.migratedToUuid));
        joiner.add("isTemplateManaged: " + getEntry(this.isTemplateManaged));
        if (this.namespace != null) joiner.add("namespace: " + getEntry(this.namespace));
        if (this.nextExecutionTime != null) joiner.add("nextExecutionTime: " + getEntry(this.nextExecutionTime));
        if (this.prevExecutionTime != null) joiner.add("prevExecutionTime: " + getEntry(this.prevExecutionTime));
        if (this.isTransitioningDataProvider != null) joiner.add("isTransitioningDataProvider: " + getEntry(this.isTransitioningDataProvider));
        if (this.scheduleConfig != null) joiner.add("scheduleConfig: " + getEntry(this.scheduleConfig));
        if (this.thirtyDaysIncidentCount != null) joiner.add("thirtyDaysIncidentCount: " + getEntry(this.thirtyDaysIncidentCount));
        if (this.sevenDaysIncidentCount != null) joiner.add("sevenDaysIncidentCount: " + getEntry(this.sevenDaysIncidentCount));
        if (this.incidentCountHistory != null) joiner.add("incidentCountHistory: " + getEntry(this.incidentCountHistory));
        if (this.weeklyIncidentCountChangeRate != null) joiner.add("weeklyIncidentCountChangeRate: " + getEntry(this.weeklyIncidentCountChangeRate));
        if (this.sevenDaysErrorCount != null) joiner.add("sevenDaysErrorCount: " + getEntry(this.sevenDaysErrorCount));
        if (this.thirtyDaysErrorHistory != null) joiner.add("thirtyDaysErrorHistory: " + getEntry(this.thirtyDaysErrorHistory));
        if (this.sevenDaysTimeoutCount != null) joiner.add("sevenDaysTimeoutCount: " + getEntry(this.sevenDaysTimeoutCount));
        if (this.thirtyDaysTimeoutHistory != null) joiner.add("thirtyDaysTimeoutHistory: " + getEntry(this.thirtyDaysTimeoutHistory));
        if (this.connectionId != null) joiner.add("connectionId: " + getEntry(this.connectionId));
        if (this.version != null) joiner.add("version: " + getEntry(this.version));
        if (this.isOotbMonitor != null) joiner.add("isOotbMonitor: " + getEntry(this.isOotbMonitor));
        if (this.ootbMonitorType != null) joiner.add("ootbMonitorType: " + getEntry(this.ootbMonitorType));
        if (this.isAutoThresholdAvailable != null) joiner.add("isAutoThresholdAvailable: " + getEntry(this.isAutoThresholdAvailable));
        if (this.tags != null) joiner.add("tags: " + getEntry(this.tags));
        if (this.dataQualityDimension != null) joiner.add("dataQualityDimension: " + getEntry(this.dataQualityDimension));
        if (this.isOotbReplacement != null) joiner.add("isOotbReplacement: " + getEntry(this.isOotbReplacement));
        if (this.timeout != null) joiner.add("timeout: " + getEntry(this.timeout));
        if (this.monitorFields != null) joiner.add("monitorFields: " + getEntry(this.monitorFields));
        if (this.monitorTimeAxisFieldName != null) joiner.add("monitorTimeAxisFieldName: " + getEntry(this.monitorTimeAxisFieldName));
        if (this.monitorTimeAxisFieldType != null) joiner.add("monitorTimeAxisFieldType: " + getEntry(this.monitorTimeAxisFieldType));
        if (this.whereCondition != null) joiner.add("whereCondition: " + getEntry(this.whereCondition));
        // usePartitionClause sits in the middle of the entry order, so its position between
        // whereCondition and segmentedExpressions stays fixed whatever else is set.
        joiner.add("usePartitionClause: " + getEntry(this.usePartitionClause));
        if (this.segmentedExpressions != null) joiner.add("segmentedExpressions: " + getEntry(this.segmentedExpressions));
        if (this.segmentationType != null) joiner.add("segmentationType: " + getEntry(this.segmentationType));
        if (this.historyDays != null) joiner.add("historyDays: " + getEntry(this.historyDays));
        if (this.collectionLagHours != null) joiner.add("collectionLagHours: " + getEntry(this.collectionLagHours));
        if (this.selectExpressions != null) joiner.add("selectExpressions: " + getEntry(this.selectExpressions));
        if (this.selectedMetrics != null) joiner.add("selectedMetrics: " + getEntry(this.selectedMetrics));
        if (this.aggTimeInterval != null) joiner.add("aggTimeInterval: " + getEntry(this.aggTimeInterval));
        if (this.highSegmentCount != null) joiner.add("highSegmentCount: " + getEntry(this.highSegmentCount));
        if (this.minSegmentSize != null) joiner.add("minSegmentSize: " + getEntry(this.minSegmentSize));
        if (this.segmentCount != null) joiner.add("segmentCount: " + getEntry(this.segmentCount));
        if (this.bootstrap != null) joiner.add("bootstrap: " + getEntry(this.bootstrap));
        if (this.sensitivity != null) joiner.add("sensitivity: " + getEntry(this.sensitivity));
        if (this.monitorSqlBlocks != null) joiner.add("monitorSqlBlocks: " + getEntry(this.monitorSqlBlocks));
        if (this.agentSpanFilters != null) joiner.add("agentSpanFilters: " + getEntry(this.agentSpanFilters));
        if (this.samplingConfig != null) joiner.add("samplingConfig: " + getEntry(this.samplingConfig));
        if (this.filters != null) joiner.add("filters: " + getEntry(this.filters));
        joiner.add("hasCustomRuleName: " + getEntry(this.hasCustomRuleName));
        if (this.ruleDescription != null) joiner.add("ruleDescription: " + getEntry(this.ruleDescription));
        if (this.ruleComparisons != null) joiner.add("ruleComparisons: " + getEntry(this.ruleComparisons));
        if (this.ruleNotes != null) joiner.add("ruleNotes: " + getEntry(this.ruleNotes));
        if (this.ruleVariables != null) joiner.add("ruleVariables: " + getEntry(this.ruleVariables));
        if (this.variableDefinitions != null) joiner.add("variableDefinitions: " + getEntry(this.variableDefinitions));
        joiner.add("isSnoozed: " + getEntry(this.isSnoozed));
        if (this.snoozeUntilTime != null) joiner.add("snoozeUntilTime: " + getEntry(this.snoozeUntilTime));
        if (this.slackSnoozeUser != null) joiner.add("slackSnoozeUser: " + getEntry(this.slackSnoozeUser));
        if (this.conditionalSnooze != null) joiner.add("conditionalSnooze: " + getEntry(this.conditionalSnooze));
        if (this.breachRate != null) joiner.add("breachRate: " + getEntry(this.breachRate));
        if (this.intervalMinutes != null) joiner.add("intervalMinutes: " + getEntry(this.intervalMinutes));
        if (this.customSqlRuleType != null) joiner.add("customSqlRuleType: " + getEntry(this.customSqlRuleType));
        if (this.invalidRows != null) joiner.add("invalidRows: " + getEntry(this.invalidRows));
        if (this.alertIds != null) joiner.add("alertIds: " + getEntry(this.alertIds));
        if (this.breached != null) joiner.add("breached: " + getEntry(this.breached));
        // Deprecated status fields are still printed when non-null, in their declaration order.
        if (this.monitorRunStatus != null) joiner.add("monitorRunStatus: " + getEntry(this.monitorRunStatus));
        if (this.monitorConfigurationStatus != null) joiner.add("monitorConfigurationStatus: " + getEntry(this.monitorConfigurationStatus));
        if (this.monitorTrainingStatus != null) joiner.add("monitorTrainingStatus: " + getEntry(this.monitorTrainingStatus));
        if (this.monitorStatus != null) joiner.add("monitorStatus: " + getEntry(this.monitorStatus));
        if (this.consolidatedMonitorStatus != null) joiner.add("consolidatedMonitorStatus: " + getEntry(this.consolidatedMonitorStatus));
        if (this.exceptions != null) joiner.add("exceptions: " + getEntry(this.exceptions));
        if (this.source != null) joiner.add("source: " + getEntry(this.source));
        // target is the last field appended, so the closing " }" follows it directly when it is
        // set.
        if (this.target != null) joiner.add("target: " + getEntry(this.target));
        // Returns the joined text. Building it visits all 96 fields on every call.
        return joiner.toString();
    }

    /**
     * Returns a new, empty Builder on each call, so builders are never shared between callers of
     * this method.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * A mutable builder holding its own copy of all 96 fields. Each setter stores one value and
     * returns the same Builder, so calls can be chained, for example
     * Monitor.builder().setUuid(u).setName(n).build(). Fields never set keep Java defaults: null
     * for references and false for the six booleans. There is no synchronization, so one Builder
     * should not be filled from several threads at once.
     */
    public static class Builder {

        private String uuid;
        private UserDefinedMonitors monitorType;
        private String createdTime;
        private String lastUpdateTime;
        private String creatorId;
        private String updaterId;
        private User creator;
        private User updater;
        private String resourceId;
        private List<String> entities;
        private List<String> entityMcons;
        private Integer entityCount;
        private String scheduleType;
        private String name;
        private String ruleName;
        private String description;
        private String notes;
        private List<String> labels;
        private List<String> failureAudiences;
        private String severity;
        private String priority;
        private List<CustomRuleComparison> comparisons;
        private MonitorDataSource dataSource;
        private List<AccountNotificationSetting> notificationSettings;
        private Boolean notifyRuleRunFailure;
        /**
         * Unset primitive booleans reach the Monitor as false, not as "absent", and are then
         * always printed by toString.
         */
        private boolean isSnoozeable;
        private boolean isPaused;
        private String migratedToUuid;
        private boolean isTemplateManaged;
        private String namespace;
        private String nextExecutionTime;
        private String prevExecutionTime;
        private Boolean isTransitioningDataProvider;
        private ScheduleConfigOutput scheduleConfig;
        private Integer thirtyDaysIncidentCount;
        private Integer sevenDaysIncidentCount;
        private List<IncidentDailyCount> incidentCountHistory;
        private Integer weeklyIncidentCountChangeRate;
        private Integer sevenDaysErrorCount;
        private List<RunDailyCount> thirtyDaysErrorHistory;
        private Integer sevenDaysTimeoutCount;
        private List<RunDailyCount> thirtyDaysTimeoutHistory;
        private String connectionId;
        private String version;
        private Boolean isOotbMonitor;
        private OotbTableMonitorTypeEnum ootbMonitorType;
        private Boolean isAutoThresholdAvailable;
        private List<TagKeyValuePairOutput> tags;
        private String dataQualityDimension;
        private Boolean isOotbReplacement;
        private Integer timeout;
        private List<String> monitorFields;
        private String monitorTimeAxisFieldName;
        private String monitorTimeAxisFieldType;
        private String whereCondition;
        private boolean usePartitionClause;
        private List<String> segmentedExpressions;
        private SegmentationType segmentationType;
        private Integer historyDays;
        private Integer collectionLagHours;
        private List<MetricMonitorSelectExpression> selectExpressions;
        private List<FieldHealthMetrics> selectedMetrics;
        private MonitorAggTimeInterval aggTimeInterval;
        private Boolean highSegmentCount;
        private Integer minSegmentSize;
        private Integer segmentCount;
        private MonitorBootstrap bootstrap;
        private SensitivityLevels sensitivity;
        private MonitorSqlBlocks monitorSqlBlocks;
        private List<AgentSpanFilter> agentSpanFilters;
        private MonitorSamplingConfig samplingConfig;
        private FilterGroup filters;
        private boolean hasCustomRuleName;
        private String ruleDescription;
        private List<CustomRuleComparison> ruleComparisons;
        private String ruleNotes;
        private String ruleVariables;
        private List<VariableDefinition> variableDefinitions;
        private boolean isSnoozed;
        private String snoozeUntilTime;
        private String slackSnoozeUser;
        private Boolean conditionalSnooze;
        private String breachRate;
        private Integer intervalMinutes;
        private String customSqlRuleType;
        private String invalidRows;
        private List<String> alertIds;
        private MonitorBreachType breached;
        private MonitorRunStatusType monitorRunStatus;
        private MonitorConfigurationStatusType monitorConfigurationStatus;
        private MonitorTrainingStatusType monitorTrainingStatus;
        private MonitorStatusType monitorStatus;
        private ConsolidatedMonitorStatusType consolidatedMonitorStatus;
        private String exceptions;
        private ExtendedDataSource source;
        private ExtendedDataSource target;

        /**
         * Returns this builder rather than a copy, so repeated calls on one chain keep updating
         * the same object. A second setUuid call overwrites the first.
         */
        public Builder setUuid(String param) {
            this.uuid = param;
            return this;
        }

        public Builder setMonitorType(UserDefinedMonitors param) {
            this.monitorType = param;
            return this;
        }

        public Builder setCreatedTime(String param) {
            this.createdTime = param;
            return this;
        }

        public Builder setLastUpdateTime(String param) {
            this.lastUpdateTime = param;
            return this;
        }

        public Builder setCreatorId(String param) {
            this.creatorId = param;
            return this;
        }

        public Builder setUpdaterId(String param) {
            this.updaterId = param;
            return this;
        }

        public Builder setCreator(User param) {
            this.creator = param;
            return this;
        }

        public Builder setUpdater(User param) {
            this.updater = param;
            return this;
        }

        public Builder setResourceId(String param) {
            this.resourceId = param;
            return this;
        }

        /**
         * Keeps the list reference. Every Monitor built afterwards shares that same list with this
         * builder and with each other.
         */
        public Builder setEntities(List<String> param) {
            this.entities = param;
            return this;
        }

        public Builder setEntityMcons(List<String> param) {
            this.entityMcons = param;
            return this;
        }

        public Builder setEntityCount(Integer param) {
            this.entityCount = param;
            return this;
        }

        public Builder setScheduleType(String param) {
            this.scheduleType = param;
            return this;
        }

        public Builder setName(String param) {
            this.name = param;
            return this;
        }

        public Builder setRuleName(String param) {
            this.ruleName = param;
            return this;
        }

        public Builder setDescription(String param) {
            this.description = param;
            return this;
        }

        public Builder setNotes(String param) {
            this.notes = param;
            return this;
        }

        public Builder setLabels(List<String> param) {
            this.labels = param;
            return this;
        }

        public Builder setFailureAudiences(List<String> param) {
            this.failureAudiences = param;
            return this;
        }

        /**
         * Still sets the deprecated severity value that build() passes on. The compiler warns
         * wherever this setter is used.
         */
        @Deprecated public Builder setSeverity(String param) {
            this.severity = param;
            return this;
        }

        public Builder setPriority(String param) {
            this.priority = param;
            return this;
        }

        public Builder setComparisons(List<CustomRuleComparison> param) {
            this.comparisons = param;
            return this;
        }

        public Builder setDataSource(MonitorDataSource param) {
            this.dataSource = param;
            return this;
        }

        public Builder setNotificationSettings(List<AccountNotificationSetting> param) {
            this.notificationSettings = param;
            return this;
        }

        public Builder setNotifyRuleRunFailure(Boolean param) {
            this.notifyRuleRunFailure = param;
            return this;
        }

        /**
         * Takes a primitive, so passing a null Boolean throws NullPointerException during
         * unboxing.
         */
        public Builder setIsSnoozeable(boolean param) {
            this.isSnoozeable = param;
            return this;
        }

        public Builder setIsPaused(boolean param) {
            this.isPaused = param;
            return this;
        }

        public Builder setMigratedToUuid(String param) {
            this.migratedToUuid = param;
            return this;
        }

        public Builder setIsTemplateManaged(boolean param) {
            this.isTemplateManaged = param;
            return this;
        }

        public Builder setNamespace(String param) {
            this.namespace = param;
            return this;
        }

        public Builder setNextExecutionTime(String param) {
            this.nextExecutionTime = param;
            return this;
        }

        public Builder setPrevExecutionTime(String param) {
            this.prevExecutionTime = param;
            return this;
        }

        public Builder setIsTransitioningDataProvider(Boolean param) {
            this.isTransitioningDataProvider = param;
            return this;
        }

        public Builder setScheduleConfig(ScheduleConfigOutput param) {
            this.scheduleConfig = param;
            return this;
        }

        public Builder setThirtyDaysIncidentCount(Integer param) {
            this.thirtyDaysIncidentCount = param;
            return this;
        }

        public Builder setSevenDaysIncidentCount(Integer param) {
            this.sevenDaysIncidentCount = param;
            return this;
        }

        public Builder setIncidentCountHistory(List<IncidentDailyCount> param) {
            this.incidentCountHistory = param;
            return this;
        }

        public Builder setWeeklyIncidentCountChangeRate(Integer param) {
            this.weeklyIncidentCountChangeRate = param;
            return this;
        }

        public Builder setSevenDaysErrorCount(Integer param) {
            this.sevenDaysErrorCount = param;
            return this;
        }

        public Builder setThirtyDaysErrorHistory(List<RunDailyCount> param) {
            this.thirtyDaysErrorHistory = param;
            return this;
        }

        public Builder setSevenDaysTimeoutCount(Integer param) {
            this.sevenDaysTimeoutCount = param;
            return this;
        }

        public Builder setThirtyDaysTimeoutHistory(List<RunDailyCount> param) {
            this.thirtyDaysTimeoutHistory = param;
            return this;
        }

        public Builder setConnectionId(String param) {
            this.connectionId = param;
            return this;
        }

        public Builder setVersion(String param) {
            this.version = param;
            return this;
        }

        public Builder setIsOotbMonitor(Boolean param) {
            this.isOotbMonitor = param;
            return this;
        }

        public Builder setOotbMonitorType(OotbTableMonitorTypeEnum param) {
            this.ootbMonitorType = param;
            return this;
        }

        public Builder setIsAutoThresholdAvailable(Boolean param) {
            this.isAutoThresholdAvailable = param;
            return this;
        }

        /**
         * Held by reference, like the other list setters. Later changes to the list show up in
         * every Monitor built from this builder.
         */
        public Builder setTags(List<TagKeyValuePairOutput> param) {
            this.tags = param;
            return this;
        }

        public Builder setDataQualityDimension(String param) {
            this.dataQualityDimension = param;
            return this;
        }

        public Builder setIsOotbReplacement(Boolean param) {
            this.isOotbReplacement = param;
            return this;
        }

        public Builder setTimeout(Integer param) {
            this.timeout = param;
            return this;
        }

        public Builder setMonitorFields(List<String> param) {
            this.monitorFields = param;
            return this;
        }

        public Builder setMonitorTimeAxisFieldName(String param) {
            this.monitorTimeAxisFieldName = param;
            return this;
        }

        public Builder setMonitorTimeAxisFieldType(String param) {
            this.monitorTimeAxisFieldType = param;
            return this;
        }

        public Builder setWhereCondition(String param) {
            this.whereCondition = param;
            return this;
        }

        public Builder setUsePartitionClause(boolean param) {
            this.usePartitionClause = param;
            return this;
        }

        public Builder setSegmentedExpressions(List<String> param) {
            this.segmentedExpressions = param;
            return this;
        }

        public Builder setSegmentationType(SegmentationType param) {
            this.segmentationType = param;
            return this;
        }

        public Builder setHistoryDays(Integer param) {
            this.historyDays = param;
            return this;
        }

        public Builder setCollectionLagHours(Integer param) {
            this.collectionLagHours = param;
            return this;
        }

        public Builder setSelectExpressions(List<MetricMonitorSelectExpression> param) {
            this.selectExpressions = param;
            return this;
        }

        public Builder setSelectedMetrics(List<FieldHealthMetrics> param) {
            this.selectedMetrics = param;
            return this;
        }

        public Builder setAggTimeInterval(MonitorAggTimeInterval param) {
            this.aggTimeInterval = param;
            return this;
        }

        public Builder setHighSegmentCount(Boolean param) {
            this.highSegmentCount = param;
            return this;
        }

        public Builder setMinSegmentSize(Integer param) {
            this.minSegmentSize = param;
            return this;
        }

        public Builder setSegmentCount(Integer param) {
            this.segmentCount = param;
            return this;
        }

        public Builder setBootstrap(MonitorBootstrap param) {
            this.bootstrap = param;
            return this;
        }

        public Builder setSensitivity(SensitivityLevels param) {
            this.sensitivity = param;
            return this;
        }

        public Builder setMonitorSqlBlocks(MonitorSqlBlocks param) {
            this.monitorSqlBlocks = param;
            return this;
        }

        public Builder setAgentSpanFilters(List<AgentSpanFilter> param) {
            this.agentSpanFilters = param;
            return this;
        }

        public Builder setSamplingConfig(MonitorSamplingConfig param) {
            this.samplingConfig = param;
            return this;
        }

        public Builder setFilters(FilterGroup param) {
            this.filters = param;
            return this;
        }

        /**
         * Sets the flag directly. Nothing in the Builder sets it automatically when setRuleName is
         * called.
         */
        public Builder setHasCustomRuleName(boolean param) {
            this.hasCustomRuleName = param;
            return this;
        }

        public Builder setRuleDescription(String param) {
            this.ruleDescription = param;
            return this;
        }

        public Builder setRuleComparisons(List<CustomRuleComparison> param) {
            this.ruleComparisons = param;
            return this;
        }

        public Builder setRuleNotes(String param) {
            this.ruleNotes = param;
            return this;
        }

        public Builder setRuleVariables(String param) {
            this.ruleVariables = param;
            return this;
        }

        public Builder setVariableDefinitions(List<VariableDefinition> param) {
            this.variableDefinitions = param;
            return this;
        }

        public Builder setIsSnoozed(boolean param) {
            this.isSnoozed = param;
            return this;
        }

        public Builder setSnoozeUntilTime(String param) {
            this.snoozeUntilTime = param;
            return this;
        }

        public Builder setSlackSnoozeUser(String param) {
            this.slackSnoozeUser = param;
            return this;
        }

        public Builder setConditionalSnooze(Boolean param) {
            this.conditionalSnooze = param;
            return this;
        }

        public Builder setBreachRate(String param) {
            this.breachRate = param;
            return this;
        }

        public Builder setIntervalMinutes(Integer param) {
            this.intervalMinutes = param;
            return this;
        }

        public Builder setCustomSqlRuleType(String param) {
            this.customSqlRuleType = param;
            return this;
        }

        public Builder setInvalidRows(String param) {
            this.invalidRows = param;
            return this;
        }

        public Builder setAlertIds(List<String> param) {
            this.alertIds = param;
            return this;
        }

        public Builder setBreached(MonitorBreachType param) {
            this.breached = param;
            return this;
        }

        /**
         * The four deprecated status setters below still feed build() exactly like the others.
         */
        @Deprecated public Builder setMonitorRunStatus(MonitorRunStatusType param) {
            this.monitorRunStatus = param;
            return this;
        }

        @Deprecated public Builder setMonitorConfigurationStatus(
                MonitorConfigurationStatusType param) {
            this.monitorConfigurationStatus = param;
            return this;
        }

        @Deprecated public Builder setMonitorTrainingStatus(MonitorTrainingStatusType param) {
            this.monitorTrainingStatus = param;
            return this;
        }

        @Deprecated public Builder setMonitorStatus(MonitorStatusType param) {
            this.monitorStatus = param;
            return this;
        }

        /**
         * The non-deprecated status value is set independently of the four deprecated ones.
         * Nothing derives it from them.
         */
        public Builder setConsolidatedMonitorStatus(ConsolidatedMonitorStatusType param) {
            this.consolidatedMonitorStatus = param;
            return this;
        }

        public Builder setExceptions(String param) {
            this.exceptions = param;
            return this;
        }

        public Builder setSource(ExtendedDataSource param) {
            this.source = param;
            return this;
        }

        /**
         * The last setter before build(). It returns this like the others, so it can appear
         * anywhere in a chain.
         */
        public Builder setTarget(ExtendedDataSource param) {
            this.target = param;
            return this;
        }

        /**
         * Passes all 96 builder fields to the all-arguments constructor in its exact parameter
         * order. Each call makes a new Monitor, but the list and object references are shared, not
         * copied, across every Monitor built from the same Builder. Reordering this list or the
         * constructor's parameters can still compile because neighbouring types often match, yet
         * values would land in the wrong fields.
         */
        public Monitor build() {
            return new Monitor(uuid, monitorType, createdTime, lastUpdateTime, creatorId, updaterId, creator, updater, resourceId, entities, entityMcons, entityCount, scheduleType, name, ruleName, description, notes, labels, failureAudiences, severity, priority, comparisons, dataSource, notificationSettings, notifyRuleRunFailure, isSnoozeable, isPaused, migratedToUuid, isTemplateManaged, namespace, nextExecutionTime, prevExecutionTime, isTransitioningDataProvider, scheduleConfig, thirtyDaysIncidentCount, sevenDaysIncidentCount, incidentCountHistory, weeklyIncidentCountChangeRate, sevenDaysErrorCount, thirtyDaysErrorHistory, sevenDaysTimeoutCount, thirtyDaysTimeoutHistory, connectionId, version, isOotbMonitor, ootbMonitorType, isAutoThresholdAvailable, tags, dataQualityDimension, isOotbReplacement, timeout, monitorFields, monitorTimeAxisFieldName, monitorTimeAxisFieldType, whereCondition, usePartitionClause, segmentedExpressions, segmentationType, historyDays, collectionLagHours, selectExpressions, selectedMetrics, aggTimeInterval, highSegmentCount, minSegmentSize, segmentCount, bootstrap, sensitivity, monitorSqlBlocks, agentSpanFilters, samplingConfig, filters, hasCustomRuleName, ruleDescription, ruleComparisons, ruleNotes, ruleVariables, variableDefinitions, isSnoozed, snoozeUntilTime, slackSnoozeUser, conditionalSnooze, breachRate, intervalMinutes, customSqlRuleType, invalidRows, alertIds, breached, monitorRunStatus, monitorConfigurationStatus, monitorTrainingStatus, monitorStatus, consolidatedMonitorStatus, exceptions, source, target);
        }
    }

}
