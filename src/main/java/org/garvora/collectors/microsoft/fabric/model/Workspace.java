/*
 * Jackson-bound workspace with id, name, description and type; unlike the item classes it has no
 * workspaceId or properties member.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A Fabric workspace (GET /workspaces).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Workspace implements FabricApiResource {
    private String id;
    private String displayName;
    private String description;
    private String type;
}
