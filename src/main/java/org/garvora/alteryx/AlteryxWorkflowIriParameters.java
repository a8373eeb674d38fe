/*
 * Holds the values that are hashed into an Alteryx workflow IRI, with a Lombok builder to fill
 * them in.
 */
package org.garvora.alteryx;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class AlteryxWorkflowIriParameters implements IriMintParameters
{
	/**
	 * The mint reads these names reflectively in this order, and the quoted TYPE_QUALIFIER
	 * resolves to the static constant below.
	 */
	public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "alteryxHost", "workflowId");
	public static final String TYPE_QUALIFIER = "alteryxWorkflow";
	private String context;
	private String subcontext;
	private String alteryxHost;
	private String workflowId;
}
