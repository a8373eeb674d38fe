/*
 * Jackson-bound entry of the v2 connection list. It adds the v3 id, connector type and location
 * settings to the shared v2 fields, ignores unknown keys, and includes the inherited fields in
 * equality.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * A connection of the v2 connection list; "federatedId" is its v3 id, instanceDisplayName the
 * connector's name.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConnectionModel extends ApiV2Entity {
    /**
     * Lets a v2 connection be matched to v3 data, since v3 calls such as getAssetReferences take
     * the v3 id.
     */
    @JsonProperty("federatedId")
    private String idv3;
    private String type;
    private String subType;
    private String instanceDisplayName;
    private String runtimeEnvironmentId;
    private String host;
    /**
     * A primitive int, so a missing or null port reads as 0.
     */
    private int port;
    private String database;
    private String schema;
    private String username;
    private String codepage;
    private String dateFormat;
    private String serviceUrl;
}
