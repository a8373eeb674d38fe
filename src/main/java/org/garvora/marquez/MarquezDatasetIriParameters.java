package org.garvora.marquez;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a Marquez dataset by its namespace and name.
 */
@Data @Builder
public class MarquezDatasetIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by MarquezDatasetMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "namespace",
        "name"
    );
    public static final String TYPE_QUALIFIER = "marquez-dataset";
    private String context;
    private String subcontext;
    private String namespace;
    private String name;
}
