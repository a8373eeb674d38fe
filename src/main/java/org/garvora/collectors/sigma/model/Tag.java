/*
 * Holds one version tag, with its name, owner id and archived flag.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Tag extends AbstractOrganizationObject {
    private String versionTagId;
    private String name;
    private String ownerId;
    @JsonProperty("isArchived")
    private boolean archived;
}
