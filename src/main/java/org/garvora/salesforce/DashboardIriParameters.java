package org.garvora.salesforce;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a Dashboard by the organization id and id.
 */
@Data @Builder
public class DashboardIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by DashboardMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "organizationId",
        "id"
    );
    public static final String TYPE_QUALIFIER = "salesforce-dashboard";
    private String context;
    private String subcontext;
    private String organizationId;
    private String id;
}
