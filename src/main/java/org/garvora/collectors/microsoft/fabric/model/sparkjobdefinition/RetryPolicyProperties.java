/*
 * Numeric retry settings as boxed Integers, which stay null when absent, so unset differs from
 * zero.
 */
package org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RetryPolicyProperties {
    private Integer retryCount;
    private Integer intervalBetweenRetriesInSeconds;
}
