/*
 * Builds an embedded datasource model from its GraphQL DTO and parses its extract timestamps. It
 * converts the workbook, converts upstream databases through Database.from, and converts upstream
 * datasources through PublishedDatasource.from.
 */
package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.tableau.util.TableauCollectorUtil;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class EmbeddedDatasource extends DataSource {

    /**
     * Holds the Database objects produced by from, typed as their legacy base class.
     */
    private List<LegacyIdentifiableObject> upstreamDatabases = new ArrayList<>();
    private LegacyIdentifiableObject workbook;
    /**
     * Holds whatever PublishedDatasource.from returns for each upstream datasource.
     */
    private List<IdentifiableObject> upstreamDatasources = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.EmbeddedDataSource;
    }

    /**
     * Returns null for a null DTO. A null upstream list on the DTO leaves the matching list empty.
     */
    public static EmbeddedDatasource from(org.garvora.collectors.tableau.graphql.EmbeddedDatasource dto) {
        EmbeddedDatasource ret = null;
        if (dto != null) {
            ret = new EmbeddedDatasource();
            ret.setId(dto.getId());
            ret.setName(dto.getName());
            ret.setWorkbook(Workbook.from(dto.getWorkbook()));
            // Timestamps are parsed only when non-blank. A label built from the datasource name is
            // passed along with the text.
            if (StringUtils.isNotBlank(dto.getExtractLastUpdateTime())) {
                ret.setExtractLastUpdateTime(TableauCollectorUtil.parseTableauDate("Embedded Datasource " + dto.getName(), dto.getExtractLastUpdateTime()));
            }
            if (StringUtils.isNotBlank(dto.getExtractLastRefreshTime())) {
                ret.setExtractLastRefreshTime(TableauCollectorUtil.parseTableauDate("Embedded Datasource " + dto.getName(), dto.getExtractLastRefreshTime()));
            }
            if (dto.getUpstreamDatabases() != null) {
                dto.getUpstreamDatabases()
                        .stream()
                        .map(Database::from)
                        .forEach(ret.getUpstreamDatabases()::add);
            }

            if (dto.getUpstreamDatasources() != null) {
                dto.getUpstreamDatasources()
                        .stream()
                        .map(PublishedDatasource::from)
                        .forEach(ret.getUpstreamDatasources()::add);
            }
        }

        return ret;
    }

}
