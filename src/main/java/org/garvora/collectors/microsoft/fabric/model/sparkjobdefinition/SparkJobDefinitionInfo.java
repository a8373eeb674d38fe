/*
 * Spark job definition details: executable, main class, language, retry policy and extra library
 * URIs, read from JSON.
 */
package org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SparkJobDefinitionInfo {
    private String executableFile;
    private String mainClass;
    private String language;

    private RetryPolicy retryPolicy;

    /**
     * Starts empty, so a payload without this field gives an empty list rather than null.
     */
    private List<String> additionalLibraryUris = new ArrayList<>();
}
