/*
 * Holds one data model of the organization, with the grants on it attached after reading.
 */
package org.garvora.collectors.sigma.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DataModel extends AbstractOrganizationObject {
    private String dataModelId;
    private String name;
    private String url;
    /**
     * Boxed, so an absent version reads as null rather than zero.
     */
    private Integer latestVersion;
    /** Filled by SigmaApi from grants?inodeId={id}. */
    private List<Grant> grants;
}
