/*
 * Holds the fields an SSRS report IRI is built from; PARAMETERS lists their names in a fixed
 * order, led by the static TYPE_QUALIFIER.
 */
package org.garvora.ssrs;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SsrsReportIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "itemId");

    public static final String TYPE_QUALIFIER = "ssrsReport";

    private String context;

    private String subcontext;

    private String itemId;
}
