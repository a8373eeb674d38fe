/*
 * Binds a Report catalog item, adding two flags that say whether it uses data sources and shared
 * datasets.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Report extends ReportServerItem {
    /**
     * A primitive boolean, so it reads as false whenever the JSON omits the property.
     */
    @JsonProperty("HasDataSources")
    private boolean hasDataSources;
    @JsonProperty("HasSharedDataSets")
    private boolean hasSharedDatasets;
}
