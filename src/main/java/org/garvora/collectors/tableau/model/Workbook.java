package org.garvora.collectors.tableau.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Workbook read from the REST API or the Metadata API.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class Workbook extends LegacyIdentifiableObject implements TableauObject {

    private String projectName;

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
            ret.setProjectName(dto.getProjectName());
        }
        return ret;
    }
}
