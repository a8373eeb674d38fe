/*
 * Jackson binding of one ABAC policy from the policies API: its securable types, policy type,
 * principals and its row filter and column mask function references. Unknown keys are skipped, and
 * the type fields stay raw strings; PolicyType maps policyType to a term.
 */
package org.garvora.collectors.databricks.model.governance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An attribute-based access control policy (unity-catalog/policies).
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class AbacPolicyInfo {
  private String id;
  private String name;
  private String comment;
  @JsonProperty("on_securable_type")
  private String onSecurableType;
  @JsonProperty("for_securable_type")
  private String forSecurableType;
  @JsonProperty("policy_type")
  private String policyType;
  @JsonProperty("use_session_identity")
  private boolean useSessionIdentity;
  /**
   * These are primitive longs, so an absent timestamp reads as 0, not null.
   */
  @JsonProperty("created_at")
  private long createdAt;
  @JsonProperty("created_by")
  private String createdBy;
  @JsonProperty("updated_at")
  private long updatedAt;
  @JsonProperty("updated_by")
  private String updatedBy;
  /**
   * Both principal lists start empty, so a policy without the key yields an empty list rather than
   * null.
   */
  @JsonProperty("to_principals")
  private List<String> toPrincipals = new ArrayList<>();
  @JsonProperty("except_principals")
  private List<String> exceptPrincipals = new ArrayList<>();
  @JsonProperty("row_filter")
  private FunctionRef rowFilter;
  @JsonProperty("column_mask")
  private FunctionRef columnMask;

  /**
   * Keeps only function_name; any other key of the function reference is ignored.
   */
  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class FunctionRef {
    @JsonProperty("function_name")
    private String functionName;
  }
}
