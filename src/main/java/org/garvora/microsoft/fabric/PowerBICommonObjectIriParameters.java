/*
 * Identifying values for a Power BI common object that PowerBICommonObjectMint hashes, plus an
 * optional iriPrefix that sets the readable segment of the IRI.
 */
package org.garvora.microsoft.fabric;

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
public class PowerBICommonObjectIriParameters implements IriMintParameters {

    /**
     * Lists qualifiedObjectType instead of "TYPE_QUALIFIER", so the constant "powerBICommonObject"
     * is not hashed, and iriPrefix is not hashed either.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "qualifiedObjectType",
            "tenantId",
            "objectId"
    );

    public static final String TYPE_QUALIFIER = "powerBICommonObject";

    private String context;
    private String subcontext;
    private String tenantId;
    private String qualifiedObjectType;
    private String objectId;
    /**
     * When it is non-empty, the mint puts this value before the dot in place of
     * "powerBICommonObject".
     */
    private String iriPrefix;
}
