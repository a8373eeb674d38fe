package org.garvora.azure.adf;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * Parameters from which the IRI of a copy activity is minted.
 */
@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class CopyActivityIriParameters implements IriMintParameters {

	/**
	 * A static list of strings representing the parameters used to create a copy activity IRI.
	 * <p>
	 * The parameters are:
	 * <ul>
	 * <li>context - The IRI or IRI fragment that will be a prefix to the generated IRI</li>
	 * <li>subcontext - The sub-part of the generated IRI</li>
	 * <li>type qualifier - The part of the IRI that uniquely identifies this type of resource</li>
	 * <li>pipelineId - The id of the containing pipeline</li>
	 * <li>resourceName - The name of the copy activity</li>
	 * </ul>
	 * </p>
	 */
	public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "pipelineId", "resourceName");

	/**
	 * Qualifies an activity IRI. Shared with AdfActivity, so that a reference by name (dependsOn) reaches the copy activity.
	 */
	public static final String TYPE_QUALIFIER = "adfActivity";

	/**
	 * These names must match the entries of PARAMETERS exactly, because CopyActivityMint reads
	 * them by reflection. A renamed field contributes an empty string to the hash and logs a
	 * warning. There is no iriPrefix field, so the mint falls back to TYPE_QUALIFIER.
	 */
	private String context;
	private String subcontext;
	private String pipelineId;
	private String resourceName;
}
