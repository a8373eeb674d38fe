/*
 * Jackson-bound SQL endpoint details: id, connection string and provisioning status, all kept as
 * plain strings.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SqlEndpointProperties {
    private String id;
    private String connectionString;
    private String provisioningStatus;
}
