/*
 * Holds the values that identify one MongoDB index for IRI minting. Lombok generates the builder
 * and accessors, and the mint reads the fields reflectively by name.
 */
package org.garvora.mongodb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class MongodbIndexIriParameters implements IriMintParameters {

    /**
     * The mint hashes values in exactly this order, so each entry must match a declared field
     * name, including the static TYPE_QUALIFIER.
     */
    public final static List<String> PARAMETERS =
            List.of(
                    "context",
                    "subcontext",
                    "TYPE_QUALIFIER",
                    "clusterName",
                    "databaseName",
                    "collectionName",
                    "indexName"
            );

    public static final String TYPE_QUALIFIER = "mongodb-index";

    private String context;

    private String subcontext;

    private String clusterName;


    private String databaseName;

    private String collectionName;

    private String indexName;

}
