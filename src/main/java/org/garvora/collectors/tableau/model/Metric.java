/*
 * Builds the metric model from its Metadata API DTO. It copies ids, name and text, parses the
 * creation and update timestamps to UTC local time, and converts the owner and underlying view
 * through User.from and View.from. from never sets the project.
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
 * Metric read from the Metadata API; the REST API gives its project.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class Metric extends LegacyIdentifiableObject implements TableauObject {

    private String description;

    private String vizportalUrlId;

    private LocalDateTime createdAt;

    private LocalDateTime updatedAt;

    private User owner;

    private View underlyingView;

    private Project project;

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.TableauMetric;
    }

    public static Metric from(org.garvora.collectors.tableau.graphql.Metric dto) {
        // dto must be non-null. Only its owner and underlying view may be null, and each then
        // gives null.
        Metric ret = new Metric();
        ret.setId(dto.getId());
        ret.setLuid(dto.getLuid());
        ret.setName(dto.getName());
        // A blank or empty description is stored as null, so consumers need only test for null.
        ret.setDescription(StringUtils.defaultIfBlank(dto.getDescription(), null));
        ret.setVizportalUrlId(dto.getVizportalUrlId());
        // Blank timestamps are skipped. One that fails to parse is logged with "metric <name>" as
        // context and stays null.
        if (StringUtils.isNotBlank(dto.getCreatedAt())) {
            ret.setCreatedAt(TableauCollectorUtil.parseTableauDate("metric " + dto.getName(), dto.getCreatedAt()));
        }
        if (StringUtils.isNotBlank(dto.getUpdatedAt())) {
            ret.setUpdatedAt(TableauCollectorUtil.parseTableauDate("metric " + dto.getName(), dto.getUpdatedAt()));
        }
        ret.setOwner(User.from(dto.getOwner()));
        ret.setUnderlyingView(View.from(dto.getUnderlyingView()));
        return ret;
    }
}
