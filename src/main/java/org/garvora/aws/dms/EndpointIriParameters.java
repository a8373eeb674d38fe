/*
 * Carries the context, subcontext and resourceId that EndpointMint hashes into an endpoint IRI;
 * Lombok generates the builder, accessors, equals, hashCode and toString.
 */
package org.garvora.aws.dms;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class EndpointIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of(
        "context", "subcontext", "TYPE_QUALIFIER", "resourceId"
    );

    public static final String TYPE_QUALIFIER = "endpoint";

    private String context;

    private String subcontext;

    private String resourceId;

}
