/*
 * Holds the values that identify a Talend local job for IRI minting. PARAMETERS names the fields
 * to read in order, with the static TYPE_QUALIFIER first, and Lombok's @Data and @Builder supply
 * the accessors and builder.
 */
package org.garvora.talend_local;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class JobIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context",
        "subcontext",
        "id",
        "name"
    );

    public static final String TYPE_QUALIFIER = "talend-local-job";

    private String context;
    private String subcontext;
    private String id;
    private String name;

}
