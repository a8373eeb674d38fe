/*
 * Holds one member of the organization with their profile fields, and the member's files attached
 * after reading.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Member extends AbstractOrganizationObject {
    private String memberId;
    private String organizationId;
    private String firstName;
    private String lastName;
    private String email;
    private String profileImgUrl;
    private String memberType;
    private String homeFolderId;
    /**
     * Primitive, so a member without the isArchived key reads as not archived.
     */
    @JsonProperty("isArchived")
    private boolean archived;
    /** Filled by SigmaApi from members/{id}/files. */
    private List<File> files;
}
