/*
 * Holds the values hashed into a Lake Formation tag-value-pair IRI. PARAMETERS orders the static
 * TYPE_QUALIFIER first, then context, subcontext, location, tagKey and tagValue, and each pair's
 * IRI is fixed by that order.
 */
package org.garvora.aws.lakeformation;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class LakeFormationTagValuePairIriParameters implements IriMintParameters {
    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context",
        "subcontext",
        "location",
        "tagKey",
        "tagValue"
    );

    public static final String TYPE_QUALIFIER = "lake-formation-tag-value-pair";

    private String context;
    private String subcontext;
    private String location;
    private String tagKey;
    private String tagValue;
}
