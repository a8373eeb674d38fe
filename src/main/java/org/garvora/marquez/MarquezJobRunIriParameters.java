package org.garvora.marquez;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a run of a Marquez job by its run id (a UUID).
 */
@Data @Builder
public class MarquezJobRunIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by MarquezJobRunMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "id"
    );
    public static final String TYPE_QUALIFIER = "marquez-job-run";
    private String context;
    private String subcontext;
    private String id;
}
