/*
 * Body of the v2 mapping call that getMappingDetails reads: the shared v2 fields plus the valid
 * flag, with unknown keys ignored.
 */
package org.garvora.collectors.informatica.cdi.api.model.mapping;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * One v2 mapping with its details.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MappingDetails extends ApiV2Entity {
    /**
     * A missing valid key reads as false.
     */
    private boolean valid;
}
