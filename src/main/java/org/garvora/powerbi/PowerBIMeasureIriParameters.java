/*
 * Lombok-built holder for the values that identify a measure, read by reflection in
 * PowerBIMeasureMint.
 */
package org.garvora.powerbi;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PowerBIMeasureIriParameters implements IriMintParameters {

    /**
     * The order of these names fixes the order of the hashed text. Reordering them changes every
     * minted IRI.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "tenantId",
            "tableParentId",
            "tableName",
            "measureName"
    );

    public static final String TYPE_QUALIFIER = "powerbiMeasure";

    private String context;
    private String subcontext;
    private String tenantId;
    private String tableParentId;
    private String tableName;
    /**
     * There is no iriPrefix field, so the mint always uses TYPE_QUALIFIER as the prefix.
     */
    private String measureName;
}
