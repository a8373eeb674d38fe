/*
 * Holds the context, subcontext and resourceId for minting a replication instance IRI; PARAMETERS
 * also names the static TYPE_QUALIFIER, and Lombok generates the builder and accessors.
 */
package org.garvora.aws.dms;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class ReplicationInstanceIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of(
            "context", "subcontext", "TYPE_QUALIFIER", "resourceId"
    );

    public static final String TYPE_QUALIFIER = "replicationInstance";

    private String context;

    private String subcontext;

    private String resourceId;

}
