/*
 * Lombok-built key fields used to mint dataset IRIs.
 */
package org.garvora.aws.quicksight;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Getter
@Setter
@Builder
@EqualsAndHashCode
@ToString
public class QuickSightDatasetIriParameters implements IriMintParameters {
	
	/**
	 * This order fixes the digest input. "TYPE_QUALIFIER" names the static constant, so its value
	 * is hashed as well.
	 */
	public static final List<String>	PARAMETERS		= List.of("context", "subcontext", "TYPE_QUALIFIER", "resourceId");
	
	public static final String			TYPE_QUALIFIER = "quicksightDataset"; 
	
	private String context;
	private String subcontext;
	private String resourceId;	
}
