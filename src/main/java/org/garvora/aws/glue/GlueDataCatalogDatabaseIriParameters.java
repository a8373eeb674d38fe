/*
 * Holds the inputs hashed into a Glue Data Catalog database IRI, built through the Lombok builder
 * and read field by field through reflection by the database mint.
 */
package org.garvora.aws.glue;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class GlueDataCatalogDatabaseIriParameters implements IriMintParameters {

    /**
     * Order matters: the mint hashes these fields' values in this sequence. The "TYPE_QUALIFIER"
     * entry resolves to the static constant below, so its text is always part of the hash.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "dbLocation", "dbId");

    public static final String TYPE_QUALIFIER = "glue-data-catalog-db";

    private String context;
    private String subcontext;
    private String dbLocation;
    private String dbId;
}
