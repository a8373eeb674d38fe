/*
 * Lombok-built value holder for the cluster, database and collection names, plus context, that
 * identify a collection when minting its IRI.
 */
package org.garvora.mongodb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class MongodbCollectionIriParameters implements IriMintParameters {

    /**
     * Same layout as the field parameters minus fieldName, and a different TYPE_QUALIFIER, which
     * keeps collection hashes distinct from field hashes.
     */
    public static final List<String> PARAMETERS = List.of(
            "context", "subcontext", "TYPE_QUALIFIER",
            "clusterName", "databaseName", "collectionName"
    );

    public static final String TYPE_QUALIFIER = "mongodb-collection";

    private String context;
    private String subcontext;
    private String clusterName;
    private String databaseName;
    private String collectionName;

}
