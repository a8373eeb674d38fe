/*
 * A KPI catalog item that adds value format, visualization and currency strings to
 * ReportServerItem, along with a nested data block.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@Builder
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonPropertyOrder
@JsonIgnoreProperties(ignoreUnknown = true)
public class Kpi extends ReportServerItem {
    @JsonProperty("ValueFormat")
    private String valueFormat;
    @JsonProperty("Visualization")
    private String visualization;
    @JsonProperty("Currency")
    private String currency;
    /**
     * The nested "Data" JSON object is deserialized into KpiData, and the field is null when the
     * key is absent.
     */
    @JsonProperty("Data")
    private KpiData data;
}
