/*
 * Holds the naming inputs for a MongoDB search index IRI, with the ordered list of names whose
 * values the mint reads by reflection and hashes.
 */
package org.garvora.mongodb;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Getter
@Setter
@Builder
@EqualsAndHashCode
@ToString
public class MongodbSearchIndexIriParameters implements IriMintParameters {
    /**
     * Order here fixes the hash input; each entry must match a declared field name, and
     * TYPE_QUALIFIER is read from the static constant below.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "clusterName",
            "databaseName",
            "collectionName",
            "searchIndexName"
    );

    public static final String TYPE_QUALIFIER = "mongodb-search-index";

    private String context;
    private String subcontext;
    private String clusterName;
    private String databaseName;
    private String collectionName;
    private String searchIndexName;
}
