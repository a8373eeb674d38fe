/*
 * Builder-built value holder for a Glue job run; GlueJobRunMint reads the fields named in
 * PARAMETERS, in that order, and hashes them into the run's IRI.
 */
package org.garvora.aws.glue;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class GlueJobRunIriParameters implements IriMintParameters {

    /**
     * Includes the static TYPE_QUALIFIER, so "glue-job-run" leads every hashed string.
     */
    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context",
        "subcontext",
        "account",
        "jobRunId"
    );

    public static final String TYPE_QUALIFIER = "glue-job-run";

    private String context;
    private String subcontext;
    private String account;
    private String jobRunId;

}
