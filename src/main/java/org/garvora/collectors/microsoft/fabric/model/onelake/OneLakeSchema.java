/*
 * One schema of the OneLake table API; JSON catalog_name maps to catalogName, while name binds
 * directly.
 */
package org.garvora.collectors.microsoft.fabric.model.onelake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OneLakeSchema {
    private String name;
    @JsonProperty("catalog_name")
    private String catalogName;
}
