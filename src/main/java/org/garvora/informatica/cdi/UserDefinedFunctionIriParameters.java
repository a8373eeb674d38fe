package org.garvora.informatica.cdi;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Inputs for UserDefinedFunctionMint. TYPE_QUALIFIER is listed in PARAMETERS, so this static value
 * is hashed too and sets function IRIs apart from other types.
 */
@Builder
@Data
public class UserDefinedFunctionIriParameters implements IriMintParameters {
    // Names of the fields whose values are hashed into the IRI, in this order
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "id"
    );

    public static final String TYPE_QUALIFIER = "informatica-cdi-udf";

    private String context;
    private String subcontext;
    private String id;
}
