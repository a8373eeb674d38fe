package org.garvora.aws.s3;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Parameters of KOS resource type 'S3Object' for creating IRI of a resource.
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class S3ObjectIriParameters
      implements org.garvora.mint.IriMintParameters
{

    /**
     * The same order and qualifier as AWSS3KosTerms.StatefulGenerator.coinS3ObjectIri(context,
     * subContext, resourceId), so both ways coin the same IRI.
     */
    public static final List<String> PARAMETERS = List
          .of("context", "subcontext", "TYPE_QUALIFIER", "resourceId");

    public static final String TYPE_QUALIFIER = "s3Object";

    private String context;

    private String subcontext;

    private String resourceId;

}
