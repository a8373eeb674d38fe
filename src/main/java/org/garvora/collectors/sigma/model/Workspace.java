/*
 * Holds one workspace by id and name, with the grants on it attached after reading.
 */
package org.garvora.collectors.sigma.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Workspace extends AbstractOrganizationObject {
    private String workspaceId;
    private String name;
    /** Filled by SigmaApi from workspaces/{id}/grants. */
    private List<Grant> grants;
}
