/*
 * Holds the values that DatabricksModelMint hashes into a model IRI. Lombok generates the builder,
 * accessors, equals and hashCode.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class DatabricksModelIriParameters implements IriMintParameters {

    /**
     * This order fixes the hash input. "TYPE_QUALIFIER" names the static constant, so
     * "databricksModel" is always part of it.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "host",
            "model"
        );

    public static final String TYPE_QUALIFIER = "databricksModel";

    private String context;

    private String subcontext;

    private String host;

    private String model;

}
