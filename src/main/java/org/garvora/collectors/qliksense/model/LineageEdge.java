/*
 * One lineage edge as two plain strings, source and target, both null when absent.
 */
package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class LineageEdge {
    @JsonProperty("source")
    private String source;
    @JsonProperty("target")
    private String target;
}
