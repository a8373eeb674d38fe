/*
 * Jackson-bound KQL database item: the shared id, name, description, type and workspace fields
 * plus KqlDatabaseProperties; unknown JSON fields are ignored.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class KqlDatabase implements FabricApiResource {
    private String id;
    private String displayName;
    private String description;
    private String type;
    private String workspaceId;
    private KqlDatabaseProperties properties;
}
