/*
 * Holds one metric monitor record as a plain data carrier: each monitor attribute is a private
 * field with a matching getter and setter, and no method validates, converts or derives a value.
 * An instance is filled by the no-argument constructor plus setters, by the all-argument
 * constructor, or by the nested Builder, whose build call forwards its collected values
 * positionally into that constructor. toString walks the fields in declaration order and renders
 * each one through the codegen library's GraphQLRequestSerializer.getEntry, leaving out null
 * references. Lists and nested objects are stored and handed back by reference, so an instance
 * shares them with whoever supplied them.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class MetricMonitoring implements Serializable, UserDefinedMonitor, Node {

  /**
   * A fixed stream version stops Java serialization from computing one from the class shape, so
   * adding or removing a field keeps older serialized instances readable: stream fields the class
   * no longer has are dropped, and fields missing from the stream keep their default values.
   */
  private static final long serialVersionUID = 1L;
  @NonNull private String id;
  /**
   * Same as id: a null uuid is accepted everywhere it is assigned and is simply left out of the
   * toString output.
   */
  @NonNull private String uuid;
  /** The account associated with the monitor. */
  private String accountUuid;
  /** Names of projects that can access this monitor */
  private List<String> projects;
  /** Alias for projects, names of projects that can access this monitor */
  private List<String> datasets;
  /**
   * Primitive, so it cannot be unset: an object from the no-argument constructor, or from a
   * Builder that never calls setIsDeleted, reads false, and toString prints it on every call. It
   * is independent of deletedAt, and setting one never touches the other.
   */
  private boolean isDeleted;
  /** The deletion date of the monitor **/
  private String deletedAt;
  /**
   * Free text stored exactly as given; any formatting for output happens only inside getEntry when
   * toString runs.
   */
  private String description;
  /**
   * Kept apart from description; no method combines or compares the two.
   */
  private String notes;
  /** Computed labels based on label rules */
  @NonNull private List<MonitorLabelObject> labels;
  /** Computed failure audiences based on routing rules */
  @NonNull private List<MonitorLabelObject> failureAudiences;
  /** Returns true if monitor is managed by an incident response template, false otherwise **/
  private boolean isTemplateManaged;
  /** Monitor namespace **/
  private String namespace;
  /** Monitor severity **/
  private String severity;
  /** Monitor priority **/
  private MetricMonitoringModelPriority priority;
  /** Set of comparisons */
  @NonNull private List<CustomRuleComparison> comparisons;
  /** Whether the monitor is currently paused. */
  private boolean isPaused;
  @NonNull private MetricMonitoringModelType type;
  /** Warehouse associated with monitor */
  private String warehouseUuid;
  /** Data source of monitor */
  private MonitorDataSource dataSource;
  /** Source data source of monitor */
  private MonitorDataSource sourceDataSource;
  /** The fields the monitor is monitoring */
  private List<String> fields;
  /** The entities the monitor is monitoring. Alias for 'entities' */
  private List<String> entitiesArr;
  /** The creation time of an entity in ISO 8601. */
  private String createdTime;
  /** The user who created the monitor. */
  private User createdBy;
  /** The timeAxisFieldName. */
  private String timeAxisFieldName;
  /** The timeAxisFieldType. */
  private String timeAxisFieldType;
  /** The unnestFields. */
  private List<String> unnestFields;
  /** The aggTimeInterval. */
  private String aggTimeInterval;
  /** The whereCondition. */
  private String whereCondition;
  /** The usePartitionClause. */
  private boolean usePartitionClause;
  /** The schedule. */
  @NonNull private DataCollectorSchedule schedule;
  /**
   * Plain string with no uniqueness or emptiness rule here; it is not derived from id, uuid or
   * description.
   */
  private String monitorName;
  /** Whether the monitor should be bootstrapped with all history or disable bootstrap all together. */
  private Boolean disableLookBackBootstrap;
  /**
   * A wrapper type, unlike the four primitive booleans, so null can stand for not set and is then
   * left out of toString. Code that unboxes getHighSegmentCount into a boolean must handle that
   * null, or the unboxing throws NullPointerException.
   */
  private Boolean highSegmentCount;
  /**
   * No range check: zero or negative values are stored as given, and null means absent.
   */
  private Integer segmentCountHint;
  /**
   * Stored by reference, so the caller's list and this field are one object, and later edits to
   * either are visible through both.
   */
  private List<String> segmentedExpressions;
  private String segmentationType;
  /**
   * Accepts any Integer, including zero or a negative value; nothing here compares it with
   * segmentCountHint.
   */
  private Integer minSegmentSize;
  /**
   * The last editor, held separately from createdBy; setting one never updates the other.
   */
  private User lastUpdateUser;
  /**
   * Timestamp kept as an unparsed string, like createdTime and deletedAt, so no format is enforced
   * on it.
   */
  private String lastUpdateTime;
  /** The collection lag hours. */
  private Integer collectionLagHours;
  /**
   * A data value carried through like any other; it is unrelated to serialVersionUID, and no
   * method increments it.
   */
  private Integer version;
  /**
   * This and the next two nested objects are kept by reference and printed through getEntry
   * whenever they are non-null.
   */
  private MonitorSqlBlocks sqlBlocks;
  private MonitorSamplingConfig samplingConfig;
  /**
   * Held independently of fullTableId and warehouseUuid; no method derives either of them from the
   * table object.
   */
  private WarehouseTable table;
  /** The entities the monitor is monitoring */
  @NonNull private String entities;
  /** Selected metrics of a monitor */
  private List<FieldHealthMetrics> selectedMetrics;
  /** How much historical data was considered when training this monitor */
  private Integer historyDays;
  /**
   * Kept as an opaque string; this class neither parses it nor checks it against historyDays or
   * sensitivity.
   */
  private String trainingConfig;
  /** Sensitivity level of monitor */
  private SensitivityLevels sensitivity;
  /** The select expressions */
  @NonNull private List<MetricMonitorSelectExpression> selectExpressions;
  /**
   * Stored and printed as given; no method reads or transforms it.
   */
  private String mcon;
  /**
   * An independent string, not computed from the table field, so the two can disagree.
   */
  private String fullTableId;
  /**
   * Free-form string beside the enum-typed type field; this class keeps no relation between the
   * two.
   */
  private String monitorType;
  private ScheduleConfigOutput scheduleConfig;
  /** notification settings */
  @NonNull private List<AccountNotificationSetting> notificationSettings;
  /** Calculated field that returns the select expression with the aggTimeInterval already wrapped */
  private String aggSelectExpression;
  /** Monitor bootstrap object */
  private MonitorBootstrap bootstrap;
  /** Enable Rule Run Failure notifications */
  @Deprecated private Boolean notifyRuleRunFailure;
  /**
   * List stored by reference like the other list fields; toString leaves it out when null but
   * still gives an empty list an entry.
   */
  private List<AgentSpanFilter> agentSpanFilters;
  /**
   * A single group object rather than a list; when it is null, toString prints no filters entry.
   */
  private FilterGroup filters;
  /**
   * Identifier string stored as given, with no format check.
   */
  private String connectionId;
  /** Timeout of query */
  private Integer timeout;

  public MetricMonitoring() {}

  /**
   * Assigns each parameter straight to its field, with no null checks and no copying of lists or
   * nested objects. The parameter order mirrors the field declaration order, and Builder.build
   * depends on it, so adding, removing or moving a field means updating this signature, this body
   * and build together. Many neighbouring parameters share a type, as deletedAt, description and
   * notes are all String, so a misordered call still compiles and silently stores values in the
   * wrong fields.
   */
  public MetricMonitoring(String id, String uuid, String accountUuid, List<String> projects, List<String> datasets, boolean isDeleted, String deletedAt, String description, String notes, List<MonitorLabelObject> labels, List<MonitorLabelObject> failureAudiences, boolean isTemplateManaged, String namespace, String severity, MetricMonitoringModelPriority priority, List<CustomRuleComparison> comparisons, boolean isPaused, MetricMonitoringModelType type, String warehouseUuid, MonitorDataSource dataSource, MonitorDataSource sourceDataSource, List<String> fields, List<String> entitiesArr, String createdTime, User createdBy, String timeAxisFieldName, String timeAxisFieldType, List<String> unnestFields, String aggTimeInterval, String whereCondition, boolean usePartitionClause, DataCollectorSchedule schedule, String monitorName, Boolean disableLookBackBootstrap, Boolean highSegmentCount, Integer segmentCountHint, List<String> segmentedExpressions, String segmentationType, Integer minSegmentSize, User lastUpdateUser, String lastUpdateTime, Integer collectionLagHours, Integer version, MonitorSqlBlocks sqlBlocks, MonitorSamplingConfig samplingConfig, WarehouseTable table, String entities, List<FieldHealthMetrics> selectedMetrics, Integer historyDays, String trainingConfig, SensitivityLevels sensitivity, List<MetricMonitorSelectExpression> selectExpressions, String mcon, String fullTableId, String monitorType, ScheduleConfigOutput scheduleConfig, List<AccountNotificationSetting> notificationSettings, String aggSelectExpression, MonitorBootstrap bootstrap, Boolean notifyRuleRunFailure, List<AgentSpanFilter> agentSpanFilters, FilterGroup filters, String connectionId, Integer timeout) {
    this.id = id;
    this.uuid = uuid;
    this.accountUuid = accountUuid;
    // Keeps the caller's list itself, so a later add on that list shows up through getProjects.
    this.projects = projects;
    this.datasets = datasets;
    this.isDeleted = isDeleted;
    this.deletedAt = deletedAt;
    this.description = description;
    this.notes = notes;
    this.labels = labels;
    this.failureAudiences = failureAudiences;
    this.isTemplateManaged = isTemplateManaged;
    this.namespace = namespace;
    this.severity = severity;
    this.priority = priority;
    this.comparisons = comparisons;
    this.isPaused = isPaused;
    this.type = type;
    this.warehouseUuid = warehouseUuid;
    this.dataSource = dataSource;
    this.sourceDataSource = sourceDataSource;
    this.fields = fields;
    this.entitiesArr = entitiesArr;
    this.createdTime = createdTime;
    this.createdBy = createdBy;
    this.timeAxisFieldName = timeAxisFieldName;
    this.timeAxisFieldType = timeAxisFieldType;
    this.unnestFields = unnestFields;
    this.aggTimeInterval = aggTimeInterval;
    this.whereCondition = whereCondition;
    this.usePartitionClause = usePartitionClause;
    this.schedule = schedule;
    this.monitorName = monitorName;
    this.disableLookBackBootstrap = disableLookBackBootstrap;
    this.highSegmentCount = highSegmentCount;
    this.segmentCountHint = segmentCountHint;
    this.segmentedExpressions = segmentedExpressions;
    this.segmentationType = segmentationType;
    this.minSegmentSize = minSegmentSize;
    this.lastUpdateUser = lastUpdateUser;
    this.lastUpdateTime = lastUpdateTime;
    this.collectionLagHours = collectionLagHours;
    this.version = version;
    this.sqlBlocks = sqlBlocks;
    this.samplingConfig = samplingConfig;
    this.table = table;
    this.entities = entities;
    this.selectedMetrics = selectedMetrics;
    this.historyDays = historyDays;
    this.trainingConfig = trainingConfig;
    this.sensitivity = sensitivity;
    this.selectExpressions = selectExpressions;
    this.mcon = mcon;
    this.fullTableId = fullTableId;
    this.monitorType = monitorType;
    this.scheduleConfig = scheduleConfig;
    this.notificationSettings = notificationSettings;
    this.aggSelectExpression = aggSelectExpression;
    this.bootstrap = bootstrap;
    this.notifyRuleRunFailure = notifyRuleRunFailure;
    this.agentSpanFilters = agentSpanFilters;
    this.filters = filters;
    this.connectionId = connectionId;
    this.timeout = timeout;
  }

  /**
   * Satisfies the interface's id accessor by returning the stored value, which may be null because
   * nothing in this class enforces the annotation.
   */
  @Override
  public String getId() { return id; }

  public void setId(String id) { this.id = id; }

  public String getUuid() { return uuid; }

  public void setUuid(String uuid) { this.uuid = uuid; }

  public String getAccountUuid() { return accountUuid; }

  public void setAccountUuid(String accountUuid) { this.accountUuid = accountUuid; }

  /**
   * Returns the live list, not a copy, so changes made through it alter this instance and any
   * other holder of the same list.
   */
  public List<String> getProjects() { return projects; }

  public void setProjects(List<String> projects) { this.projects = projects; }

  /**
   * Independent of projects even though its field is described as an alias: setDatasets never
   * updates projects, and toString prints each one separately.
   */
  public List<String> getDatasets() { return datasets; }

  public void setDatasets(List<String> datasets) { this.datasets = datasets; }

  /**
   * Reads the primitive flag through the get-plus-field-name pattern that the other three
   * primitive flags also use, and returns false when the flag was never assigned.
   */
  public boolean getIsDeleted() { return isDeleted; }

  /**
   * Changes only the flag; deletedAt keeps whatever value it had, so a caller recording a deletion
   * must set both separately.
   */
  public void setIsDeleted(boolean isDeleted) { this.isDeleted = isDeleted; }

  public String getDeletedAt() { return deletedAt; }

  public void setDeletedAt(String deletedAt) { this.deletedAt = deletedAt; }

  public String getDescription() { return description; }

  public void setDescription(String description) { this.description = description; }

  public String getNotes() { return notes; }

  public void setNotes(String notes) { this.notes = notes; }

  public List<MonitorLabelObject> getLabels() { return labels; }

  public void setLabels(List<MonitorLabelObject> labels) { this.labels = labels; }

  public List<MonitorLabelObject> getFailureAudiences() { return failureAudiences; }

  public void setFailureAudiences(List<MonitorLabelObject> failureAudiences) { this.failureAudiences = failureAudiences; }

  public boolean getIsTemplateManaged() { return isTemplateManaged; }

  public void setIsTemplateManaged(boolean isTemplateManaged) { this.isTemplateManaged = isTemplateManaged; }

  public String getNamespace() { return namespace; }

  public void setNamespace(String namespace) { this.namespace = namespace; }

  public String getSeverity() { return severity; }

  public void setSeverity(String severity) { this.severity = severity; }

  public MetricMonitoringModelPriority getPriority() { return priority; }

  public void setPriority(MetricMonitoringModelPriority priority) { this.priority = priority; }

  public List<CustomRuleComparison> getComparisons() { return comparisons; }

  public void setComparisons(List<CustomRuleComparison> comparisons) { this.comparisons = comparisons; }

  /**
   * Returns false, never null, for an instance whose flag was never assigned.
   */
  public boolean getIsPaused() { return isPaused; }

  public void setIsPaused(boolean isPaused) { this.isPaused = isPaused; }

  public MetricMonitoringModelType getType() { return type; }

  public void setType(MetricMonitoringModelType type) { this.type = type; }

  public String getWarehouseUuid() { return warehouseUuid; }

  public void setWarehouseUuid(String warehouseUuid) { this.warehouseUuid = warehouseUuid; }

  public MonitorDataSource getDataSource() { return dataSource; }

  public void setDataSource(MonitorDataSource dataSource) { this.dataSource = dataSource; }

  public MonitorDataSource getSourceDataSource() { return sourceDataSource; }

  public void setSourceDataSource(MonitorDataSource sourceDataSource) { this.sourceDataSource = sourceDataSource; }

  public List<String> getFields() { return fields; }

  public void setFields(List<String> fields) { this.fields = fields; }

  /**
   * Separate from the string entities field; setting either one leaves the other unchanged.
   */
  public List<String> getEntitiesArr() { return entitiesArr; }

  public void setEntitiesArr(List<String> entitiesArr) { this.entitiesArr = entitiesArr; }

  public String getCreatedTime() { return createdTime; }

  public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }

  public User getCreatedBy() { return createdBy; }

  public void setCreatedBy(User createdBy) { this.createdBy = createdBy; }

  public String getTimeAxisFieldName() { return timeAxisFieldName; }

  public void setTimeAxisFieldName(String timeAxisFieldName) { this.timeAxisFieldName = timeAxisFieldName; }

  public String getTimeAxisFieldType() { return timeAxisFieldType; }

  public void setTimeAxisFieldType(String timeAxisFieldType) { this.timeAxisFieldType = timeAxisFieldType; }

  public List<String> getUnnestFields() { return unnestFields; }

  public void setUnnestFields(List<String> unnestFields) { this.unnestFields = unnestFields; }

  public String getAggTimeInterval() { return aggTimeInterval; }

  public void setAggTimeInterval(String aggTimeInterval) { this.aggTimeInterval = aggTimeInterval; }

  public String getWhereCondition() { return whereCondition; }

  public void setWhereCondition(String whereCondition) { this.whereCondition = whereCondition; }

  public boolean getUsePartitionClause() { return usePartitionClause; }

  public void setUsePartitionClause(boolean usePartitionClause) { this.usePartitionClause = usePartitionClause; }

  /**
   * May return null on an instance created without a schedule, because neither constructor nor the
   * Builder requires one.
   */
  public DataCollectorSchedule getSchedule() { return schedule; }

  public void setSchedule(DataCollectorSchedule schedule) { this.schedule = schedule; }

  public String getMonitorName() { return monitorName; }

  public void setMonitorName(String monitorName) { this.monitorName = monitorName; }

  public Boolean getDisableLookBackBootstrap() { return disableLookBackBootstrap; }

  public void setDisableLookBackBootstrap(Boolean disableLookBackBootstrap) { this.disableLookBackBootstrap = disableLookBackBootstrap; }

  public Boolean getHighSegmentCount() { return highSegmentCount; }

  public void setHighSegmentCount(Boolean highSegmentCount) { this.highSegmentCount = highSegmentCount; }

  public Integer getSegmentCountHint() { return segmentCountHint; }

  public void setSegmentCountHint(Integer segmentCountHint) { this.segmentCountHint = segmentCountHint; }

  public List<String> getSegmentedExpressions() { return segmentedExpressions; }

  public void setSegmentedExpressions(List<String> segmentedExpressions) { this.segmentedExpressions = segmentedExpressions; }

  public String getSegmentationType() { return segmentationType; }

  public void setSegmentationType(String segmentationType) { this.segmentationType = segmentationType; }

  public Integer getMinSegmentSize() { return minSegmentSize; }

  public void setMinSegmentSize(Integer minSegmentSize) { this.minSegmentSize = minSegmentSize; }

  public User getLastUpdateUser() { return lastUpdateUser; }

  public void setLastUpdateUser(User lastUpdateUser) { this.lastUpdateUser = lastUpdateUser; }

  public String getLastUpdateTime() { return lastUpdateTime; }

  public void setLastUpdateTime(String lastUpdateTime) { this.lastUpdateTime = lastUpdateTime; }

  public Integer getCollectionLagHours() { return collectionLagHours; }

  public void setCollectionLagHours(Integer collectionLagHours) { this.collectionLagHours = collectionLagHours; }

  public Integer getVersion() { return version; }

  public void setVersion(Integer version) { this.version = version; }

  public MonitorSqlBlocks getSqlBlocks() { return sqlBlocks; }

  public void setSqlBlocks(MonitorSqlBlocks sqlBlocks) { this.sqlBlocks = sqlBlocks; }

  public MonitorSamplingConfig getSamplingConfig() { return samplingConfig; }

  public void setSamplingConfig(MonitorSamplingConfig samplingConfig) { this.samplingConfig = samplingConfig; }

  public WarehouseTable getTable() { return table; }

  public void setTable(WarehouseTable table) { this.table = table; }

  /**
   * Returns the single-string form; the list form lives in entitiesArr and is not kept in step
   * with it.
   */
  public String getEntities() { return entities; }

  public void setEntities(String entities) { this.entities = entities; }

  public List<FieldHealthMetrics> getSelectedMetrics() { return selectedMetrics; }

  public void setSelectedMetrics(List<FieldHealthMetrics> selectedMetrics) { this.selectedMetrics = selectedMetrics; }

  public Integer getHistoryDays() { return historyDays; }

  public void setHistoryDays(Integer historyDays) { this.historyDays = historyDays; }

  public String getTrainingConfig() { return trainingConfig; }

  public void setTrainingConfig(String trainingConfig) { this.trainingConfig = trainingConfig; }

  public SensitivityLevels getSensitivity() { return sensitivity; }

  public void setSensitivity(SensitivityLevels sensitivity) { this.sensitivity = sensitivity; }

  /**
   * Returns the live list, which may be null on an instance built without select expressions.
   */
  public List<MetricMonitorSelectExpression> getSelectExpressions() { return selectExpressions; }

  public void setSelectExpressions(List<MetricMonitorSelectExpression> selectExpressions) { this.selectExpressions = selectExpressions; }

  public String getMcon() { return mcon; }

  public void setMcon(String mcon) { this.mcon = mcon; }

  public String getFullTableId() { return fullTableId; }

  public void setFullTableId(String fullTableId) { this.fullTableId = fullTableId; }

  public String getMonitorType() { return monitorType; }

  public void setMonitorType(String monitorType) { this.monitorType = monitorType; }

  public ScheduleConfigOutput getScheduleConfig() { return scheduleConfig; }

  public void setScheduleConfig(ScheduleConfigOutput scheduleConfig) { this.scheduleConfig = scheduleConfig; }

  public List<AccountNotificationSetting> getNotificationSettings() { return notificationSettings; }

  public void setNotificationSettings(List<AccountNotificationSetting> notificationSettings) { this.notificationSettings = notificationSettings; }

  /**
   * Only returns what was stored; although the field is described as calculated, nothing in this
   * class builds it from aggTimeInterval or selectExpressions.
   */
  public String getAggSelectExpression() { return aggSelectExpression; }

  public void setAggSelectExpression(String aggSelectExpression) { this.aggSelectExpression = aggSelectExpression; }

  public MonitorBootstrap getBootstrap() { return bootstrap; }

  public void setBootstrap(MonitorBootstrap bootstrap) { this.bootstrap = bootstrap; }

  /**
   * Still wired through the constructor, the Builder and toString, so a non-null value is carried
   * and printed like any other field.
   */
  @Deprecated
  public Boolean getNotifyRuleRunFailure() { return notifyRuleRunFailure; }

  @Deprecated
  public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) { this.notifyRuleRunFailure = notifyRuleRunFailure; }

  public List<AgentSpanFilter> getAgentSpanFilters() { return agentSpanFilters; }

  public void setAgentSpanFilters(List<AgentSpanFilter> agentSpanFilters) { this.agentSpanFilters = agentSpanFilters; }

  public FilterGroup getFilters() { return filters; }

  public void setFilters(FilterGroup filters) { this.filters = filters; }

  public String getConnectionId() { return connectionId; }

  public void setConnectionId(String connectionId) { this.connectionId = connectionId; }

  public Integer getTimeout() { return timeout; }

  public void setTimeout(Integer timeout) { this.timeout = timeout; }

  /**
   * Builds a single-line, brace-wrapped list of name and value pairs in field declaration order,
   * passing each value through GraphQLRequestSerializer.getEntry. Reference fields appear only
   * when non-null, while the four primitive booleans always appear. A freshly constructed instance
   * therefore yields exactly four entries, isDeleted, isTemplateManaged, isPaused and
   * usePartitionClause, and never an empty pair of braces.
   */
  @Override
  public String toString() {
    // The ", " separator goes between entries and the "{ " and " }" pieces wrap the whole, so two
    // entries a and b give "{ a, b }" with a space inside each brace.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    // Null fields are skipped rather than printed, so the output cannot tell a field that was
    // never set from one set to null; an empty list is not null and still yields an entry.
    if (id != null) {
      joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
    }
    if (uuid != null) {
      joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
    }
    if (accountUuid != null) {
      joiner.add("accountUuid: " + GraphQLRequestSerializer.getEntry(accountUuid));
    }
    if (projects != null) {
      joiner.add("projects: " + GraphQLRequestSerializer.getEntry(projects));
    }
    if (datasets != null) {
      joiner.add("datasets: " + GraphQLRequestSerializer.getEntry(datasets));
    }
    // No null test here because a primitive boolean always has a value; the same holds for
    // isTemplateManaged, isPaused and usePartitionClause.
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
    if (labels != null) {
      joiner.add("labels: " + GraphQLRequestSerializer.getEntry(labels));
    }
    if (failureAudiences != null) {
      joiner.add("failureAudiences: " + GraphQLRequestSerializer.getEntry(failureAudiences));
    }
    joiner.add("isTemplateManaged: " + GraphQLRequestSerializer.getEntry(isTemplateManaged));
    if (namespace != null) {
      joiner.add("namespace: " + GraphQLRequestSerializer.getEntry(namespace));
    }
    if (severity != null) {
      joiner.add("severity: " + GraphQLRequestSerializer.getEntry(severity));
    }
    if (priority != null) {
      joiner.add("priority: " + GraphQLRequestSerializer.getEntry(priority));
    }
    if (comparisons != null) {
      joiner.add("comparisons: " + GraphQLRequestSerializer.getEntry(comparisons));
    }
    joiner.add("isPaused: " + GraphQLRequestSerializer.getEntry(isPaused));
    if (type != null) {
      joiner.add("type: " + GraphQLRequestSerializer.getEntry(type));
    }
    if (warehouseUuid != null) {
      joiner.add("warehouseUuid: " + GraphQLRequestSerializer.getEntry(warehouseUuid));
    }
    if (dataSource != null) {
      joiner.add("dataSource: " + GraphQLRequestSerializer.getEntry(dataSource));
    }
    if (sourceDataSource != null) {
      joiner.add("sourceDataSource: " + GraphQLRequestSerializer.getEntry(sourceDataSource));
    }
    if (fields != null) {
      joiner.add("fields: " + GraphQLRequestSerializer.getEntry(fields));
    }
    if (entitiesArr != null) {
      joiner.add("entitiesArr: " + GraphQLRequestSerializer.getEntry(entitiesArr));
    }
    if (createdTime != null) {
      joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
    }
    if (createdBy != null) {
      joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(createdBy));
    }
    if (timeAxisFieldName != null) {
      joiner.add("timeAxisFieldName: " + GraphQLRequestSerializer.getEntry(timeAxisFieldName));
    }
    if (timeAxisFieldType != null) {
      joiner.add("timeAxisFieldType: " + GraphQLRequestSerializer.getEntry(timeAxisFieldType));
    }
    if (unnestFields != null) {
      joiner.add("unnestFields: " + GraphQLRequestSerializer.getEntry(unnestFields));
    }
    if (aggTimeInterval != null) {
      joiner.add("aggTimeInterval: " + GraphQLRequestSerializer.getEntry(aggTimeInterval));
    }
    if (whereCondition != null) {
      joiner.add("whereCondition: " + GraphQLRequestSerializer.getEntry(whereCondition));
    }
    joiner.add("usePartitionClause: " + GraphQLRequestSerializer.getEntry(usePartitionClause));
    if (schedule != null) {
      // Although schedule is @NonNull, it is still null-guarded here, so an instance without a
      // schedule prints with no schedule entry instead of failing.
      joiner.add("schedule: " + GraphQLRequestSerializer.getEntry(schedule));
    }
    if (monitorName != null) {
      joiner.add("monitorName: " + GraphQLRequestSerializer.getEntry(monitorName));
    }
    if (disableLookBackBootstrap != null) {
      joiner.add("disableLookBackBootstrap: " + GraphQLRequestSerializer.getEntry(disableLookBackBootstrap));
    }
    if (highSegmentCount != null) {
      joiner.add("highSegmentCount: " + GraphQLRequestSerializer.getEntry(highSegmentCount));
    }
    if (segmentCountHint != null) {
      joiner.add("segmentCountHint: " + GraphQLRequestSerializer.getEntry(segmentCountHint));
    }
    if (segmentedExpressions != null) {
      joiner.add("segmentedExpressions: " + GraphQLRequestSerializer.getEntry(segmentedExpressions));
    }
    if (segmentationType != null) {
      joiner.add("segmentationType: " + GraphQLRequestSerializer.getEntry(segmentationType));
    }
    if (minSegmentSize != null) {
      joiner.add("minSegmentSize: " + GraphQLRequestSerializer.getEntry(minSegmentSize));
    }
    if (lastUpdateUser != null) {
      joiner.add("lastUpdateUser: " + GraphQLRequestSerializer.getEntry(lastUpdateUser));
    }
    if (lastUpdateTime != null) {
      joiner.add("lastUpdateTime: " + GraphQLRequestSerializer.getEntry(lastUpdateTime));
    }
    if (collectionLagHours != null) {
      joiner.add("collectionLagHours: " + GraphQLRequestSerializer.getEntry(collectionLagHours));
    }
    if (version != null) {
      joiner.add("version: " + GraphQLRequestSerializer.getEntry(version));
    }
    if (sqlBlocks != null) {
      joiner.add("sqlBlocks: " + GraphQLRequestSerializer.getEntry(sqlBlocks));
    }
    if (samplingConfig != null) {
      joiner.add("samplingConfig: " + GraphQLRequestSerializer.getEntry(samplingConfig));
    }
    if (table != null) {
      joiner.add("table: " + GraphQLRequestSerializer.getEntry(table));
    }
    if (entities != null) {
      // entities and entitiesArr each get their own entry, so an instance with both set prints
      // both.
      joiner.add("entities: " + GraphQLRequestSerializer.getEntry(entities));
    }
    if (selectedMetrics != null) {
      joiner.add("selectedMetrics: " + GraphQLRequestSerializer.getEntry(selectedMetrics));
    }
    if (historyDays != null) {
      joiner.add("historyDays: " + GraphQLRequestSerializer.getEntry(historyDays));
    }
    if (trainingConfig != null) {
      joiner.add("trainingConfig: " + GraphQLRequestSerializer.getEntry(trainingConfig));
    }
    if (sensitivity != null) {
      joiner.add("sensitivity: " + GraphQLRequestSerializer.getEntry(sensitivity));
    }
    if (selectExpressions != null) {
      joiner.add("selectExpressions: " + GraphQLRequestSerializer.getEntry(selectExpressions));
    }
    if (mcon != null) {
      joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
    }
    if (fullTableId != null) {
      joiner.add("fullTableId: " + GraphQLRequestSerializer.getEntry(fullTableId));
    }
    if (monitorType != null) {
      joiner.add("monitorType: " + GraphQLRequestSerializer.getEntry(monitorType));
    }
    if (scheduleConfig != null) {
      joiner.add("scheduleConfig: " + GraphQLRequestSerializer.getEntry(scheduleConfig));
    }
    if (notificationSettings != null) {
      joiner.add("notificationSettings: " + GraphQLRequestSerializer.getEntry(notificationSettings));
    }
    if (aggSelectExpression != null) {
      joiner.add("aggSelectExpression: " + GraphQLRequestSerializer.getEntry(aggSelectExpression));
    }
    if (bootstrap != null) {
      joiner.add("bootstrap: " + GraphQLRequestSerializer.getEntry(bootstrap));
    }
    if (notifyRuleRunFailure != null) {
      // The deprecated flag is still printed whenever it is non-null.
      joiner.add("notifyRuleRunFailure: " + GraphQLRequestSerializer.getEntry(notifyRuleRunFailure));
    }
    if (agentSpanFilters != null) {
      joiner.add("agentSpanFilters: " + GraphQLRequestSerializer.getEntry(agentSpanFilters));
    }
    if (filters != null) {
      joiner.add("filters: " + GraphQLRequestSerializer.getEntry(filters));
    }
    if (connectionId != null) {
      joiner.add("connectionId: " + GraphQLRequestSerializer.getEntry(connectionId));
    }
    if (timeout != null) {
      joiner.add("timeout: " + GraphQLRequestSerializer.getEntry(timeout));
    }
    // Returns the joined text; nothing is cached, so each call reflects the current field values.
    return joiner.toString();
  }

  /**
   * Each call returns a new, empty Builder, so separate builders never share staged values.
   */
  public static MetricMonitoring.Builder builder() { return new MetricMonitoring.Builder(); }
  /**
   * A mutable staging object that mirrors every field of the outer class with the same defaults;
   * no setter validates anything, and neither does build. A Builder can be reused: each build call
   * creates a new instance, but the lists and nested objects passed in are shared by every
   * instance built from it.
   */
  public static class Builder { 
    private String id;
    private String uuid;
    private String accountUuid;
    private List<String> projects;
    private List<String> datasets;
    /**
     * Primitive like the outer field, so a build without setIsDeleted yields false; the other
     * three boolean flags behave the same way.
     */
    private boolean isDeleted;
    private String deletedAt;
    private String description;
    private String notes;
    private List<MonitorLabelObject> labels;
    private List<MonitorLabelObject> failureAudiences;
    private boolean isTemplateManaged;
    private String namespace;
    private String severity;
    private MetricMonitoringModelPriority priority;
    private List<CustomRuleComparison> comparisons;
    private boolean isPaused;
    private MetricMonitoringModelType type;
    private String warehouseUuid;
    private MonitorDataSource dataSource;
    private MonitorDataSource sourceDataSource;
    private List<String> fields;
    private List<String> entitiesArr;
    private String createdTime;
    private User createdBy;
    private String timeAxisFieldName;
    private String timeAxisFieldType;
    private List<String> unnestFields;
    private String aggTimeInterval;
    private String whereCondition;
    private boolean usePartitionClause;
    private DataCollectorSchedule schedule;
    private String monitorName;
    private Boolean disableLookBackBootstrap;
    private Boolean highSegmentCount;
    private Integer segmentCountHint;
    private List<String> segmentedExpressions;
    private String segmentationType;
    private Integer minSegmentSize;
    private User lastUpdateUser;
    private String lastUpdateTime;
    private Integer collectionLagHours;
    private Integer version;
    private MonitorSqlBlocks sqlBlocks;
    private MonitorSamplingConfig samplingConfig;
    private WarehouseTable table;
    private String entities;
    private List<FieldHealthMetrics> selectedMetrics;
    private Integer historyDays;
    private String trainingConfig;
    private SensitivityLevels sensitivity;
    private List<MetricMonitorSelectExpression> selectExpressions;
    private String mcon;
    private String fullTableId;
    private String monitorType;
    private ScheduleConfigOutput scheduleConfig;
    private List<AccountNotificationSetting> notificationSettings;
    private String aggSelectExpression;
    private MonitorBootstrap bootstrap;
    private Boolean notifyRuleRunFailure;
    private List<AgentSpanFilter> agentSpanFilters;
    private FilterGroup filters;
    private String connectionId;
    private Integer timeout;

    /**
     * Each setter stores its value and returns this builder for chaining; calling the same setter
     * twice keeps only the last value, and null is accepted.
     */
    public Builder setId(String id)  { this.id = id; return this; }
    public Builder setUuid(String uuid)  { this.uuid = uuid; return this; }
    public Builder setAccountUuid(String accountUuid)  { this.accountUuid = accountUuid; return this; }
    public Builder setProjects(List<String> projects)  { this.projects = projects; return this; }
    public Builder setDatasets(List<String> datasets)  { this.datasets = datasets; return this; }
    public Builder setIsDeleted(boolean isDeleted)  { this.isDeleted = isDeleted; return this; }
    public Builder setDeletedAt(String deletedAt)  { this.deletedAt = deletedAt; return this; }
    public Builder setDescription(String description)  { this.description = description; return this; }
    public Builder setNotes(String notes)  { this.notes = notes; return this; }
    public Builder setLabels(List<MonitorLabelObject> labels)  { this.labels = labels; return this; }
    public Builder setFailureAudiences(List<MonitorLabelObject> failureAudiences)  { this.failureAudiences = failureAudiences; return this; }
    public Builder setIsTemplateManaged(boolean isTemplateManaged)  { this.isTemplateManaged = isTemplateManaged; return this; }
    public Builder setNamespace(String namespace)  { this.namespace = namespace; return this; }
    public Builder setSeverity(String severity)  { this.severity = severity; return this; }
    public Builder setPriority(MetricMonitoringModelPriority priority)  { this.priority = priority; return this; }
    public Builder setComparisons(List<CustomRuleComparison> comparisons)  { this.comparisons = comparisons; return this; }
    public Builder setIsPaused(boolean isPaused)  { this.isPaused = isPaused; return this; }
    /**
     * Nothing forces this call before build, and skipping it leaves type null on the result.
     */
    public Builder setType(MetricMonitoringModelType type)  { this.type = type; return this; }
    public Builder setWarehouseUuid(String warehouseUuid)  { this.warehouseUuid = warehouseUuid; return this; }
    public Builder setDataSource(MonitorDataSource dataSource)  { this.dataSource = dataSource; return this; }
    public Builder setSourceDataSource(MonitorDataSource sourceDataSource)  { this.sourceDataSource = sourceDataSource; return this; }
    public Builder setFields(List<String> fields)  { this.fields = fields; return this; }
    public Builder setEntitiesArr(List<String> entitiesArr)  { this.entitiesArr = entitiesArr; return this; }
    public Builder setCreatedTime(String createdTime)  { this.createdTime = createdTime; return this; }
    public Builder setCreatedBy(User createdBy)  { this.createdBy = createdBy; return this; }
    public Builder setTimeAxisFieldName(String timeAxisFieldName)  { this.timeAxisFieldName = timeAxisFieldName; return this; }
    public Builder setTimeAxisFieldType(String timeAxisFieldType)  { this.timeAxisFieldType = timeAxisFieldType; return this; }
    public Builder setUnnestFields(List<String> unnestFields)  { this.unnestFields = unnestFields; return this; }
    public Builder setAggTimeInterval(String aggTimeInterval)  { this.aggTimeInterval = aggTimeInterval; return this; }
    public Builder setWhereCondition(String whereCondition)  { this.whereCondition = whereCondition; return this; }
    public Builder setUsePartitionClause(boolean usePartitionClause)  { this.usePartitionClause = usePartitionClause; return this; }
    public Builder setSchedule(DataCollectorSchedule schedule)  { this.schedule = schedule; return this; }
    public Builder setMonitorName(String monitorName)  { this.monitorName = monitorName; return this; }
    public Builder setDisableLookBackBootstrap(Boolean disableLookBackBootstrap)  { this.disableLookBackBootstrap = disableLookBackBootstrap; return this; }
    public Builder setHighSegmentCount(Boolean highSegmentCount)  { this.highSegmentCount = highSegmentCount; return this; }
    public Builder setSegmentCountHint(Integer segmentCountHint)  { this.segmentCountHint = segmentCountHint; return this; }
    public Builder setSegmentedExpressions(List<String> segmentedExpressions)  { this.segmentedExpressions = segmentedExpressions; return this; }
    public Builder setSegmentationType(String segmentationType)  { this.segmentationType = segmentationType; return this; }
    public Builder setMinSegmentSize(Integer minSegmentSize)  { this.minSegmentSize = minSegmentSize; return this; }
    public Builder setLastUpdateUser(User lastUpdateUser)  { this.lastUpdateUser = lastUpdateUser; return this; }
    public Builder setLastUpdateTime(String lastUpdateTime)  { this.lastUpdateTime = lastUpdateTime; return this; }
    public Builder setCollectionLagHours(Integer collectionLagHours)  { this.collectionLagHours = collectionLagHours; return this; }
    public Builder setVersion(Integer version)  { this.version = version; return this; }
    public Builder setSqlBlocks(MonitorSqlBlocks sqlBlocks)  { this.sqlBlocks = sqlBlocks; return this; }
    public Builder setSamplingConfig(MonitorSamplingConfig samplingConfig)  { this.samplingConfig = samplingConfig; return this; }
    public Builder setTable(WarehouseTable table)  { this.table = table; return this; }
    /**
     * setEntities and setEntitiesArr fill separate fields; calling one does not populate the
     * other.
     */
    public Builder setEntities(String entities)  { this.entities = entities; return this; }
    public Builder setSelectedMetrics(List<FieldHealthMetrics> selectedMetrics)  { this.selectedMetrics = selectedMetrics; return this; }
    public Builder setHistoryDays(Integer historyDays)  { this.historyDays = historyDays; return this; }
    public Builder setTrainingConfig(String trainingConfig)  { this.trainingConfig = trainingConfig; return this; }
    public Builder setSensitivity(SensitivityLevels sensitivity)  { this.sensitivity = sensitivity; return this; }
    public Builder setSelectExpressions(List<MetricMonitorSelectExpression> selectExpressions)  { this.selectExpressions = selectExpressions; return this; }
    public Builder setMcon(String mcon)  { this.mcon = mcon; return this; }
    public Builder setFullTableId(String fullTableId)  { this.fullTableId = fullTableId; return this; }
    public Builder setMonitorType(String monitorType)  { this.monitorType = monitorType; return this; }
    public Builder setScheduleConfig(ScheduleConfigOutput scheduleConfig)  { this.scheduleConfig = scheduleConfig; return this; }
    public Builder setNotificationSettings(List<AccountNotificationSetting> notificationSettings)  { this.notificationSettings = notificationSettings; return this; }
    public Builder setAggSelectExpression(String aggSelectExpression)  { this.aggSelectExpression = aggSelectExpression; return this; }
    public Builder setBootstrap(MonitorBootstrap bootstrap)  { this.bootstrap = bootstrap; return this; }
    /**
     * The deprecated setter still feeds its value through build into the new instance.
     */
    @Deprecated
    public Builder setNotifyRuleRunFailure(Boolean notifyRuleRunFailure)  { this.notifyRuleRunFailure = notifyRuleRunFailure; return this; }
    public Builder setAgentSpanFilters(List<AgentSpanFilter> agentSpanFilters)  { this.agentSpanFilters = agentSpanFilters; return this; }
    public Builder setFilters(FilterGroup filters)  { this.filters = filters; return this; }
    public Builder setConnectionId(String connectionId)  { this.connectionId = connectionId; return this; }
    public Builder setTimeout(Integer timeout)  { this.timeout = timeout; return this; }
    /**
     * Forwards every staged value positionally to the all-argument constructor, so this argument
     * list must stay in exactly the constructor's parameter order; swapping two same-typed
     * neighbours compiles but misplaces data. The builder stays usable after build, and later
     * setter calls leave instances already built unchanged, except through list or object
     * references they share.
     */
    public MetricMonitoring build() { return new MetricMonitoring (
    id, uuid, accountUuid, projects, datasets, isDeleted, deletedAt, description, notes, labels, failureAudiences, isTemplateManaged, namespace, severity, priority, comparisons, isPaused, type, warehouseUuid, dataSource, sourceDataSource, fields, entitiesArr, createdTime, createdBy, timeAxisFieldName, timeAxisFieldType, unnestFields, aggTimeInterval, whereCondition, usePartitionClause, schedule, monitorName, disableLookBackBootstrap, highSegmentCount, segmentCountHint, segmentedExpressions, segmentationType, minSegmentSize, lastUpdateUser, lastUpdateTime, collectionLagHours, version, sqlBlocks, samplingConfig, table, entities, selectedMetrics, historyDays, trainingConfig, sensitivity, selectExpressions, mcon, fullTableId, monitorType, scheduleConfig, notificationSettings, aggSelectExpression, bootstrap, notifyRuleRunFailure, agentSpanFilters, filters, connectionId, timeout
    );} 
  }
}
