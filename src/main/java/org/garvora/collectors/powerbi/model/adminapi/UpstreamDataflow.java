/*
 * Holds the ids of an upstream dataflow and its group as Jackson reads them, ignoring unknown
 * keys.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A dataflow a semantic model reads.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpstreamDataflow {
    private String targetDataflowId;
    private String groupId;
}
