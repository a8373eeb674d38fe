/*
 * Holds the values that AwsPrincipalMint hashes into a principal IRI; callers build it through the
 * Lombok builder because the all-args constructor is package-private.
 */
package org.garvora.aws;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Parameters of KOS resource type 'AwsPrincipal' for creating IRI of a resource.
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class AwsPrincipalIriParameters
      implements org.garvora.mint.IriMintParameters
{

    /**
     * This order fixes the hash input, and TYPE_QUALIFIER names the static constant.
     */
    public static final List<String> PARAMETERS = List
          .of("context", "subcontext", "TYPE_QUALIFIER", "principalArn");

    public static final String TYPE_QUALIFIER = "awsPrincipal";

    private String context;

    private String subcontext;

    private String principalArn;


}
