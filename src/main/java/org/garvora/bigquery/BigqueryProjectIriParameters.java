/*
 * Holds the projectName that BigqueryProjectMint hashes; PARAMETERS must match the field names,
 * because the mint looks each one up by reflection.
 */
package org.garvora.bigquery;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class BigqueryProjectIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("projectName");
    public static final String TYPE_QUALIFIER = "bigqueryProject";

    private String projectName;

}
