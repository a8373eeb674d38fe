/*
 * Holds the labelName that BigqueryLabelMint hashes; with no iriPrefix field, the IRI segment is
 * always bigqueryLabel followed by a dot and the MD5 hex.
 */
package org.garvora.bigquery;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class BigqueryLabelIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("labelName");
    public static final String TYPE_QUALIFIER = "bigqueryLabel";

    private String labelName;

}
