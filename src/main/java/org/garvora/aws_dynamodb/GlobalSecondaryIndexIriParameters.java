package org.garvora.aws_dynamodb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class GlobalSecondaryIndexIriParameters implements IriMintParameters {

    /**
     * The mint hashes these fields in this order, so reordering or renaming them changes every
     * minted IRI.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "resourceId");

    /**
     * Static, yet the mint still reads it by name, so it feeds the hash.
     */
    public static final String TYPE_QUALIFIER = "globalSecondaryIndex";

    /**
     * @mint.minted.label Context
     * <p>
     * A unique qualifier for the context of the IRI. Resources in different contexts will have different IRIs for otherwise identical IRI parameters
     */
    private String context;
    /**
     * @mint.minted.label Subcontext
     * <p>
     * An optional refinement of the context.
     */
    private String subcontext;
    /**
     * @mint.minted.label ResourceId
     * <p>
     * An opaque identifier used to uniquely identify the resource.
     */
    private String resourceId;
}
