/*
 * Builds view and dashboard models from GraphQL DTOs. Sheets and dashboards go through a shared
 * private builder that marks them Unpublished, parses their timestamps and converts their
 * workbook. A metric's underlying view keeps only id and luid, and the IRI prefix is chosen from
 * sheetType.
 */
package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.tableau.util.TableauCollectorUtil;

/**
 * A sheet ("view") or dashboard: published ones come from the REST API, unpublished ones from the
 * Metadata API.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class View extends LegacyIdentifiableObject implements TableauObject {

    private String contentUrl;

    private String sheetType;

    /**
     * Defaults to Published, so views not made by the private builder count as published.
     */
    private ViewState state = ViewState.Published;

    private LocalDateTime createdAt;

    private LocalDateTime updatedAt;

    private Workbook workbook;

    private User owner;

    private Project project;

    private Tags tags;

    private Usage usage;

    private Integer favoritesTotal;

    private String siteId;

    /**
     * Raw preview image bytes. previewImageContentType names their media type.
     */
    private byte[] previewImage;

    private String previewImageContentType;

    @Override
    public TableauResourceType getResourcePrefix() {
        // Only the exact string "dashboard" picks TableauDashboard. Any other sheetType, null
        // included, gives TableauView.
        return "dashboard".equals(sheetType) ? TableauResourceType.TableauDashboard : TableauResourceType.TableauView;
    }

    /**
     * dto must be non-null, because the builder reads its fields directly.
     */
    public static View from(org.garvora.collectors.tableau.graphql.Sheet dto) {
        return from(dto.getId(), dto.getLuid(), dto.getName(), dto.getCreatedAt(), dto.getUpdatedAt(), dto.getWorkbook());
    }

    public static View from(org.garvora.collectors.tableau.graphql.Dashboard dto) {
        return from(dto.getId(), dto.getLuid(), dto.getName(), dto.getCreatedAt(), dto.getUpdatedAt(), dto.getWorkbook());
    }

    /**
     * An unpublished view: it has no REST id, so the Metadata API id stands in.
     */
    private static View from(String id, String luid, String name, String createdAt, String updatedAt,
            org.garvora.collectors.tableau.graphql.Workbook workbook) {
        View ret = new View();
        ret.setId(id);
        ret.setLuid(luid);
        ret.setName(name);
        ret.setState(ViewState.Unpublished);
        // Blank timestamps are skipped. Unparseable ones stay null after a warning logged with
        // "view <name>" as context.
        if (StringUtils.isNotBlank(createdAt)) {
            ret.setCreatedAt(TableauCollectorUtil.parseTableauDate("view " + name, createdAt));
        }
        if (StringUtils.isNotBlank(updatedAt)) {
            ret.setUpdatedAt(TableauCollectorUtil.parseTableauDate("view " + name, updatedAt));
        }
        ret.setWorkbook(Workbook.from(workbook));
        return ret;
    }

    /**
     * The underlying view of a metric.
     */
    public static View from(org.garvora.collectors.tableau.graphql.View dto) {
        // Returns null for a null DTO. Name, dates and state keep their defaults, so state stays
        // Published.
        View ret = null;
        if (dto != null) {
            ret = new View();
            ret.setId(dto.getId());
            ret.setLuid(dto.getLuid());
        }
        return ret;
    }
}
