/*
 * Source reference read from capitalized JSON keys Source and Entity; both are plain strings, null
 * when absent.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SourceRef {
    @JsonProperty("Source")
    private String source;
    @JsonProperty("Entity")
    private String entity;
}
