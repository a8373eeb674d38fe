package org.garvora.collectors.sigma.model;

import lombok.Getter;
import lombok.Setter;

import org.garvora.collectors.sigma.SigmaPermissionType;

/**
 * A permission on a workspace, dataset, data model or connection, given to a member or a team.
 */
@Getter
@Setter
public class Grant extends AbstractOrganizationObject {
    private String grantId;
    private String memberId;
    private String teamId;
    private SigmaPermissionType permission;
    private String organizationId;
}
