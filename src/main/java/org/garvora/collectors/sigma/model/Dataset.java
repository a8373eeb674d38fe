/*
 * Holds one dataset of the organization, read from JSON, with the grants on it attached after
 * reading.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Dataset extends AbstractOrganizationObject {
    private String datasetId;
    private String name;
    private String description;
    private String url;
    /**
     * Binds the JSON key isArchived to this field; a missing key leaves false.
     */
    @JsonProperty("isArchived")
    private boolean archived;
    /** Filled by SigmaApi from datasets/{id}/grants. */
    private List<Grant> grants;
}
