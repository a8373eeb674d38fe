package org.garvora.salesforce;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a SalesforceObject by the organization id and objectName.
 */
@Data @Builder
public class SalesforceObjectIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by SalesforceObjectMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "organizationId",
        "objectName"
    );
    public static final String TYPE_QUALIFIER = "salesforce-object";
    private String context;
    private String subcontext;
    private String organizationId;
    private String objectName;
}
