/*
 * Jackson-bound mirrored database item with the shared identity fields and a nested Properties
 * holding the OneLake tables path and the SQL endpoint details, reusing SqlEndpointProperties. It
 * is the element type of the MirroredDatabases page.
 */
package org.garvora.collectors.microsoft.fabric.model.mirroreddatabase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import org.garvora.collectors.microsoft.fabric.model.FabricApiResource;
import org.garvora.collectors.microsoft.fabric.model.SqlEndpointProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MirroredDatabase implements FabricApiResource {
    private String id;
    private String displayName;
    private String description;
    private String type;
    private String workspaceId;
    private Properties properties;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties {
        private String oneLakeTablesPath;
        private SqlEndpointProperties sqlEndpointProperties;
    }
}
