/*
 * Builds the argument set for the createOrUpdateQueryPerfRule GraphQL mutation on the same pattern
 * as the monitor request: setters write named arguments into an insertion-ordered map that
 * getInput exposes directly. The nested Builder holds 13 argument fields plus the alias, and
 * build() runs each through its setter in declaration order, so a built request always holds all
 * 13 keys, null where unset. Defaults differ from the monitor builder: here dryRun is false,
 * severity starts as an empty string and notes starts as null.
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

public class CreateOrUpdateQueryPerfRuleMutationRequest implements GraphQLOperationRequest /* mutation createOrUpdateQueryPerfRule */
{
  /**
   * A null alias makes getAlias return createOrUpdateQueryPerfRule.
   */
  private String alias;

  /**
   * Re-setting a key keeps its original position, and a null value is still stored under its key.
   */
  private final Map<String, Object> input = new LinkedHashMap<>();
  /**
   * Returned by getUseObjectMapperForInputSerialization; nothing in this class fills it.
   */
  private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

  public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
  public static final String OPERATION_NAME = "createOrUpdateQueryPerfRule";

  public CreateOrUpdateQueryPerfRuleMutationRequest() {
  }

  public CreateOrUpdateQueryPerfRuleMutationRequest(String alias) {
    this.alias = alias;
  }

  /**
   * Like every setter below, stores the value or reference as given and replaces any earlier value
   * for the same key; there is no null check here, even though the resolver marks comparisons,
   * description and selection as non-null.
   */
  public void setComparisons(List<CustomRuleComparisonInput> comparisons) {
    input.put("comparisons", comparisons);
  }

  public void setCustomRuleUuid(String customRuleUuid) {
    input.put("customRuleUuid", customRuleUuid);
  }

  public void setDataQualityDimension(String dataQualityDimension) {
    input.put("dataQualityDimension", dataQualityDimension);
  }

  public void setDescription(String description) {
    input.put("description", description);
  }

  /**
   * Direct use leaves dryRun absent unless this is called; the builder always puts a value, false
   * by default.
   */
  public void setDryRun(Boolean dryRun) {
    input.put("dryRun", dryRun);
  }

  public void setFailureAudiences(List<String> failureAudiences) {
    input.put("failureAudiences", failureAudiences);
  }

  public void setLabels(List<String> labels) {
    input.put("labels", labels);
  }

  public void setNotes(String notes) {
    input.put("notes", notes);
  }

  public void setPriority(String priority) {
    input.put("priority", priority);
  }

  public void setRuleName(String ruleName) {
    input.put("ruleName", ruleName);
  }

  public void setSelection(QuerySelectionInput selection) {
    input.put("selection", selection);
  }

  public void setSeverity(String severity) {
    input.put("severity", severity);
  }

  public void setTags(List<TagKeyValuePairInput> tags) {
    input.put("tags", tags);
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
    return alias != null ? alias : OPERATION_NAME;
  }

  @Override
  public Map<String, Object> getInput() {
    // Live map, not a copy; caller changes alter this request.
    return input;
  }

  @Override
  public Set<String> getUseObjectMapperForInputSerialization() {
    return useObjectMapperForInputSerialization;
  }

  @Override
  public String toString() {
    // Prints only the arguments map, without the alias.
    return Objects.toString(input);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private List<CustomRuleComparisonInput> comparisons;
    private String customRuleUuid;
    private String dataQualityDimension;
    private String description;
    /**
     * Defaults to false, so a built request holds an explicit dryRun of false unless overridden.
     */
    private Boolean dryRun = false;
    private List<String> failureAudiences;
    private List<String> labels;
    /**
     * Starts null, unlike notes in the monitor builder.
     */
    private String notes;
    private String priority;
    private String ruleName;
    private QuerySelectionInput selection;
    /**
     * Starts as an empty string instead of null, so a built request carries a severity key with
     * empty text when none is set.
     */
    private String severity = "";
    private List<TagKeyValuePairInput> tags;
    private String alias;

    public Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

    public Builder setComparisons(List<CustomRuleComparisonInput> comparisons) {
      this.comparisons = comparisons;
      return this;
    }

    public Builder setCustomRuleUuid(String customRuleUuid) {
      this.customRuleUuid = customRuleUuid;
      return this;
    }

    public Builder setDataQualityDimension(String dataQualityDimension) {
      this.dataQualityDimension = dataQualityDimension;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setDryRun(Boolean dryRun) {
      this.dryRun = dryRun;
      return this;
    }

    public Builder setFailureAudiences(List<String> failureAudiences) {
      this.failureAudiences = failureAudiences;
      return this;
    }

    public Builder setLabels(List<String> labels) {
      this.labels = labels;
      return this;
    }

    public Builder setNotes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder setPriority(String priority) {
      this.priority = priority;
      return this;
    }

    public Builder setRuleName(String ruleName) {
      this.ruleName = ruleName;
      return this;
    }

    public Builder setSelection(QuerySelectionInput selection) {
      this.selection = selection;
      return this;
    }

    public Builder setSeverity(String severity) {
      this.severity = severity;
      return this;
    }

    public Builder setTags(List<TagKeyValuePairInput> tags) {
      this.tags = tags;
      return this;
    }

    /**
     * Each call makes a new request. Example: builder().setRuleName("r").build() gives 13 keys,
     * beginning with comparisons mapped to null, with dryRun false, severity empty and ruleName r.
     */
    public CreateOrUpdateQueryPerfRuleMutationRequest build() {
      CreateOrUpdateQueryPerfRuleMutationRequest obj = new CreateOrUpdateQueryPerfRuleMutationRequest(alias);
      obj.setComparisons(comparisons);
      obj.setCustomRuleUuid(customRuleUuid);
      obj.setDataQualityDimension(dataQualityDimension);
      obj.setDescription(description);
      obj.setDryRun(dryRun);
      obj.setFailureAudiences(failureAudiences);
      obj.setLabels(labels);
      obj.setNotes(notes);
      obj.setPriority(priority);
      obj.setRuleName(ruleName);
      obj.setSelection(selection);
      obj.setSeverity(severity);
      obj.setTags(tags);
      return obj;
    }
  }

}
