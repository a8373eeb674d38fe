/*
 * Holds one custom SQL rule as a plain mutable object in which every value is a private field with
 * its own getter and setter. An instance can be filled in three ways: the no-argument constructor
 * followed by setters, the all-argument constructor, or the nested Builder, whose build() passes
 * its own copy of each field to that constructor in declaration order. toString turns the object
 * into a GraphQL input-object literal. Each reference field is added only when non-null, the five
 * primitive fields are always added, and every value is formatted by
 * GraphQLRequestSerializer.getEntry. No method validates or copies anything, so lists and nested
 * objects are shared by reference with whoever supplied them.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.List;
import java.util.StringJoiner;

/**
 * A Monte Carlo custom SQL rule
 */
public class CustomRule implements java.io.Serializable, UserDefinedMonitor, Node {
  /**
   * Fixed stream version for Java serialization. While it stays 1, the runtime does not reject an
   * older stream for its version alone, and reading a stream that lacks a field leaves that field
   * at its default of null, false or 0.
   */
  private static final long serialVersionUID = 1L;
  /**
* The system-wide ID of the resource, can be used to get this resource again
   */
  @lombok.NonNull
  private String id;
  /**
* Time of creation of the resource (mandatory field)
   */
  @lombok.NonNull
  private String createdTime;
  /**
* Time of last update of the resource (mandatory field)
   */
  @lombok.NonNull
  private String updatedTime;
  /**
* Unique resource identifier (mandatory field)
   */
  @lombok.NonNull
  private String uuid;
  /**
   * Reference fields like this one start as null, are never checked when assigned, and are left
   * out of toString while null.
   */
  private String accountUuid;
  /**
   * Lists are kept by reference wherever they are assigned, so a caller that later adds to the
   * list it passed in also changes this rule. toString skips a null list, but an empty list is
   * non-null and still produces an entry.
   */
  private List<String> projects;
  private List<String> datasets;
  /**
   * Primitive flag that defaults to false, so an unset value and an explicit false look the same.
   * toString emits it on every call, whereas the Boolean type of isPaused lets null mean unset.
   */
  private boolean isDeleted;
  private String deletedAt;
  private String description;
  private String notes;
  private List<String> labels;
  private List<String> failureAudiences;
  /**
   * Also primitive, so it is always part of the toString output and reads false when never set.
   */
  private boolean isTemplateManaged;
  private String namespace;
  /**
   * Deprecated members are still carried through every path. The all-argument constructor, the
   * Builder and toString each handle severity like any other field.
   */
  @Deprecated
  private String severity;
  private String priority;
  @lombok.NonNull
  private List<CustomRuleComparison> comparisons;
  /**
   * Boolean rather than boolean, giving three states: null (omitted from toString), TRUE and
   * FALSE. Unboxing a null value, as in if (rule.getIsPaused()), throws NullPointerException.
   */
  private Boolean isPaused;
  private CustomRuleModelRuleType ruleType;
  /**
* Warehouse for the rule to run queries against (mandatory field)
   */
  @lombok.NonNull
  private String warehouseUuid;
  /**
   * intervalMinutes and intervalCrontab are stored independently. Nothing here requires exactly
   * one of them to be set, and when both are non-null toString emits both.
   */
  private Integer intervalMinutes;
  /**
   * A list of strings stored as given; this class does not parse the entries or check how many
   * there are.
   */
  private List<String> intervalCrontab;
  /**
* Time to start the scheduling (mandatory field)
   */
  @lombok.NonNull
  private String startTime;
  /**
* Timezone to use for the schedule (mandatory field)
   */
  @lombok.NonNull
  private String timezone;
  @lombok.NonNull
  private String creatorId;
  private String updaterId;
  /**
   * The execution, check and snooze times are plain strings. This class does no parsing and no
   * ordering between them, so their format is whatever the caller supplies.
   */
  private String prevExecutionTime;
  private String nextExecutionTime;
  private String lastCheckTimestamp;
  private String snoozeUntilTime;
  private String slackSnoozeUser;
  /**
* Indicates whether or not the resource is muted conditionally
   */
  private boolean conditionalSnooze;
  /**
   * Boxed, so null is a distinct state that toString leaves out. The primitive conditionalSnooze
   * declared just above is emitted every time.
   */
  private Boolean eventRollupUntilChanged;
  private Integer eventRollupCount;
  /**
   * Nested object stored by reference; toString hands it whole to getEntry, so how it renders
   * depends on that type.
   */
  private DataCollectorSchedule schedule;
  /**
* The system-wide ID of the DcSchedule associated with this monitor
   */
  private String dcScheduleUuid;
  private String dataCollectionDcScheduleUuid;
  /**
   * customSql, customSamplingSql, suggestedCustomSamplingSql, mcSql and the deprecated
   * renderedCustomSql are separate fields. This class never derives one from another, so setting
   * one leaves the others unchanged.
   */
  private String customSql;
  /**
* Indicates whether this rule has an user-defined override rule that replaced it.
   */
  private boolean override;
  private List<String> fields;
  /**
   * Refers to another CustomRule, so rules can form a chain. toString passes the referenced rule
   * to getEntry, which means the output for one rule can carry the entry for another.
   */
  private CustomRule generatedBy;
  private List<String> entities;
  private MonitorDataSource dataSource;
  private String ruleName;
  /**
   * Primitive int defaulting to 0, which toString always emits. A rule whose number was never set
   * therefore renders sequenceNumber with the same entry as one explicitly set to 0.
   */
  private int sequenceNumber;
  private String systemSnoozeUntilTime;
  private CustomRuleModelQueryResultType queryResultType;
  private String customSamplingSql;
  /**
   * Nested value held by reference; changes made to the object after assignment show up in this
   * rule.
   */
  private CustomRuleSqlBlocks sqlBlocks;
  private List<String> entityMcons;
  @Deprecated
  private String renderedCustomSql;
  /**
   * scheduleConfig and dataCollectionScheduleConfig share the type ScheduleConfigOutput but are
   * distinct fields with their own accessors and toString entries. Assigning one object to both
   * makes the two fields share it.
   */
  private ScheduleConfigOutput scheduleConfig;
  private ScheduleConfigOutput dataCollectionScheduleConfig;
  @lombok.NonNull
  private List<AccountNotificationSetting> notificationSettings;
  /**
* Indicates whether or not the resource is muted completely
   */
  private Boolean isSnoozed;
  private String migratedToUuid;
  private FieldMetricOutput fieldMetric;
  /**
   * Deprecated, as are queryTemplateId, queryTemplateVariableValues and notifyRuleRunFailure
   * below. Each is still stored, copied by the Builder and emitted by toString when non-null.
   */
  @Deprecated
  private FieldQueryParametersOutput fieldQueryParameters;
  /**
* Resource ID for associated query template
   */
  @Deprecated
  private String queryTemplateId;
  /**
* Values of custom query template variables, if rule is based on custom query template
   */
  @Deprecated
  private List<QueryTemplateVariableValueOutput> queryTemplateVariableValues;
  private String suggestedCustomSamplingSql;
  private QuerySelection selection;
  private Boolean isOotbReplacement;
  private Boolean isMigratedFromFieldQuality;
  /**
* The system-wide ID of the connection target.
   */
  private String connectionId;
  /**
   * Integer, so null means unset and is omitted. No unit or range is enforced here, and zero or
   * negative values are stored as given.
   */
  private Integer timeout;
  private String mcSql;
  /**
   * List of nested tag objects, kept by reference like the other lists.
   */
  private List<TagKeyValuePairOutput> tags;
  private String dataQualityDimension;
  /**
* Whether or not to notify users and issue alerts when the rule fails to run
   */
  @Deprecated
  private Boolean notifyRuleRunFailure;
  /**
   * variables is a single String while variableDefinitions is a list. They are set, stored and
   * emitted independently, and nothing here checks one against the other.
   */
  private String variables;
  private List<VariableDefinition> variableDefinitions;

  /**
   * Leaves every reference field null, the four boolean fields false and sequenceNumber 0. Calling
   * toString right away yields only the five primitive entries, as in { isDeleted: …,
   * isTemplateManaged: …, conditionalSnooze: …, override: …, sequenceNumber: … }, with each value
   * formatted by getEntry.
   */
  public CustomRule() {
  }

  /**
   * Positional all-argument constructor whose parameters follow the field declaration order. Many
   * neighbouring parameters share the type String or List<String>, so swapping two arguments still
   * compiles and silently stores values in the wrong fields. Builder.build calls it with the
   * arguments in this same order.
   */
  public CustomRule(String id, String createdTime, String updatedTime, String uuid, String accountUuid,
      List<String> projects, List<String> datasets, boolean isDeleted, String deletedAt, String description,
      String notes, List<String> labels, List<String> failureAudiences, boolean isTemplateManaged,
      String namespace, String severity, String priority, List<CustomRuleComparison> comparisons,
      Boolean isPaused, CustomRuleModelRuleType ruleType, String warehouseUuid, Integer intervalMinutes,
      List<String> intervalCrontab, String startTime, String timezone, String creatorId, String updaterId,
      String prevExecutionTime, String nextExecutionTime, String lastCheckTimestamp, String snoozeUntilTime,
      String slackSnoozeUser, boolean conditionalSnooze, Boolean eventRollupUntilChanged,
      Integer eventRollupCount, DataCollectorSchedule schedule, String dcScheduleUuid,
      String dataCollectionDcScheduleUuid, String customSql, boolean override, List<String> fields,
      CustomRule generatedBy, List<String> entities, MonitorDataSource dataSource, String ruleName,
      int sequenceNumber, String systemSnoozeUntilTime, CustomRuleModelQueryResultType queryResultType,
      String customSamplingSql, CustomRuleSqlBlocks sqlBlocks, List<String> entityMcons, String renderedCustomSql,
      ScheduleConfigOutput scheduleConfig, ScheduleConfigOutput dataCollectionScheduleConfig,
      List<AccountNotificationSetting> notificationSettings, Boolean isSnoozed, String migratedToUuid,
      FieldMetricOutput fieldMetric, FieldQueryParametersOutput fieldQueryParameters, String queryTemplateId,
      List<QueryTemplateVariableValueOutput> queryTemplateVariableValues, String suggestedCustomSamplingSql,
      QuerySelection selection, Boolean isOotbReplacement, Boolean isMigratedFromFieldQuality,
      String connectionId, Integer timeout, String mcSql, List<TagKeyValuePairOutput> tags,
      String dataQualityDimension, Boolean notifyRuleRunFailure, String variables,
      List<VariableDefinition> variableDefinitions) {
    // Each parameter is assigned directly, with no copying and no null checks, so lists and nested
    // objects stay shared with the caller.
    this.id = id;
    this.createdTime = createdTime;
    this.updatedTime = updatedTime;
    this.uuid = uuid;
    this.accountUuid = accountUuid;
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
    this.ruleType = ruleType;
    this.warehouseUuid = warehouseUuid;
    this.intervalMinutes = intervalMinutes;
    this.intervalCrontab = intervalCrontab;
    this.startTime = startTime;
    this.timezone = timezone;
    this.creatorId = creatorId;
    this.updaterId = updaterId;
    this.prevExecutionTime = prevExecutionTime;
    this.nextExecutionTime = nextExecutionTime;
    this.lastCheckTimestamp = lastCheckTimestamp;
    this.snoozeUntilTime = snoozeUntilTime;
    this.slackSnoozeUser = slackSnoozeUser;
    this.conditionalSnooze = conditionalSnooze;
    this.eventRollupUntilChanged = eventRollupUntilChanged;
    this.eventRollupCount = eventRollupCount;
    this.schedule = schedule;
    this.dcScheduleUuid = dcScheduleUuid;
    this.dataCollectionDcScheduleUuid = dataCollectionDcScheduleUuid;
    this.customSql = customSql;
    this.override = override;
    this.fields = fields;
    this.generatedBy = generatedBy;
    this.entities = entities;
    this.dataSource = dataSource;
    this.ruleName = ruleName;
    this.sequenceNumber = sequenceNumber;
    this.systemSnoozeUntilTime = systemSnoozeUntilTime;
    this.queryResultType = queryResultType;
    this.customSamplingSql = customSamplingSql;
    this.sqlBlocks = sqlBlocks;
    this.entityMcons = entityMcons;
    this.renderedCustomSql = renderedCustomSql;
    this.scheduleConfig = scheduleConfig;
    this.dataCollectionScheduleConfig = dataCollectionScheduleConfig;
    this.notificationSettings = notificationSettings;
    this.isSnoozed = isSnoozed;
    this.migratedToUuid = migratedToUuid;
    this.fieldMetric = fieldMetric;
    this.fieldQueryParameters = fieldQueryParameters;
    this.queryTemplateId = queryTemplateId;
    this.queryTemplateVariableValues = queryTemplateVariableValues;
    this.suggestedCustomSamplingSql = suggestedCustomSamplingSql;
    this.selection = selection;
    this.isOotbReplacement = isOotbReplacement;
    this.isMigratedFromFieldQuality = isMigratedFromFieldQuality;
    this.connectionId = connectionId;
    this.timeout = timeout;
    this.mcSql = mcSql;
    this.tags = tags;
    this.dataQualityDimension = dataQualityDimension;
    this.notifyRuleRunFailure = notifyRuleRunFailure;
    this.variables = variables;
    this.variableDefinitions = variableDefinitions;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Setters assign without validation. setId(null) is accepted and simply drops id from the next
   * toString result.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Times come back exactly as stored strings, with no conversion and no time zone applied, even
   * though timezone is held in its own field.
   */
  public String getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  public String getUpdatedTime() {
    return updatedTime;
  }

  public void setUpdatedTime(String updatedTime) {
    this.updatedTime = updatedTime;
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
   * Returns the stored list itself, not a copy, so changes made through the returned list are
   * visible in this rule and in its toString output.
   */
  public List<String> getProjects() {
    return projects;
  }

  public void setProjects(List<String> projects) {
    this.projects = projects;
  }

  public List<String> getDatasets() {
    return datasets;
  }

  public void setDatasets(List<String> datasets) {
    this.datasets = datasets;
  }

  /**
   * Boolean getters use the get prefix plus the field name, so this is getIsDeleted rather than
   * isDeleted. The boxed fields use the same form, as in getIsPaused.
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

  public List<String> getLabels() {
    return labels;
  }

  public void setLabels(List<String> labels) {
    this.labels = labels;
  }

  public List<String> getFailureAudiences() {
    return failureAudiences;
  }

  public void setFailureAudiences(List<String> failureAudiences) {
    this.failureAudiences = failureAudiences;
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

  /**
   * Deprecated accessors still read and write the field normally. Only the annotation differs, so
   * callers get a compiler warning but the same behaviour.
   */
  @Deprecated
  public String getSeverity() {
    return severity;
  }

  @Deprecated
  public void setSeverity(String severity) {
    this.severity = severity;
  }

  public String getPriority() {
    return priority;
  }

  public void setPriority(String priority) {
    this.priority = priority;
  }

  /**
   * Can return null despite the annotation on the field, when no list was ever set.
   */
  public List<CustomRuleComparison> getComparisons() {
    return comparisons;
  }

  /**
   * Stores the given list reference. Passing null is accepted and removes the comparisons entry
   * from toString.
   */
  public void setComparisons(List<CustomRuleComparison> comparisons) {
    this.comparisons = comparisons;
  }

  /**
   * Returns the boxed value, which may be null. Callers that need a boolean must handle null
   * before unboxing.
   */
  public Boolean getIsPaused() {
    return isPaused;
  }

  public void setIsPaused(Boolean isPaused) {
    this.isPaused = isPaused;
  }

  public CustomRuleModelRuleType getRuleType() {
    return ruleType;
  }

  public void setRuleType(CustomRuleModelRuleType ruleType) {
    this.ruleType = ruleType;
  }

  public String getWarehouseUuid() {
    return warehouseUuid;
  }

  public void setWarehouseUuid(String warehouseUuid) {
    this.warehouseUuid = warehouseUuid;
  }

  /**
   * Can be null; unboxing it into an int without a check throws NullPointerException.
   */
  public Integer getIntervalMinutes() {
    return intervalMinutes;
  }

  public void setIntervalMinutes(Integer intervalMinutes) {
    this.intervalMinutes = intervalMinutes;
  }

  public List<String> getIntervalCrontab() {
    return intervalCrontab;
  }

  public void setIntervalCrontab(List<String> intervalCrontab) {
    this.intervalCrontab = intervalCrontab;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getTimezone() {
    return timezone;
  }

  /**
   * Stores the string without checking that it names a valid zone. startTime and the execution
   * times are not adjusted when it changes.
   */
  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public String getCreatorId() {
    return creatorId;
  }

  public void setCreatorId(String creatorId) {
    this.creatorId = creatorId;
  }

  public String getUpdaterId() {
    return updaterId;
  }

  public void setUpdaterId(String updaterId) {
    this.updaterId = updaterId;
  }

  public String getPrevExecutionTime() {
    return prevExecutionTime;
  }

  public void setPrevExecutionTime(String prevExecutionTime) {
    this.prevExecutionTime = prevExecutionTime;
  }

  public String getNextExecutionTime() {
    return nextExecutionTime;
  }

  public void setNextExecutionTime(String nextExecutionTime) {
    this.nextExecutionTime = nextExecutionTime;
  }

  public String getLastCheckTimestamp() {
    return lastCheckTimestamp;
  }

  public void setLastCheckTimestamp(String lastCheckTimestamp) {
    this.lastCheckTimestamp = lastCheckTimestamp;
  }

  public String getSnoozeUntilTime() {
    return snoozeUntilTime;
  }

  public void setSnoozeUntilTime(String snoozeUntilTime) {
    this.snoozeUntilTime = snoozeUntilTime;
  }

  public String getSlackSnoozeUser() {
    return slackSnoozeUser;
  }

  public void setSlackSnoozeUser(String slackSnoozeUser) {
    this.slackSnoozeUser = slackSnoozeUser;
  }

  public boolean getConditionalSnooze() {
    return conditionalSnooze;
  }

  public void setConditionalSnooze(boolean conditionalSnooze) {
    this.conditionalSnooze = conditionalSnooze;
  }

  public Boolean getEventRollupUntilChanged() {
    return eventRollupUntilChanged;
  }

  public void setEventRollupUntilChanged(Boolean eventRollupUntilChanged) {
    this.eventRollupUntilChanged = eventRollupUntilChanged;
  }

  public Integer getEventRollupCount() {
    return eventRollupCount;
  }

  public void setEventRollupCount(Integer eventRollupCount) {
    this.eventRollupCount = eventRollupCount;
  }

  public DataCollectorSchedule getSchedule() {
    return schedule;
  }

  public void setSchedule(DataCollectorSchedule schedule) {
    this.schedule = schedule;
  }

  public String getDcScheduleUuid() {
    return dcScheduleUuid;
  }

  public void setDcScheduleUuid(String dcScheduleUuid) {
    this.dcScheduleUuid = dcScheduleUuid;
  }

  public String getDataCollectionDcScheduleUuid() {
    return dataCollectionDcScheduleUuid;
  }

  public void setDataCollectionDcScheduleUuid(String dataCollectionDcScheduleUuid) {
    this.dataCollectionDcScheduleUuid = dataCollectionDcScheduleUuid;
  }

  public String getCustomSql() {
    return customSql;
  }

  public void setCustomSql(String customSql) {
    this.customSql = customSql;
  }

  /**
   * Returns a primitive, so false is reported both when override was cleared and when it was never
   * set.
   */
  public boolean getOverride() {
    return override;
  }

  public void setOverride(boolean override) {
    this.override = override;
  }

  public List<String> getFields() {
    return fields;
  }

  public void setFields(List<String> fields) {
    this.fields = fields;
  }

  /**
   * Returns the referenced rule object itself. It is shared, so modifying it through this getter
   * affects every rule that refers to the same instance.
   */
  public CustomRule getGeneratedBy() {
    return generatedBy;
  }

  public void setGeneratedBy(CustomRule generatedBy) {
    this.generatedBy = generatedBy;
  }

  public List<String> getEntities() {
    return entities;
  }

  public void setEntities(List<String> entities) {
    this.entities = entities;
  }

  public MonitorDataSource getDataSource() {
    return dataSource;
  }

  public void setDataSource(MonitorDataSource dataSource) {
    this.dataSource = dataSource;
  }

  public String getRuleName() {
    return ruleName;
  }

  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  /**
   * Returns 0 for a rule whose sequence number was never set.
   */
  public int getSequenceNumber() {
    return sequenceNumber;
  }

  public void setSequenceNumber(int sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  public String getSystemSnoozeUntilTime() {
    return systemSnoozeUntilTime;
  }

  public void setSystemSnoozeUntilTime(String systemSnoozeUntilTime) {
    this.systemSnoozeUntilTime = systemSnoozeUntilTime;
  }

  public CustomRuleModelQueryResultType getQueryResultType() {
    return queryResultType;
  }

  public void setQueryResultType(CustomRuleModelQueryResultType queryResultType) {
    this.queryResultType = queryResultType;
  }

  public String getCustomSamplingSql() {
    return customSamplingSql;
  }

  public void setCustomSamplingSql(String customSamplingSql) {
    this.customSamplingSql = customSamplingSql;
  }

  public CustomRuleSqlBlocks getSqlBlocks() {
    return sqlBlocks;
  }

  public void setSqlBlocks(CustomRuleSqlBlocks sqlBlocks) {
    this.sqlBlocks = sqlBlocks;
  }

  public List<String> getEntityMcons() {
    return entityMcons;
  }

  public void setEntityMcons(List<String> entityMcons) {
    this.entityMcons = entityMcons;
  }

  @Deprecated
  public String getRenderedCustomSql() {
    return renderedCustomSql;
  }

  @Deprecated
  public void setRenderedCustomSql(String renderedCustomSql) {
    this.renderedCustomSql = renderedCustomSql;
  }

  public ScheduleConfigOutput getScheduleConfig() {
    return scheduleConfig;
  }

  public void setScheduleConfig(ScheduleConfigOutput scheduleConfig) {
    this.scheduleConfig = scheduleConfig;
  }

  public ScheduleConfigOutput getDataCollectionScheduleConfig() {
    return dataCollectionScheduleConfig;
  }

  public void setDataCollectionScheduleConfig(ScheduleConfigOutput dataCollectionScheduleConfig) {
    this.dataCollectionScheduleConfig = dataCollectionScheduleConfig;
  }

  public List<AccountNotificationSetting> getNotificationSettings() {
    return notificationSettings;
  }

  public void setNotificationSettings(List<AccountNotificationSetting> notificationSettings) {
    this.notificationSettings = notificationSettings;
  }

  /**
   * isSnoozed is boxed while conditionalSnooze is primitive, so only isSnoozed can report null.
   */
  public Boolean getIsSnoozed() {
    return isSnoozed;
  }

  public void setIsSnoozed(Boolean isSnoozed) {
    this.isSnoozed = isSnoozed;
  }

  public String getMigratedToUuid() {
    return migratedToUuid;
  }

  public void setMigratedToUuid(String migratedToUuid) {
    this.migratedToUuid = migratedToUuid;
  }

  public FieldMetricOutput getFieldMetric() {
    return fieldMetric;
  }

  public void setFieldMetric(FieldMetricOutput fieldMetric) {
    this.fieldMetric = fieldMetric;
  }

  @Deprecated
  public FieldQueryParametersOutput getFieldQueryParameters() {
    return fieldQueryParameters;
  }

  @Deprecated
  public void setFieldQueryParameters(FieldQueryParametersOutput fieldQueryParameters) {
    this.fieldQueryParameters = fieldQueryParameters;
  }

  @Deprecated
  public String getQueryTemplateId() {
    return queryTemplateId;
  }

  @Deprecated
  public void setQueryTemplateId(String queryTemplateId) {
    this.queryTemplateId = queryTemplateId;
  }

  @Deprecated
  public List<QueryTemplateVariableValueOutput> getQueryTemplateVariableValues() {
    return queryTemplateVariableValues;
  }

  /**
   * Stores the list reference as given. The field is deprecated but still included in toString
   * when non-null.
   */
  @Deprecated
  public void setQueryTemplateVariableValues(
      List<QueryTemplateVariableValueOutput> queryTemplateVariableValues) {
    this.queryTemplateVariableValues = queryTemplateVariableValues;
  }

  public String getSuggestedCustomSamplingSql() {
    return suggestedCustomSamplingSql;
  }

  public void setSuggestedCustomSamplingSql(String suggestedCustomSamplingSql) {
    this.suggestedCustomSamplingSql = suggestedCustomSamplingSql;
  }

  public QuerySelection getSelection() {
    return selection;
  }

  public void setSelection(QuerySelection selection) {
    this.selection = selection;
  }

  public Boolean getIsOotbReplacement() {
    return isOotbReplacement;
  }

  public void setIsOotbReplacement(Boolean isOotbReplacement) {
    this.isOotbReplacement = isOotbReplacement;
  }

  public Boolean getIsMigratedFromFieldQuality() {
    return isMigratedFromFieldQuality;
  }

  public void setIsMigratedFromFieldQuality(Boolean isMigratedFromFieldQuality) {
    this.isMigratedFromFieldQuality = isMigratedFromFieldQuality;
  }

  public String getConnectionId() {
    return connectionId;
  }

  public void setConnectionId(String connectionId) {
    this.connectionId = connectionId;
  }

  public Integer getTimeout() {
    return timeout;
  }

  public void setTimeout(Integer timeout) {
    this.timeout = timeout;
  }

  public String getMcSql() {
    return mcSql;
  }

  public void setMcSql(String mcSql) {
    this.mcSql = mcSql;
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

  @Deprecated
  public Boolean getNotifyRuleRunFailure() {
    return notifyRuleRunFailure;
  }

  @Deprecated
  public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
    this.notifyRuleRunFailure = notifyRuleRunFailure;
  }

  public String getVariables() {
    return variables;
  }

  public void setVariables(String variables) {
    this.variables = variables;
  }

  public List<VariableDefinition> getVariableDefinitions() {
    return variableDefinitions;
  }

  public void setVariableDefinitions(List<VariableDefinition> variableDefinitions) {
    this.variableDefinitions = variableDefinitions;
  }

  /**
   * Renders the non-null fields as a GraphQL input object literal.
   */
  @Override
  public String toString() {
    // StringJoiner with delimiter ", ", prefix "{ " and suffix " }", so entries "a: 1" and "b: 2"
    // join to "{ a: 1, b: 2 }". The five primitive fields are added unconditionally, so the joiner
    // is never empty and the bare "{  }" form cannot occur.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    // Each reference field gets a null check so that absent values are left out of the literal.
    // Entries follow field declaration order, starting with id, and the text before each colon is
    // the field name written literally.
    if (id != null) {
      joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
    }
    if (createdTime != null) {
      joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
    }
    if (updatedTime != null) {
      joiner.add("updatedTime: " + GraphQLRequestSerializer.getEntry(updatedTime));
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
    // Primitive flags have no null state, so they are added on every call; even when isDeleted is
    // false its entry is present.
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
    // An empty comparisons list passes this check and is emitted; only a null list is skipped.
    if (comparisons != null) {
      joiner.add("comparisons: " + GraphQLRequestSerializer.getEntry(comparisons));
    }
    if (isPaused != null) {
      joiner.add("isPaused: " + GraphQLRequestSerializer.getEntry(isPaused));
    }
    // Enum and nested values go to getEntry unchanged; this method adds only the field name and
    // colon in front.
    if (ruleType != null) {
      joiner.add("ruleType: " + GraphQLRequestSerializer.getEntry(ruleType));
    }
    if (warehouseUuid != null) {
      joiner.add("warehouseUuid: " + GraphQLRequestSerializer.getEntry(warehouseUuid));
    }
    if (intervalMinutes != null) {
      joiner.add("intervalMinutes: " + GraphQLRequestSerializer.getEntry(intervalMinutes));
    }
    if (intervalCrontab != null) {
      joiner.add("intervalCrontab: " + GraphQLRequestSerializer.getEntry(intervalCrontab));
    }
    if (startTime != null) {
      joiner.add("startTime: " + GraphQLRequestSerializer.getEntry(startTime));
    }
    if (timezone != null) {
      joiner.add("timezone: " + GraphQLRequestSerializer.getEntry(timezone));
    }
    if (creatorId != null) {
      joiner.add("creatorId: " + GraphQLRequestSerializer.getEntry(creatorId));
    }
    if (updaterId != null) {
      joiner.add("updaterId: " + GraphQLRequestSerializer.getEntry(updaterId));
    }
    if (prevExecutionTime != null) {
      joiner.add("prevExecutionTime: " + GraphQLRequestSerializer.getEntry(prevExecutionTime));
    }
    if (nextExecutionTime != null) {
      joiner.add("nextExecutionTime: " + GraphQLRequestSerializer.getEntry(nextExecutionTime));
    }
    if (lastCheckTimestamp != null) {
      joiner.add("lastCheckTimestamp: " + GraphQLRequestSerializer.getEntry(lastCheckTimestamp));
    }
    if (snoozeUntilTime != null) {
      joiner.add("snoozeUntilTime: " + GraphQLRequestSerializer.getEntry(snoozeUntilTime));
    }
    if (slackSnoozeUser != null) {
      joiner.add("slackSnoozeUser: " + GraphQLRequestSerializer.getEntry(slackSnoozeUser));
    }
    // Always added, like isDeleted, because conditionalSnooze cannot be null.
    joiner.add("conditionalSnooze: " + GraphQLRequestSerializer.getEntry(conditionalSnooze));
    if (eventRollupUntilChanged != null) {
      joiner.add("eventRollupUntilChanged: " + GraphQLRequestSerializer.getEntry(eventRollupUntilChanged));
    }
    if (eventRollupCount != null) {
      joiner.add("eventRollupCount: " + GraphQLRequestSerializer.getEntry(eventRollupCount));
    }
    if (schedule != null) {
      joiner.add("schedule: " + GraphQLRequestSerializer.getEntry(schedule));
    }
    if (dcScheduleUuid != null) {
      joiner.add("dcScheduleUuid: " + GraphQLRequestSerializer.getEntry(dcScheduleUuid));
    }
    if (dataCollectionDcScheduleUuid != null) {
      joiner.add("dataCollectionDcScheduleUuid: "
          + GraphQLRequestSerializer.getEntry(dataCollectionDcScheduleUuid));
    }
    if (customSql != null) {
      joiner.add("customSql: " + GraphQLRequestSerializer.getEntry(customSql));
    }
    // override is always emitted, even when false.
    joiner.add("override: " + GraphQLRequestSerializer.getEntry(override));
    if (fields != null) {
      joiner.add("fields: " + GraphQLRequestSerializer.getEntry(fields));
    }
    if (generatedBy != null) {
      // A non-null generatedBy is handed to getEntry like any other nested object.
      joiner.add("generatedBy: " + GraphQLRequestSerializer.getEntry(generatedBy));
    }
    if (entities != null) {
      joiner.add("entities: " + GraphQLRequestSerializer.getEntry(entities));
    }
    if (dataSource != null) {
      joiner.add("dataSource: " + GraphQLRequestSerializer.getEntry(dataSource));
    }
    if (ruleName != null) {
      joiner.add("ruleName: " + GraphQLRequestSerializer.getEntry(ruleName));
    }
    // sequenceNumber is an int, so 0 is emitted when it is unset. It is the last of the five
    // unconditional entries.
    joiner.add("sequenceNumber: " + GraphQLRequestSerializer.getEntry(sequenceNumber));
    if (systemSnoozeUntilTime != null) {
      joiner.add("systemSnoozeUntilTime: " + GraphQLRequestSerializer.getEntry(systemSnoozeUntilTime));
    }
    if (queryResultType != null) {
      joiner.add("queryResultType: " + GraphQLRequestSerializer.getEntry(queryResultType));
    }
    if (customSamplingSql != null) {
      joiner.add("customSamplingSql: " + GraphQLRequestSerializer.getEntry(customSamplingSql));
    }
    if (sqlBlocks != null) {
      joiner.add("sqlBlocks: " + GraphQLRequestSerializer.getEntry(sqlBlocks));
    }
    if (entityMcons != null) {
      joiner.add("entityMcons: " + GraphQLRequestSerializer.getEntry(entityMcons));
    }
    // Deprecated fields such as renderedCustomSql follow the same rule as current ones and are
    // present whenever non-null.
    if (renderedCustomSql != null) {
      joiner.add("renderedCustomSql: " + GraphQLRequestSerializer.getEntry(renderedCustomSql));
    }
    if (scheduleConfig != null) {
      joiner.add("scheduleConfig: " + GraphQLRequestSerializer.getEntry(scheduleConfig));
    }
    if (dataCollectionScheduleConfig != null) {
      joiner.add("dataCollectionScheduleConfig: "
          + GraphQLRequestSerializer.getEntry(dataCollectionScheduleConfig));
    }
    // Skipped when null, even though the field carries @lombok.NonNull, because no shown
    // constructor or setter rejects null.
    if (notificationSettings != null) {
      joiner.add("notificationSettings: " + GraphQLRequestSerializer.getEntry(notificationSettings));
    }
    // Boxed, so unlike conditionalSnooze it is left out when null.
    if (isSnoozed != null) {
      joiner.add("isSnoozed: " + GraphQLRequestSerializer.getEntry(isSnoozed));
    }
    if (migratedToUuid != null) {
      joiner.add("migratedToUuid: " + GraphQLRequestSerializer.getEntry(migratedToUuid));
    }
    if (fieldMetric != null) {
      joiner.add("fieldMetric: " + GraphQLRequestSerializer.getEntry(fieldMetric));
    }
    if (fieldQueryParameters != null) {
      joiner.add("fieldQueryParameters: " + GraphQLRequestSerializer.getEntry(fieldQueryParameters));
    }
    if (queryTemplateId != null) {
      joiner.add("queryTemplateId: " + GraphQLRequestSerializer.getEntry(queryTemplateId));
    }
    if (queryTemplateVariableValues != null) {
      joiner.add("queryTemplateVariableValues: "
          + GraphQLRequestSerializer.getEntry(queryTemplateVariableValues));
    }
    if (suggestedCustomSamplingSql != null) {
      joiner.add("suggestedCustomSamplingSql: "
          + GraphQLRequestSerializer.getEntry(suggestedCustomSamplingSql));
    }
    if (selection != null) {
      joiner.add("selection: " + GraphQLRequestSerializer.getEntry(selection));
    }
    if (isOotbReplacement != null) {
      joiner.add("isOotbReplacement: " + GraphQLRequestSerializer.getEntry(isOotbReplacement));
    }
    if (isMigratedFromFieldQuality != null) {
      joiner.add("isMigratedFromFieldQuality: "
          + GraphQLRequestSerializer.getEntry(isMigratedFromFieldQuality));
    }
    if (connectionId != null) {
      joiner.add("connectionId: " + GraphQLRequestSerializer.getEntry(connectionId));
    }
    // A timeout of 0 is non-null and therefore emitted; only null is skipped.
    if (timeout != null) {
      joiner.add("timeout: " + GraphQLRequestSerializer.getEntry(timeout));
    }
    if (mcSql != null) {
      joiner.add("mcSql: " + GraphQLRequestSerializer.getEntry(mcSql));
    }
    if (tags != null) {
      joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
    }
    if (dataQualityDimension != null) {
      joiner.add("dataQualityDimension: " + GraphQLRequestSerializer.getEntry(dataQualityDimension));
    }
    if (notifyRuleRunFailure != null) {
      joiner.add("notifyRuleRunFailure: " + GraphQLRequestSerializer.getEntry(notifyRuleRunFailure));
    }
    if (variables != null) {
      joiner.add("variables: " + GraphQLRequestSerializer.getEntry(variables));
    }
    if (variableDefinitions != null) {
      joiner.add("variableDefinitions: " + GraphQLRequestSerializer.getEntry(variableDefinitions));
    }
    // Returns the prefix, the joined entries and the suffix as one string. With only id set, the
    // result has six entries: id followed by the five primitive ones.
    return joiner.toString();
  }

  /**
   * Each call returns a new, empty Builder, so this factory never shares builders between callers.
   */
  public static CustomRule.Builder builder() {
    return new CustomRule.Builder();
  }

  /**
* Builder
   */
  public static class Builder {
    /**
     * The Builder keeps its own copy of every CustomRule field with no annotations, so build never
     * checks for null. Reference fields start null and primitives start at false or 0, the same
     * defaults as the no-argument constructor.
     */
    private String id;
    private String createdTime;
    private String updatedTime;
    private String uuid;
    private String accountUuid;
    private List<String> projects;
    private List<String> datasets;
    private boolean isDeleted;
    private String deletedAt;
    private String description;
    private String notes;
    private List<String> labels;
    private List<String> failureAudiences;
    private boolean isTemplateManaged;
    private String namespace;
    private String severity;
    private String priority;
    private List<CustomRuleComparison> comparisons;
    private Boolean isPaused;
    private CustomRuleModelRuleType ruleType;
    private String warehouseUuid;
    private Integer intervalMinutes;
    private List<String> intervalCrontab;
    private String startTime;
    private String timezone;
    private String creatorId;
    private String updaterId;
    private String prevExecutionTime;
    private String nextExecutionTime;
    private String lastCheckTimestamp;
    private String snoozeUntilTime;
    private String slackSnoozeUser;
    private boolean conditionalSnooze;
    private Boolean eventRollupUntilChanged;
    private Integer eventRollupCount;
    private DataCollectorSchedule schedule;
    private String dcScheduleUuid;
    private String dataCollectionDcScheduleUuid;
    private String customSql;
    private boolean override;
    private List<String> fields;
    private CustomRule generatedBy;
    private List<String> entities;
    private MonitorDataSource dataSource;
    private String ruleName;
    private int sequenceNumber;
    private String systemSnoozeUntilTime;
    private CustomRuleModelQueryResultType queryResultType;
    private String customSamplingSql;
    private CustomRuleSqlBlocks sqlBlocks;
    private List<String> entityMcons;
    private String renderedCustomSql;
    private ScheduleConfigOutput scheduleConfig;
    private ScheduleConfigOutput dataCollectionScheduleConfig;
    private List<AccountNotificationSetting> notificationSettings;
    private Boolean isSnoozed;
    private String migratedToUuid;
    private FieldMetricOutput fieldMetric;
    private FieldQueryParametersOutput fieldQueryParameters;
    private String queryTemplateId;
    private List<QueryTemplateVariableValueOutput> queryTemplateVariableValues;
    private String suggestedCustomSamplingSql;
    private QuerySelection selection;
    private Boolean isOotbReplacement;
    private Boolean isMigratedFromFieldQuality;
    private String connectionId;
    private Integer timeout;
    private String mcSql;
    private List<TagKeyValuePairOutput> tags;
    private String dataQualityDimension;
    private Boolean notifyRuleRunFailure;
    private String variables;
    private List<VariableDefinition> variableDefinitions;

    /**
     * Each setter stores the value and returns this so that calls chain, as in
     * CustomRule.builder().setId(x).setUuid(y).build(). Setting the same field twice keeps only
     * the last value.
     */
    public CustomRule.Builder setId(String id) {
      this.id = id;
      return this;
    }

    public CustomRule.Builder setCreatedTime(String createdTime) {
      this.createdTime = createdTime;
      return this;
    }

    public CustomRule.Builder setUpdatedTime(String updatedTime) {
      this.updatedTime = updatedTime;
      return this;
    }

    public CustomRule.Builder setUuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public CustomRule.Builder setAccountUuid(String accountUuid) {
      this.accountUuid = accountUuid;
      return this;
    }

    public CustomRule.Builder setProjects(List<String> projects) {
      this.projects = projects;
      return this;
    }

    public CustomRule.Builder setDatasets(List<String> datasets) {
      this.datasets = datasets;
      return this;
    }

    /**
     * Primitive setters take boolean or int, so these fields cannot be cleared back to null;
     * calling setIsDeleted(false) restores the default.
     */
    public CustomRule.Builder setIsDeleted(boolean isDeleted) {
      this.isDeleted = isDeleted;
      return this;
    }

    public CustomRule.Builder setDeletedAt(String deletedAt) {
      this.deletedAt = deletedAt;
      return this;
    }

    public CustomRule.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public CustomRule.Builder setNotes(String notes) {
      this.notes = notes;
      return this;
    }

    public CustomRule.Builder setLabels(List<String> labels) {
      this.labels = labels;
      return this;
    }

    public CustomRule.Builder setFailureAudiences(List<String> failureAudiences) {
      this.failureAudiences = failureAudiences;
      return this;
    }

    public CustomRule.Builder setIsTemplateManaged(boolean isTemplateManaged) {
      this.isTemplateManaged = isTemplateManaged;
      return this;
    }

    public CustomRule.Builder setNamespace(String namespace) {
      this.namespace = namespace;
      return this;
    }

    /**
     * Deprecated builder setters still fill the field that is passed to the constructor.
     */
    @Deprecated
    public CustomRule.Builder setSeverity(String severity) {
      this.severity = severity;
      return this;
    }

    public CustomRule.Builder setPriority(String priority) {
      this.priority = priority;
      return this;
    }

    /**
     * The list is stored by reference and later handed to the built rule unchanged, so the
     * builder's caller, the builder and the rule all share it.
     */
    public CustomRule.Builder setComparisons(List<CustomRuleComparison> comparisons) {
      this.comparisons = comparisons;
      return this;
    }

    /**
     * Accepts null, which leaves isPaused unset in the built rule and out of its toString.
     */
    public CustomRule.Builder setIsPaused(Boolean isPaused) {
      this.isPaused = isPaused;
      return this;
    }

    public CustomRule.Builder setRuleType(CustomRuleModelRuleType ruleType) {
      this.ruleType = ruleType;
      return this;
    }

    public CustomRule.Builder setWarehouseUuid(String warehouseUuid) {
      this.warehouseUuid = warehouseUuid;
      return this;
    }

    public CustomRule.Builder setIntervalMinutes(Integer intervalMinutes) {
      this.intervalMinutes = intervalMinutes;
      return this;
    }

    public CustomRule.Builder setIntervalCrontab(List<String> intervalCrontab) {
      this.intervalCrontab = intervalCrontab;
      return this;
    }

    public CustomRule.Builder setStartTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    public CustomRule.Builder setTimezone(String timezone) {
      this.timezone = timezone;
      return this;
    }

    public CustomRule.Builder setCreatorId(String creatorId) {
      this.creatorId = creatorId;
      return this;
    }

    public CustomRule.Builder setUpdaterId(String updaterId) {
      this.updaterId = updaterId;
      return this;
    }

    public CustomRule.Builder setPrevExecutionTime(String prevExecutionTime) {
      this.prevExecutionTime = prevExecutionTime;
      return this;
    }

    public CustomRule.Builder setNextExecutionTime(String nextExecutionTime) {
      this.nextExecutionTime = nextExecutionTime;
      return this;
    }

    public CustomRule.Builder setLastCheckTimestamp(String lastCheckTimestamp) {
      this.lastCheckTimestamp = lastCheckTimestamp;
      return this;
    }

    public CustomRule.Builder setSnoozeUntilTime(String snoozeUntilTime) {
      this.snoozeUntilTime = snoozeUntilTime;
      return this;
    }

    public CustomRule.Builder setSlackSnoozeUser(String slackSnoozeUser) {
      this.slackSnoozeUser = slackSnoozeUser;
      return this;
    }

    public CustomRule.Builder setConditionalSnooze(boolean conditionalSnooze) {
      this.conditionalSnooze = conditionalSnooze;
      return this;
    }

    public CustomRule.Builder setEventRollupUntilChanged(Boolean eventRollupUntilChanged) {
      this.eventRollupUntilChanged = eventRollupUntilChanged;
      return this;
    }

    public CustomRule.Builder setEventRollupCount(Integer eventRollupCount) {
      this.eventRollupCount = eventRollupCount;
      return this;
    }

    public CustomRule.Builder setSchedule(DataCollectorSchedule schedule) {
      this.schedule = schedule;
      return this;
    }

    public CustomRule.Builder setDcScheduleUuid(String dcScheduleUuid) {
      this.dcScheduleUuid = dcScheduleUuid;
      return this;
    }

    public CustomRule.Builder setDataCollectionDcScheduleUuid(String dataCollectionDcScheduleUuid) {
      this.dataCollectionDcScheduleUuid = dataCollectionDcScheduleUuid;
      return this;
    }

    public CustomRule.Builder setCustomSql(String customSql) {
      this.customSql = customSql;
      return this;
    }

    public CustomRule.Builder setOverride(boolean override) {
      this.override = override;
      return this;
    }

    public CustomRule.Builder setFields(List<String> fields) {
      this.fields = fields;
      return this;
    }

    /**
     * Accepts any CustomRule, including one built earlier from this same builder, which links
     * rules through generatedBy.
     */
    public CustomRule.Builder setGeneratedBy(CustomRule generatedBy) {
      this.generatedBy = generatedBy;
      return this;
    }

    public CustomRule.Builder setEntities(List<String> entities) {
      this.entities = entities;
      return this;
    }

    public CustomRule.Builder setDataSource(MonitorDataSource dataSource) {
      this.dataSource = dataSource;
      return this;
    }

    public CustomRule.Builder setRuleName(String ruleName) {
      this.ruleName = ruleName;
      return this;
    }

    public CustomRule.Builder setSequenceNumber(int sequenceNumber) {
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    public CustomRule.Builder setSystemSnoozeUntilTime(String systemSnoozeUntilTime) {
      this.systemSnoozeUntilTime = systemSnoozeUntilTime;
      return this;
    }

    public CustomRule.Builder setQueryResultType(CustomRuleModelQueryResultType queryResultType) {
      this.queryResultType = queryResultType;
      return this;
    }

    public CustomRule.Builder setCustomSamplingSql(String customSamplingSql) {
      this.customSamplingSql = customSamplingSql;
      return this;
    }

    public CustomRule.Builder setSqlBlocks(CustomRuleSqlBlocks sqlBlocks) {
      this.sqlBlocks = sqlBlocks;
      return this;
    }

    public CustomRule.Builder setEntityMcons(List<String> entityMcons) {
      this.entityMcons = entityMcons;
      return this;
    }

    @Deprecated
    public CustomRule.Builder setRenderedCustomSql(String renderedCustomSql) {
      this.renderedCustomSql = renderedCustomSql;
      return this;
    }

    public CustomRule.Builder setScheduleConfig(ScheduleConfigOutput scheduleConfig) {
      this.scheduleConfig = scheduleConfig;
      return this;
    }

    public CustomRule.Builder setDataCollectionScheduleConfig(
        ScheduleConfigOutput dataCollectionScheduleConfig) {
      this.dataCollectionScheduleConfig = dataCollectionScheduleConfig;
      return this;
    }

    public CustomRule.Builder setNotificationSettings(
        List<AccountNotificationSetting> notificationSettings) {
      this.notificationSettings = notificationSettings;
      return this;
    }

    public CustomRule.Builder setIsSnoozed(Boolean isSnoozed) {
      this.isSnoozed = isSnoozed;
      return this;
    }

    public CustomRule.Builder setMigratedToUuid(String migratedToUuid) {
      this.migratedToUuid = migratedToUuid;
      return this;
    }

    public CustomRule.Builder setFieldMetric(FieldMetricOutput fieldMetric) {
      this.fieldMetric = fieldMetric;
      return this;
    }

    @Deprecated
    public CustomRule.Builder setFieldQueryParameters(
        FieldQueryParametersOutput fieldQueryParameters) {
      this.fieldQueryParameters = fieldQueryParameters;
      return this;
    }

    @Deprecated
    public CustomRule.Builder setQueryTemplateId(String queryTemplateId) {
      this.queryTemplateId = queryTemplateId;
      return this;
    }

    @Deprecated
    public CustomRule.Builder setQueryTemplateVariableValues(
        List<QueryTemplateVariableValueOutput> queryTemplateVariableValues) {
      this.queryTemplateVariableValues = queryTemplateVariableValues;
      return this;
    }

    public CustomRule.Builder setSuggestedCustomSamplingSql(String suggestedCustomSamplingSql) {
      this.suggestedCustomSamplingSql = suggestedCustomSamplingSql;
      return this;
    }

    public CustomRule.Builder setSelection(QuerySelection selection) {
      this.selection = selection;
      return this;
    }

    public CustomRule.Builder setIsOotbReplacement(Boolean isOotbReplacement) {
      this.isOotbReplacement = isOotbReplacement;
      return this;
    }

    public CustomRule.Builder setIsMigratedFromFieldQuality(Boolean isMigratedFromFieldQuality) {
      this.isMigratedFromFieldQuality = isMigratedFromFieldQuality;
      return this;
    }

    public CustomRule.Builder setConnectionId(String connectionId) {
      this.connectionId = connectionId;
      return this;
    }

    /**
     * Boxed parameter, so a null argument is stored as null rather than 0.
     */
    public CustomRule.Builder setTimeout(Integer timeout) {
      this.timeout = timeout;
      return this;
    }

    public CustomRule.Builder setMcSql(String mcSql) {
      this.mcSql = mcSql;
      return this;
    }

    public CustomRule.Builder setTags(List<TagKeyValuePairOutput> tags) {
      this.tags = tags;
      return this;
    }

    public CustomRule.Builder setDataQualityDimension(String dataQualityDimension) {
      this.dataQualityDimension = dataQualityDimension;
      return this;
    }

    @Deprecated
    public CustomRule.Builder setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
      this.notifyRuleRunFailure = notifyRuleRunFailure;
      return this;
    }

    public CustomRule.Builder setVariables(String variables) {
      this.variables = variables;
      return this;
    }

    public CustomRule.Builder setVariableDefinitions(
        List<VariableDefinition> variableDefinitions) {
      this.variableDefinitions = variableDefinitions;
      return this;
    }

    /**
     * build can be called any number of times, and each call constructs a new CustomRule from the
     * builder's current values. List and object values are passed by reference, so two rules built
     * from one builder share them.
     */
    public CustomRule build() {
      // Arguments are positional and listed in field declaration order. A new field must be
      // inserted at the matching position both here and in the constructor signature, or values
      // shift into the wrong fields wherever the types line up.
      return new CustomRule(id, createdTime, updatedTime, uuid, accountUuid, projects, datasets, isDeleted, deletedAt, description, notes, labels, failureAudiences, isTemplateManaged, namespace, severity, priority, comparisons, isPaused, ruleType, warehouseUuid, intervalMinutes, intervalCrontab, startTime, timezone, creatorId, updaterId, prevExecutionTime, nextExecutionTime, lastCheckTimestamp, snoozeUntilTime, slackSnoozeUser, conditionalSnooze, eventRollupUntilChanged, eventRollupCount, schedule, dcScheduleUuid, dataCollectionDcScheduleUuid, customSql, override, fields, generatedBy, entities, dataSource, ruleName, sequenceNumber, systemSnoozeUntilTime, queryResultType, customSamplingSql, sqlBlocks, entityMcons, renderedCustomSql, scheduleConfig, dataCollectionScheduleConfig, notificationSettings, isSnoozed, migratedToUuid, fieldMetric, fieldQueryParameters, queryTemplateId, queryTemplateVariableValues, suggestedCustomSamplingSql, selection, isOotbReplacement, isMigratedFromFieldQuality, connectionId, timeout, mcSql, tags, dataQualityDimension, notifyRuleRunFailure, variables, variableDefinitions);
    }
  }
}
