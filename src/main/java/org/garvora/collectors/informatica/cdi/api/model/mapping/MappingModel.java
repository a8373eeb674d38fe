package org.garvora.collectors.informatica.cdi.api.model.mapping;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * A mapping of the v2 mapping list. The API has no path; the collector sets it once the model is
 * paired with a v3 asset.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MappingModel extends ApiV2Entity {
    private String path;
}
