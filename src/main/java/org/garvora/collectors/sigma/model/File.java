/*
 * Holds one entry of a files listing, with its type, permission and badge read into enums and its
 * place given by parent id and path.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import org.garvora.collectors.sigma.SigmaBadgeType;
import org.garvora.collectors.sigma.SigmaFileType;
import org.garvora.collectors.sigma.SigmaPermissionType;

/**
 * A file of the files list: a folder, workbook, dataset or data model.
 */
@Getter
@Setter
public class File extends AbstractOrganizationObject {
    private String id;
    private String urlId;
    private String name;
    private SigmaFileType type;
    private String parentId;
    private String path;
    private String description;
    private SigmaPermissionType permission;
    private SigmaBadgeType badge;
    /**
     * The JSON key is isArchived, while Jackson would name the property archived after the Lombok
     * getter isArchived(), so this mapping is needed.
     */
    @JsonProperty("isArchived")
    private boolean archived;
}
