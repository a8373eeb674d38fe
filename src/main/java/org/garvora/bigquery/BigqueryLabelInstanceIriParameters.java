/*
 * Holds the values BigqueryLabelInstanceMint hashes into an IRI, labelKey then labelUri joined
 * with "$": labelKey "env" with a null labelUri hashes "env$".
 */
package org.garvora.bigquery;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class BigqueryLabelInstanceIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("labelKey", "labelUri");
    public static final String TYPE_QUALIFIER = "bigqueryLabelInstance";

    private String labelKey;
    private String labelUri;

}
