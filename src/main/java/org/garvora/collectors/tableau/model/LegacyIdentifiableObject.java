package org.garvora.collectors.tableau.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An object that also has the locally unique id (luid) the REST API uses.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class LegacyIdentifiableObject extends IdentifiableObject {

    private String luid;
}
