/*
 * Holds the values that AzureDataFactoryMint hashes into an IRI; Lombok generates the builder, the
 * accessors and a package-private all-args constructor.
 */
package org.garvora.azure.adf;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Data
public class AzureDataFactoryIriParameters implements IriMintParameters {

    /**
     * The order fixes the hash input; the TYPE_QUALIFIER entry refers to the static constant, so
     * the reflective read adds azureDataFactory as the third segment.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "resourceId"
    );

    public static final String TYPE_QUALIFIER = "azureDataFactory";

    private String context;

    private String subcontext;

    private String resourceId;
}
