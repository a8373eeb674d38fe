package org.garvora.aws.quicksight;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Data class for fields used to mint an IRI for {@link QuickSightDashboard}s.
 */
@Data
@Builder
public class QuickSightDashboardIriParameters implements IriMintParameters {

    /**
     * Fields used to generate an IRI.
     */
    public final static List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
        "TYPE_QUALIFIER",
            "resourceId");
    /**
     * Named in PARAMETERS, so the mint reads this constant into the hash. It is also the default
     * IRI prefix, so changing it changes every dashboard IRI.
     */
    public final static String TYPE_QUALIFIER = "quicksightDashboard";

    private String context;
    private String subcontext;
    private String resourceId;

}
