/*
 * Inputs for minting a policy IRI; Lombok gives the eight instance fields accessors and a builder.
 * iriPrefix is not in PARAMETERS, so it can replace the IRI prefix but never changes the digest.
 */
package org.garvora.snowflake;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SnowflakePolicyIriParameters implements IriMintParameters {

    /**
     * Order fixes the digest; the mint reads TYPE_QUALIFIER by name as a static field, so "policy"
     * starts the hashed text.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "location", "id", "policySchema", "policyType", "policyName");
    public static final String TYPE_QUALIFIER = "policy";

    private String context;
    private String subcontext;
    private String location;
    private String id;
    private String policySchema;
    private String policyType;
    private String policyName;
    private String iriPrefix;
}
