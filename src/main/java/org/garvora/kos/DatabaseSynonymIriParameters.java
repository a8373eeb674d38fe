/*
 * Carries the inputs for minting a synonym IRI; DatabaseSynonymMint hashes the PARAMETERS values
 * in list order, so reordering entries changes every minted IRI.
 */
package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class DatabaseSynonymIriParameters implements IriMintParameters {
    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context", "subcontext", "databaseLocation", "databaseId", "schema", "synonym"
    );

    public static final String TYPE_QUALIFIER = "syn";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String schema;
    private String synonym;
    /**
     * Not in PARAMETERS, so it leaves the hash unchanged.
     */
    private Resource databaseType;
}
