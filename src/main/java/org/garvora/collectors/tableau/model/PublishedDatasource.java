package org.garvora.collectors.tableau.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.tableau.util.TableauCollectorUtil;

/**
 * Datasource published on the site, read from the REST API or the Metadata API.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class PublishedDatasource extends DataSource {

    private String description;

    private String projectName;

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.PublishedDataSource;
    }

    /**
     * Returns null for a null DTO. A blank description stays null; extract times are parsed only when non-blank.
     */
    public static PublishedDatasource from(org.garvora.collectors.tableau.graphql.PublishedDatasource dto) {
        PublishedDatasource ret = null;
        if (dto != null) {
            ret = new PublishedDatasource();
            ret.setId(dto.getId());
            ret.setLuid(dto.getLuid());
            ret.setName(dto.getName());
            if (StringUtils.isNotBlank(dto.getDescription())) {
                ret.setDescription(dto.getDescription());
            }
            ret.setProjectName(dto.getProjectName());
            if (StringUtils.isNotBlank(dto.getExtractLastUpdateTime())) {
                ret.setExtractLastUpdateTime(TableauCollectorUtil.parseTableauDate("Published Datasource " + dto.getName(), dto.getExtractLastUpdateTime()));
            }
            if (StringUtils.isNotBlank(dto.getExtractLastRefreshTime())) {
                ret.setExtractLastRefreshTime(TableauCollectorUtil.parseTableauDate("Published Datasource " + dto.getName(), dto.getExtractLastRefreshTime()));
            }
        }
        return ret;
    }
}
