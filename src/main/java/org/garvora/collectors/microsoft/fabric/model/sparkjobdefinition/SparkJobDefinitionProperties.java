/*
 * Holds a Spark job definition's OneLake root path, read from JSON with unknown fields ignored.
 */
package org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SparkJobDefinitionProperties {
    private String oneLakeRootPath;
}
