/*
 * Lombok-built holder of the two values hashed into a dataset IRI.
 */
package org.garvora.bigquery;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class BigqueryDatasetIriParameters implements IriMintParameters {

    /**
     * TYPE_QUALIFIER is not listed here, so only these two values are hashed.
     */
    public static final List<String> PARAMETERS = List.of("projectName", "datasetId");
    public static final String TYPE_QUALIFIER = "bigqueryDataset";

    private String projectName;
    private String datasetId;

}
