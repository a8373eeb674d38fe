package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Project read from the REST API; a nested project names its parent.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class Project extends IdentifiableObject implements TableauObject {

    private String description;

    private String parentProjectId;

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.TableauProject;
    }
}
