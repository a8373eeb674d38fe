/*
 * Jackson-bound environment with id, name, description and nested EnvironmentProperties; it has no
 * type or workspaceId member.
 */
package org.garvora.collectors.microsoft.fabric.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Environment {
    private String id;
    private String displayName;
    private String description;
    private EnvironmentProperties properties;
}
