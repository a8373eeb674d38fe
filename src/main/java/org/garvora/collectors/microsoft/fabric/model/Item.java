/*
 * Holds only the shared id, name, description, type and workspace fields, with no properties
 * member; Lombok supplies accessors and unknown JSON fields are ignored.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A workspace item (GET /workspaces/{w}/items).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Item implements FabricApiResource {
    private String id;
    private String displayName;
    private String description;
    private String type;
    private String workspaceId;
}
