/*
 * Values CalculationGroupMint hashes into a calculation-group IRI, built with the Lombok builder.
 */
package org.garvora.azure;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class CalculationGroupIriParameters implements IriMintParameters {

    /**
     * Joined with '$' in this order; context "a" with the rest null yields
     * "a$$powerbiCalculationGroup$$$$" before hashing.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "tenantId", "datasetId", "tableName", "calculationGroupName");
    public static final String TYPE_QUALIFIER = "powerbiCalculationGroup";

    private String context;
    private String subcontext;

    private String tenantId;
    private String datasetId;
    private String tableName;
    private String calculationGroupName;

}
