/*
 * A sheet reference built from its GraphQL DTO that keeps only id and luid. The name stays null,
 * and the DTO must be non-null.
 */
package org.garvora.collectors.tableau.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Sheet downstream of a field.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class Sheet extends LegacyIdentifiableObject {

    public static Sheet from(org.garvora.collectors.tableau.graphql.Sheet dto) {
        Sheet ret = new Sheet();
        ret.setId(dto.getId());
        ret.setLuid(dto.getLuid());
        return ret;
    }
}
