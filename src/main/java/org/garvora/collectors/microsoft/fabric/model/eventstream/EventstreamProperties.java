/*
 * Eventstream settings: retention in days as a nullable Integer and throughput level as a string.
 */
package org.garvora.collectors.microsoft.fabric.model.eventstream;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventstreamProperties {
    private Integer retentionTimeInDays;
    private String eventThroughputLevel;
}
