/*
 * Holds the context, subcontext and id that WorkflowMint reads by name and hashes, together with
 * the informatica-cdi-workflow qualifier, into a workflow IRI.
 */
package org.garvora.informatica.cdi;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class WorkflowIriParameters implements IriMintParameters {

    /**
     * Parameters used for minting
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "id");

    /**
     * Type qualifier
     */
    public static final String TYPE_QUALIFIER = "informatica-cdi-workflow";

    /**
     * Builder fields left unset stay null, and WorkflowMint hashes a null as an empty string.
     */
    private String context;
    private String subcontext;
    private String id;


}
