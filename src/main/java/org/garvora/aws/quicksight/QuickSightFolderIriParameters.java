/*
 * Lombok-built key fields used to mint folder IRIs.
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
public class QuickSightFolderIriParameters implements IriMintParameters {
	
	/**
	 * Fixed digest order. "TYPE_QUALIFIER" refers to the static constant below, not to an instance
	 * field.
	 */
	public static final List<String>	PARAMETERS		= List.of("context", "subcontext", "TYPE_QUALIFIER", "resourceId");
	
	public static final String			TYPE_QUALIFIER = "quicksightFolder"; 
	
	private String context;
	private String subcontext;
	private String resourceId;	
}
