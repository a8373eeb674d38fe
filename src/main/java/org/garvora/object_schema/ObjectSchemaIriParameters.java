package org.garvora.object_schema;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class ObjectSchemaIriParameters implements IriMintParameters {

    // This is used by the ObjectSchemaMint implementation of "coinIri" to hash the object schema for IRI minting, using MD5.
    // Be careful when changing this or changing/adding IriMintParameter fields because it will change the minted IRIs.
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "schemaId"
    );

    /**
     * Read reflectively by ObjectSchemaMint because PARAMETERS lists it, so changing this value
     * changes every minted IRI.
     */
    public static final String TYPE_QUALIFIER = "object-schema";

    /**
     * Field names must match PARAMETERS entries; a renamed field can no longer be found and hashes
     * as an empty string.
     */
    private String context;
    private String subcontext;
    private String schemaId;

}
