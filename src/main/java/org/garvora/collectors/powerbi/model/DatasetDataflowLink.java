/*
 * Links one semantic model to one dataflow, together with a workspace, all three by object id;
 * Jackson fills it and ignores unknown keys.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A semantic model that reads a dataflow.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatasetDataflowLink {
    private String datasetObjectId;
    private String dataflowObjectId;
    private String workspaceObjectId;
}
