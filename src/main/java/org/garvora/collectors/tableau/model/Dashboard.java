/*
 * Converts a non-null dashboard DTO into a model dashboard that keeps only the id and luid.
 */
package org.garvora.collectors.tableau.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Dashboard downstream of a field.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class Dashboard extends LegacyIdentifiableObject {

    public static Dashboard from(org.garvora.collectors.tableau.graphql.Dashboard dto) {
        Dashboard ret = new Dashboard();
        ret.setId(dto.getId());
        ret.setLuid(dto.getLuid());
        return ret;
    }
}
