/*
 * Wraps the projection list held under one role, bound by field name.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirRoleProjections {

    /**
     * Starts empty, so an absent projections key leaves no null.
     */
    private List<PbirProjection> projections = new ArrayList<>();
}
