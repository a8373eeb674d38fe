/*
 * Holds the ids of an upstream semantic model and its group as Jackson reads them, ignoring any
 * unknown JSON keys.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A semantic model a semantic model reads.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpstreamDataset {
    private String targetDatasetId;
    private String groupId;
}
