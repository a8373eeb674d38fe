/*
 * Lombok @Data and @Builder holder for the four values that identify a Qlik Sense collection when
 * its IRI is minted.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class QlikSenseCollectionIriParameters
             implements IriMintParameters
             {

    /**
     * This order fixes the order of the hash input, so reordering the list changes every minted
     * IRI.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "tenantId",
        "objectId"
    );

    public static final String TYPE_QUALIFIER = "qliksenseCollection";

    private String context;
    private String subcontext;
    private String tenantId;
    private String objectId;

}
