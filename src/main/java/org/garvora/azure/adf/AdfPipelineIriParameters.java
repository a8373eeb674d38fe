/*
 * Holds the values hashed into a pipeline IRI; the minting code reads each name in PARAMETERS as a
 * field by reflection, in list order.
 */
package org.garvora.azure.adf;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * IRI minting parameters for {@link AdfPipeline} instances.
 * 
 */
@Data
@Builder
public class AdfPipelineIriParameters implements IriMintParameters {

	public static final List<String> PARAMETERS = 
			 List.of(
			 "context",
			 "subcontext",
			 "TYPE_QUALIFIER",
			 "resourceId"
			);
	/**
	 * PARAMETERS names this static constant, so its value goes into every hash.
	 */
	public static final String TYPE_QUALIFIER = "adfPipeline";

	private String context;
	private String subcontext;
	private String resourceId;
}
