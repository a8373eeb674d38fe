/*
 * Jackson model of a connection used by an item: its id, display name, and details with a type and
 * path, ignoring unknown properties.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A connection an item uses (GET /workspaces/{w}/items/{i}/connections).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Connection {
    private String id;
    private String displayName;
    private ConnectionDetails connectionDetails;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConnectionDetails {
        private String type;
        private String path;
    }
}
