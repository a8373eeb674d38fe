/*
 * Workbook model, mapped from REST API JSON with unknown properties ignored, or built from a
 * GraphQL DTO by from. from copies only id, luid, name and project name, and returns null for a
 * null DTO.
 */
package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Workbook read from the REST API or the Metadata API.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class Workbook extends LegacyIdentifiableObject implements TableauObject {

    private String projectName;

    private String description;

    private String webpageUrl;

    private LocalDateTime createdAt;

    private LocalDateTime updatedAt;

    private User owner;

    private Project project;

    private Tags tags;

    /**
     * from leaves these revision fields, the dates, owner, project and tags null.
     */
    private LocalDateTime lastRevisionPublishedAt;

    private String lastRevisionPublishedBy;

    private String lastRevisionVersion;

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.TableauWorkbook;
    }

    /**
     * Returns null for a null DTO.
     */
    public static Workbook from(org.garvora.collectors.tableau.graphql.Workbook dto) {
        Workbook ret = null;
        if (dto != null) {
            ret = new Workbook();
            ret.setId(dto.getId());
            ret.setLuid(dto.getLuid());
            ret.setName(dto.getName());
            // The project name is kept as a plain string. The project object is not resolved here.
            ret.setProjectName(dto.getProjectName());
        }
        return ret;
    }
}
