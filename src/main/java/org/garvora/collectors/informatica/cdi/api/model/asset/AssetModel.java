/*
 * Holds one asset record read from JSON by Jackson, with Lombok generating accessors, constructors
 * and a builder; undeclared JSON keys are dropped.
 */
package org.garvora.collectors.informatica.cdi.api.model.asset;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(toBuilder = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetModel {
    /**
     * The JSON "id" key is stored here as idv3.
     */
    @JsonProperty("id")
    private String idv3;
    private String path;
    private String type;
    private String description;
    private String updatedBy;
    private String updateTime;
    private List<String> tags;
    /**
     * Typed as Object, so Jackson keeps any JSON shape as maps, lists or scalars.
     */
    private Object sourceControl;
    private Object customAttributes;

    // Blank descriptions are reported as null
    public String getDescription() { return StringUtils.isBlank(description) ? null : description; }
}
