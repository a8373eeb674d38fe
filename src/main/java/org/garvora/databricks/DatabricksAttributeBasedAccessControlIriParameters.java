/*
 * Holds the identity values for an attribute-based access-control IRI, which the mint hashes by
 * reflection in PARAMETERS order.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class DatabricksAttributeBasedAccessControlIriParameters implements IriMintParameters {

    /**
     * The hash input joins these values with "$" in this exact order.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "host",
            "policyId"
        );

    public static final String TYPE_QUALIFIER = "databricksAttributeBasedAccessControl";

    private String context;
    private String subcontext;
    private String host;
    /**
     * The class has no iriPrefix field, so the mint always falls back to TYPE_QUALIFIER as the IRI
     * prefix.
     */
    private String policyId;
}
