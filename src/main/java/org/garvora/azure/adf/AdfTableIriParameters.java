/*
 * Lombok-built inputs for minting ADF table IRIs; AdfTableMint reads these fields by name in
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
public class AdfTableIriParameters implements IriMintParameters {

	/**
	 * The order fixes the hash input, so reordering changes every minted IRI; TYPE_QUALIFIER is
	 * read as the static constant below.
	 */
	public static final List<String> PARAMETERS = List.of("context","subcontext","TYPE_QUALIFIER","datasetId","schema","table");
	public static final String TYPE_QUALIFIER = "adfTable";
	
	@Getter @Setter
	private String context;
	
	@Getter @Setter
	private String subcontext;
	
	@Getter @Setter
	private String datasetId;
	
	@Getter @Setter
	private String schema;
	
	@Getter @Setter
	private String table;
	
	
}
