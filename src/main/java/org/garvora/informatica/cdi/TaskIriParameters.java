package org.garvora.informatica.cdi;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Inputs for TaskMint. TYPE_QUALIFIER is listed in PARAMETERS, so this static value is hashed too
 * and sets task IRIs apart from other types.
 */
@Builder
@Data
public class TaskIriParameters implements IriMintParameters {
    // Names of the fields whose values are hashed into the IRI, in this order
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "id"
    );

    public static final String TYPE_QUALIFIER = "informatica-cdi-task";

    private String context;
    private String subcontext;
    private String id;
}
