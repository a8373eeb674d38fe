package org.garvora.collectors.microsoft.fabric.model;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;

/**
 * A cataloged Fabric item: its name, workspace, resource and item type.
 */
@Data
@AllArgsConstructor
public class FabricResourceInfo {
    private String name;
    private String workspaceId;
    private Resource resource;
    private String type;
}
