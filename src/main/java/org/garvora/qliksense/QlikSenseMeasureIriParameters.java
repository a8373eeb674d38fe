/*
 * Lombok-built value holder for the values the measure mint hashes into an IRI.
 */
package org.garvora.qliksense;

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
public class QlikSenseMeasureIriParameters implements IriMintParameters {

    /**
     * The order of these names fixes the order of values in the hashed string, so reordering or
     * renaming an entry changes every minted IRI. "TYPE_QUALIFIER" names the static constant
     * below, so its value is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "tenantId",
        "appId",
        "objectId"
    );

    public static final String TYPE_QUALIFIER = "qliksenseMeasure";

    private String context;
    private String subcontext;
    private String tenantId;
    private String appId;
    private String objectId;
}
