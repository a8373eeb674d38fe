package org.garvora.salesforce;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a SalesforceField by the organization id and objectName, fieldName.
 */
@Data @Builder
public class SalesforceFieldIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by SalesforceFieldMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "organizationId",
        "objectName",
        "fieldName"
    );
    public static final String TYPE_QUALIFIER = "salesforce-field";
    private String context;
    private String subcontext;
    private String organizationId;
    private String objectName;
    private String fieldName;
}
