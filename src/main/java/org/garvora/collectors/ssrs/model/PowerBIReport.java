/*
 * Binds a PowerBIReport catalog item from server JSON, carrying only the inherited common item
 * fields.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PowerBIReport extends ReportServerItem {
}
