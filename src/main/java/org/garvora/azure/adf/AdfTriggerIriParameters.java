/*
 * Lombok-built inputs for minting ADF trigger IRIs; AdfTriggerMint reads them by field name in
 * PARAMETERS order.
 */
package org.garvora.azure.adf;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class AdfTriggerIriParameters implements IriMintParameters {

	/**
	 * Reordering this list changes every minted IRI; TYPE_QUALIFIER enters the hash as its
	 * constant value.
	 */
	public static final List<String> PARAMETERS = List.of("context","subcontext","TYPE_QUALIFIER","resourceId");
	public static final String TYPE_QUALIFIER = "adfTrigger";
	
	@Getter @Setter
	private String context;
	
	@Getter @Setter
	private String subcontext;
	
	@Getter @Setter
	private String resourceId;
	
	
}
