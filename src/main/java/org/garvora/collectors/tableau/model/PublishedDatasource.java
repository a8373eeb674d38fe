/*
 * Converts a GraphQL published datasource into the model. Ids, name, description and project name
 * are copied, and the site is rebuilt field by field. The owner, downstream workbooks, upstream
 * databases and upstream datasources go through their own from methods, and the extract times are
 * parsed. Upstream datasources reuse this same method, so conversion recurses as deep as the DTO
 * nests them.
 */
package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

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
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishedDatasource extends DataSource {

    private String description;

    private String projectName;

    private Project project;

    private Site site;

    private User owner;

    /**
     * The lists start empty and from only appends to them, so a null DTO list leaves them empty,
     * never null.
     */
    private List<Workbook> downstreamWorkbooks = new ArrayList<>();

    private List<LegacyIdentifiableObject> upstreamDatabases = new ArrayList<>();

    private List<PublishedDatasource> upstreamDatasources = new ArrayList<>();

    /**
     * from leaves the three last-revision fields and project null.
     */
    private LocalDateTime lastRevisionPublishedAt;

    private String lastRevisionPublishedBy;

    private String lastRevisionVersion;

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
            if (dto.getSite() != null) {
                // Only id, luid and name are copied. contentUrl stays null, so Site.getDisplayName
                // shows the name or, if that is blank, "Default".
                ret.setSite(new Site());
                ret.getSite().setId(dto.getSite().getId());
                ret.getSite().setLuid(dto.getSite().getLuid());
                ret.getSite().setName(dto.getSite().getName());
            }
            ret.setOwner(User.from(dto.getOwner()));
            if (dto.getDownstreamWorkbooks() != null) {
                dto.getDownstreamWorkbooks().stream().map(Workbook::from).forEach(ret.getDownstreamWorkbooks()::add);
            }
            if (dto.getUpstreamDatabases() != null) {
                dto.getUpstreamDatabases().stream().map(Database::from).forEach(ret.getUpstreamDatabases()::add);
            }
            if (dto.getUpstreamDatasources() != null) {
                // Each element goes through this same method, so a null element in the DTO list
                // adds a null entry.
                dto.getUpstreamDatasources().stream().map(PublishedDatasource::from).forEach(ret.getUpstreamDatasources()::add);
            }
            // These setters are inherited from DataSource. The "Published Datasource <name>"
            // string only labels the warning when parsing fails, and a failure leaves the time
            // null.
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
