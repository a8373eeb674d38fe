/*
 * Holds the five string values that the visualization mint hashes into an IRI, with the type
 * qualifier that names the IRI prefix.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class QlikSenseVisualizationIriParameters implements IriMintParameters {
    /**
     * The order here fixes the order of the hash input, and "TYPE_QUALIFIER" names the static
     * constant, so its value is hashed as well.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "tenantId",
            "appId",
            "objectId"
    );
	public static final String TYPE_QUALIFIER = "qliksenseVisualization";

    private String context;
    private String subcontext;
    private String tenantId;
    private String appId;
    private String objectId;

}
