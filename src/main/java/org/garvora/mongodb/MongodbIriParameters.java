/*
 * Minimal input for a generic MongoDB IRI: the mint hashes context, subcontext, the TYPE_QUALIFIER
 * constant and id, in the order that PARAMETERS lists them.
 */
package org.garvora.mongodb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class MongodbIriParameters implements IriMintParameters {

    public final static List<String> PARAMETERS =
            List.of(
                    "context",
                    "subcontext",
                    "TYPE_QUALIFIER",
                    "id"
            );

    public static final String TYPE_QUALIFIER = "mongodb";

    private String context;

    private String subcontext;

    private String id;

}
