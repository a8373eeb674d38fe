/*
 * Holds the three identifying strings of a Workbook page; SigmaWorkbookPageMint hashes the fields
 * named in PARAMETERS in order, reading the static TYPE_QUALIFIER third.
 */
package org.garvora.sigma;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class SigmaWorkbookPageIriParameters implements IriMintParameters {



    public static final String TYPE_QUALIFIER = "sigmaWorkbookPage";

    /**
     * The list ot the fields used for hashing.
     */
    public static final List<String> PARAMETERS = List.of(
        "context", "subcontext", "TYPE_QUALIFIER", "resourceId"
    );


    private String context;


    private String subcontext;


    private String resourceId;


}
