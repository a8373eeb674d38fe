/*
 * Retry settings of a Spark job definition: a policy type string plus its numeric properties, read
 * from JSON.
 */
package org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RetryPolicy {
    private String policyType;
    private RetryPolicyProperties policyProperties;
}
