/*
 * Groups a KPI's value, goal, status and trend set, each deserialized into a KpiDataItem from its
 * capitalized JSON key. Keys that are absent leave their field null, and unknown keys are ignored.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class KpiData {
    @JsonProperty("Value")
    private KpiDataItem value;
    @JsonProperty("Goal")
    private KpiDataItem goal;
    @JsonProperty("Status")
    private KpiDataItem status;
    @JsonProperty("TrendSet")
    private KpiDataItem trendSet;
}
