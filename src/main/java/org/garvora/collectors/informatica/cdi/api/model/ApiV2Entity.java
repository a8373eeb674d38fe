package org.garvora.collectors.informatica.cdi.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import org.apache.commons.lang3.StringUtils;

/**
 * The fields every object of the v2 REST API carries. The JSON "id" is the v2 id.
 */
@Data
@SuperBuilder
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiV2Entity {
    @JsonProperty("id")
    private String idv2;
    private String name;
    private String description;
    private String createTime;
    private String updateTime;
    private String createdBy;
    private String updatedBy;

    // Blank descriptions are reported as null, as for the v3 assets they are compared with
    public String getDescription() { return StringUtils.isBlank(description) ? null : description; }
}
