/*
 * Builds the argument set for the createOrUpdateMonitor GraphQL mutation as a
 * GraphQLOperationRequest that a graphql-java-codegen serializer can turn into a query. Each
 * setter writes one named argument into an insertion-ordered map, and getInput hands that same map
 * to the caller, so the map is the only state the setters and the interface methods share. The
 * nested Builder collects values in plain fields, some with defaults, and build() pushes all 37 of
 * them through the setters in one fixed order. A request made through the builder therefore always
 * carries every key, while one made with a constructor and chosen setters carries only the keys
 * that were set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Instances are mutable: every setter changes the shared input map in place, and nothing here
 * locks, so setting and reading one instance from different threads has no ordering guarantee.
 */
public class CreateOrUpdateMonitorMutationRequest implements GraphQLOperationRequest /* mutation createOrUpdateMonitor */
{
  /**
   * Optional alias; null makes getAlias fall back to the operation name.
   */
  private String alias;

  /**
   * Maps argument name to value. LinkedHashMap keeps first-insertion order, so calling a setter
   * again replaces the value without moving the key, and a setter called with null still adds its
   * key, mapped to null.
   */
  private final Map<String, Object> input = new LinkedHashMap<>();
  /**
   * Exposed through getUseObjectMapperForInputSerialization; nothing in this class adds to it, so
   * it stays empty unless a caller changes the returned set.
   */
  private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

  /**
   * Reported by getOperationType and getOperationName; the name also serves as the default alias.
   */
  public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
  public static final String OPERATION_NAME = "createOrUpdateMonitor";

  /**
   * Leaves alias null and the input map empty; only setters called afterwards add keys.
   */
  public CreateOrUpdateMonitorMutationRequest() {
  }

  /**
   * A null alias here behaves the same as the no-argument constructor when getAlias is called.
   */
  public CreateOrUpdateMonitorMutationRequest(String alias) {
    this.alias = alias;
  }

  /**
   * Each setter below stores its value under the key matching its own name, replacing any earlier
   * value; nothing is checked for null, zero or range, and list and object arguments are stored as
   * the same reference, so later changes to a passed list show up in the request.
   */
  public void setAggSelectExpression(String aggSelectExpression) {
    input.put("aggSelectExpression", aggSelectExpression);
  }

  public void setAggTimeInterval(MonitorAggTimeInterval aggTimeInterval) {
    input.put("aggTimeInterval", aggTimeInterval);
  }

  public void setComparisons(List<CustomRuleComparisonInput> comparisons) {
    input.put("comparisons", comparisons);
  }

  public void setConnectionId(String connectionId) {
    input.put("connectionId", connectionId);
  }

  public void setDataQualityDimension(String dataQualityDimension) {
    input.put("dataQualityDimension", dataQualityDimension);
  }

  public void setDataSource(DataSourceUnionInput dataSource) {
    input.put("dataSource", dataSource);
  }

  public void setDescription(String description) {
    input.put("description", description);
  }

  public void setDisableLookBackBootstrap(Boolean disableLookBackBootstrap) {
    input.put("disableLookBackBootstrap", disableLookBackBootstrap);
  }

  public void setFailOnReset(Boolean failOnReset) {
    input.put("failOnReset", failOnReset);
  }

  public void setFailedScheduleAccountNotificationId(String failedScheduleAccountNotificationId) {
    input.put("failedScheduleAccountNotificationId", failedScheduleAccountNotificationId);
  }

  public void setFailureAudiences(List<String> failureAudiences) {
    input.put("failureAudiences", failureAudiences);
  }

  public void setFields(List<String> fields) {
    input.put("fields", fields);
  }

  public void setFullTableId(String fullTableId) {
    input.put("fullTableId", fullTableId);
  }

  public void setHighSegmentCount(Boolean highSegmentCount) {
    input.put("highSegmentCount", highSegmentCount);
  }

  public void setLabels(List<String> labels) {
    input.put("labels", labels);
  }

  /**
   * Through the builder this key defaults to 1; a request filled directly has no lookbackDays key
   * until this is called.
   */
  public void setLookbackDays(Integer lookbackDays) {
    input.put("lookbackDays", lookbackDays);
  }

  public void setMcon(String mcon) {
    input.put("mcon", mcon);
  }

  public void setMinSegmentSize(Integer minSegmentSize) {
    input.put("minSegmentSize", minSegmentSize);
  }

  public void setMonitorType(String monitorType) {
    input.put("monitorType", monitorType);
  }

  /**
   * The builder defaults notes to an empty string, so a built request holds notes as empty text
   * unless set, while direct use leaves the key absent.
   */
  public void setNotes(String notes) {
    input.put("notes", notes);
  }

  public void setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
    input.put("notifyRuleRunFailure", notifyRuleRunFailure);
  }

  public void setPriority(String priority) {
    input.put("priority", priority);
  }

  public void setResourceId(String resourceId) {
    input.put("resourceId", resourceId);
  }

  public void setScheduleConfig(ScheduleConfigInput scheduleConfig) {
    input.put("scheduleConfig", scheduleConfig);
  }

  public void setSegmentationType(SegmentationType segmentationType) {
    input.put("segmentationType", segmentationType);
  }

  public void setSegmentedExpressions(List<String> segmentedExpressions) {
    input.put("segmentedExpressions", segmentedExpressions);
  }

  public void setSelectExpressions(List<MonitorSelectExpressionInput> selectExpressions) {
    input.put("selectExpressions", selectExpressions);
  }

  public void setSelectedMetrics(List<FieldHealthMetrics> selectedMetrics) {
    input.put("selectedMetrics", selectedMetrics);
  }

  public void setSeverity(String severity) {
    input.put("severity", severity);
  }

  public void setSkipReset(Boolean skipReset) {
    input.put("skipReset", skipReset);
  }

  public void setTags(List<TagKeyValuePairInput> tags) {
    input.put("tags", tags);
  }

  public void setTimeAxisName(String timeAxisName) {
    input.put("timeAxisName", timeAxisName);
  }

  public void setTimeAxisType(String timeAxisType) {
    input.put("timeAxisType", timeAxisType);
  }

  public void setUnnestFields(List<String> unnestFields) {
    input.put("unnestFields", unnestFields);
  }

  public void setUsePartitionClause(Boolean usePartitionClause) {
    input.put("usePartitionClause", usePartitionClause);
  }

  public void setUuid(String uuid) {
    input.put("uuid", uuid);
  }

  public void setWhereCondition(String whereCondition) {
    input.put("whereCondition", whereCondition);
  }

  @Override
  public GraphQLOperation getOperationType() {
    return OPERATION_TYPE;
  }

  @Override
  public String getOperationName() {
    return OPERATION_NAME;
  }

  @Override
  public String getAlias() {
    // Example: new CreateOrUpdateMonitorMutationRequest() yields createOrUpdateMonitor, while new
    // CreateOrUpdateMonitorMutationRequest("m1") yields m1.
    return alias != null ? alias : OPERATION_NAME;
  }

  @Override
  public Map<String, Object> getInput() {
    // Returns the live map, not a copy, so a caller that modifies it changes this request's
    // arguments.
    return input;
  }

  @Override
  public Set<String> getUseObjectMapperForInputSerialization() {
    // Also the live set, shared with the field.
    return useObjectMapperForInputSerialization;
  }

  @Override
  public String toString() {
    // Prints only the arguments map; alias is left out, so two requests differing only in alias
    // print the same.
    return Objects.toString(input);
  }

  /**
   * Each call returns a fresh Builder carrying its field defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds values until build(). Its setters only assign a field and return this, so calls chain in
   * any order and a later call for the same field wins; nothing is validated, and null, zero or
   * out-of-range values pass straight through to the request.
   */
  public static class Builder {

    private String aggSelectExpression;
    private MonitorAggTimeInterval aggTimeInterval;
    private List<CustomRuleComparisonInput> comparisons;
    private String connectionId;
    private String dataQualityDimension;
    private DataSourceUnionInput dataSource;
    private String description;
    /**
     * disableLookBackBootstrap, failOnReset, highSegmentCount, skipReset and usePartitionClause
     * start as false rather than null, so built requests carry an explicit false for each unless
     * overridden; passing null through the setter puts null back.
     */
    private Boolean disableLookBackBootstrap = false;
    private Boolean failOnReset = false;
    private String failedScheduleAccountNotificationId;
    private List<String> failureAudiences;
    private List<String> fields;
    private String fullTableId;
    private Boolean highSegmentCount = false;
    private List<String> labels;
    /**
     * One lookback day is used when the caller sets none.
     */
    private Integer lookbackDays = 1;
    private String mcon;
    private Integer minSegmentSize;
    private String monitorType;
    /**
     * Empty-string default, unlike the other String fields here, which start as null.
     */
    private String notes = "";
    /**
     * No default, unlike the other Boolean fields, so a built request maps this key to null unless
     * it is set.
     */
    private Boolean notifyRuleRunFailure;
    private String priority;
    private String resourceId;
    private ScheduleConfigInput scheduleConfig;
    private SegmentationType segmentationType;
    private List<String> segmentedExpressions;
    private List<MonitorSelectExpressionInput> selectExpressions;
    private List<FieldHealthMetrics> selectedMetrics;
    private String severity;
    private Boolean skipReset = false;
    private List<TagKeyValuePairInput> tags;
    private String timeAxisName;
    private String timeAxisType;
    private List<String> unnestFields;
    private Boolean usePartitionClause = false;
    private String uuid;
    private String whereCondition;
    /**
     * Passed to the request constructor rather than to a setter, so it never enters the input map.
     */
    private String alias;

    /**
     * Named without the set prefix, unlike every other builder method.
     */
    public Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

    public Builder setAggSelectExpression(String aggSelectExpression) {
      this.aggSelectExpression = aggSelectExpression;
      return this;
    }

    public Builder setAggTimeInterval(MonitorAggTimeInterval aggTimeInterval) {
      this.aggTimeInterval = aggTimeInterval;
      return this;
    }

    public Builder setComparisons(List<CustomRuleComparisonInput> comparisons) {
      this.comparisons = comparisons;
      return this;
    }

    public Builder setConnectionId(String connectionId) {
      this.connectionId = connectionId;
      return this;
    }

    public Builder setDataQualityDimension(String dataQualityDimension) {
      this.dataQualityDimension = dataQualityDimension;
      return this;
    }

    public Builder setDataSource(DataSourceUnionInput dataSource) {
      this.dataSource = dataSource;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setDisableLookBackBootstrap(Boolean disableLookBackBootstrap) {
      this.disableLookBackBootstrap = disableLookBackBootstrap;
      return this;
    }

    public Builder setFailOnReset(Boolean failOnReset) {
      this.failOnReset = failOnReset;
      return this;
    }

    public Builder setFailedScheduleAccountNotificationId(String failedScheduleAccountNotificationId) {
      this.failedScheduleAccountNotificationId = failedScheduleAccountNotificationId;
      return this;
    }

    public Builder setFailureAudiences(List<String> failureAudiences) {
      this.failureAudiences = failureAudiences;
      return this;
    }

    public Builder setFields(List<String> fields) {
      this.fields = fields;
      return this;
    }

    public Builder setFullTableId(String fullTableId) {
      this.fullTableId = fullTableId;
      return this;
    }

    public Builder setHighSegmentCount(Boolean highSegmentCount) {
      this.highSegmentCount = highSegmentCount;
      return this;
    }

    public Builder setLabels(List<String> labels) {
      this.labels = labels;
      return this;
    }

    public Builder setLookbackDays(Integer lookbackDays) {
      this.lookbackDays = lookbackDays;
      return this;
    }

    public Builder setMcon(String mcon) {
      this.mcon = mcon;
      return this;
    }

    public Builder setMinSegmentSize(Integer minSegmentSize) {
      this.minSegmentSize = minSegmentSize;
      return this;
    }

    public Builder setMonitorType(String monitorType) {
      this.monitorType = monitorType;
      return this;
    }

    public Builder setNotes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder setNotifyRuleRunFailure(Boolean notifyRuleRunFailure) {
      this.notifyRuleRunFailure = notifyRuleRunFailure;
      return this;
    }

    public Builder setPriority(String priority) {
      this.priority = priority;
      return this;
    }

    public Builder setResourceId(String resourceId) {
      this.resourceId = resourceId;
      return this;
    }

    public Builder setScheduleConfig(ScheduleConfigInput scheduleConfig) {
      this.scheduleConfig = scheduleConfig;
      return this;
    }

    public Builder setSegmentationType(SegmentationType segmentationType) {
      this.segmentationType = segmentationType;
      return this;
    }

    public Builder setSegmentedExpressions(List<String> segmentedExpressions) {
      this.segmentedExpressions = segmentedExpressions;
      return this;
    }

    public Builder setSelectExpressions(List<MonitorSelectExpressionInput> selectExpressions) {
      this.selectExpressions = selectExpressions;
      return this;
    }

    public Builder setSelectedMetrics(List<FieldHealthMetrics> selectedMetrics) {
      this.selectedMetrics = selectedMetrics;
      return this;
    }

    public Builder setSeverity(String severity) {
      this.severity = severity;
      return this;
    }

    public Builder setSkipReset(Boolean skipReset) {
      this.skipReset = skipReset;
      return this;
    }

    public Builder setTags(List<TagKeyValuePairInput> tags) {
      this.tags = tags;
      return this;
    }

    public Builder setTimeAxisName(String timeAxisName) {
      this.timeAxisName = timeAxisName;
      return this;
    }

    public Builder setTimeAxisType(String timeAxisType) {
      this.timeAxisType = timeAxisType;
      return this;
    }

    public Builder setUnnestFields(List<String> unnestFields) {
      this.unnestFields = unnestFields;
      return this;
    }

    public Builder setUsePartitionClause(Boolean usePartitionClause) {
      this.usePartitionClause = usePartitionClause;
      return this;
    }

    public Builder setUuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder setWhereCondition(String whereCondition) {
      this.whereCondition = whereCondition;
      return this;
    }

    /**
     * Creates the request with the alias, then calls every request setter once in field
     * declaration order, so the resulting map holds all 37 keys in that order, unset ones mapped
     * to null. Example: builder().setUuid("u").build() gives a map whose first key is
     * aggSelectExpression mapped to null, with lookbackDays 1, notes empty, the five defaulted
     * Booleans false and uuid u. Each call makes a new request, but requests built from one
     * builder share the same list references.
     */
    public CreateOrUpdateMonitorMutationRequest build() {
      CreateOrUpdateMonitorMutationRequest obj = new CreateOrUpdateMonitorMutationRequest(alias);
      obj.setAggSelectExpression(aggSelectExpression);
      obj.setAggTimeInterval(aggTimeInterval);
      obj.setComparisons(comparisons);
      obj.setConnectionId(connectionId);
      obj.setDataQualityDimension(dataQualityDimension);
      obj.setDataSource(dataSource);
      obj.setDescription(description);
      obj.setDisableLookBackBootstrap(disableLookBackBootstrap);
      obj.setFailOnReset(failOnReset);
      obj.setFailedScheduleAccountNotificationId(failedScheduleAccountNotificationId);
      obj.setFailureAudiences(failureAudiences);
      obj.setFields(fields);
      obj.setFullTableId(fullTableId);
      obj.setHighSegmentCount(highSegmentCount);
      obj.setLabels(labels);
      obj.setLookbackDays(lookbackDays);
      obj.setMcon(mcon);
      obj.setMinSegmentSize(minSegmentSize);
      obj.setMonitorType(monitorType);
      obj.setNotes(notes);
      obj.setNotifyRuleRunFailure(notifyRuleRunFailure);
      obj.setPriority(priority);
      obj.setResourceId(resourceId);
      obj.setScheduleConfig(scheduleConfig);
      obj.setSegmentationType(segmentationType);
      obj.setSegmentedExpressions(segmentedExpressions);
      obj.setSelectExpressions(selectExpressions);
      obj.setSelectedMetrics(selectedMetrics);
      obj.setSeverity(severity);
      obj.setSkipReset(skipReset);
      obj.setTags(tags);
      obj.setTimeAxisName(timeAxisName);
      obj.setTimeAxisType(timeAxisType);
      obj.setUnnestFields(unnestFields);
      obj.setUsePartitionClause(usePartitionClause);
      obj.setUuid(uuid);
      obj.setWhereCondition(whereCondition);
      return obj;
    }
  }

}
