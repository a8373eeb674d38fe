/*
 * Holds one refresh schedule as Jackson reads it, ignoring unknown keys; days and times start as
 * empty immutable lists, so a missing key yields an empty list rather than null.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The refresh schedule of a semantic model or dataflow.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class RefreshSchedule {
    private List<String> days = List.of();
    private List<String> times = List.of();
    private boolean enabled;
    private PowerBiScheduleFrequency frequency;
}
