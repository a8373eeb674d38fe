/*
 * Holds one team, with its name, description, archived flag and an optional list of member ids.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Team extends AbstractOrganizationObject {
    private String teamId;
    private String name;
    private String description;
    /**
     * Binds the JSON key isArchived; missing means false.
     */
    @JsonProperty("isArchived")
    private boolean archived;
    /** Member ids; only teams/{id} returns them. */
    private List<String> members;
}
