/*
 * Jackson-bound node pairing a nested Expression with an integer Function code; Lombok supplies
 * accessors and unknown JSON keys are skipped.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Aggregation {

    @JsonProperty("Expression")
    private Expression expression;

    @JsonProperty("Function")
    private Integer function;
}
