package org.garvora.aws.quicksight;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Data class for fields used to mint an IRI for {@link QuickSightDataSource}s.
 */
@Data
@Builder
public class QuickSightDataSourceIriParameters implements IriMintParameters {

    /**
     * Fields used to generate an IRI.
     */
    public final static List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
        "TYPE_QUALIFIER",
            "resourceId");
    /**
     * Named in PARAMETERS, so it is hashed into every data source IRI, and changing it changes
     * them all.
     */
    public final static String TYPE_QUALIFIER = "quicksightDataSource";

    private String context;
    private String subcontext;
    private String resourceId;

}
