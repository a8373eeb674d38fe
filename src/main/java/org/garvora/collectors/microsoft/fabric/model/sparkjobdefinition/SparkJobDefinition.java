/*
 * Jackson-bound Spark job definition: id, name, description and nested
 * SparkJobDefinitionProperties; unknown JSON keys are ignored.
 */
package org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SparkJobDefinition {
    private String id;
    private String displayName;
    private String description;
    private SparkJobDefinitionProperties properties;
}
