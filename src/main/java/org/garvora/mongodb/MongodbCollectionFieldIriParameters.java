/*
 * Lombok-built value holder for the inputs that identify a collection field when minting its IRI.
 */
package org.garvora.mongodb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class MongodbCollectionFieldIriParameters implements IriMintParameters {

    /**
     * Order here fixes the order of values in the hash input, and "TYPE_QUALIFIER" names the
     * static constant below, which reflection reads as a constant part of every hash.
     */
    public static final List<String> PARAMETERS = List.of(
            "context", "subcontext", "TYPE_QUALIFIER",
            "clusterName", "databaseName", "collectionName", "fieldName"
    );

    public static final String TYPE_QUALIFIER = "mongodb-collection-field";

    private String context;
    private String subcontext;
    private String clusterName;
    private String databaseName;
    private String collectionName;
    private String fieldName;

}
