/*
 * Holds the values that are hashed into an Alteryx workflow job IRI, which are the workflow's
 * fields plus jobId.
 */
package org.garvora.alteryx;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class AlteryxWorkflowJobIriParameters implements IriMintParameters
{
	/**
	 * Names are read reflectively in this order, so changing the order changes every minted IRI.
	 */
	public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "alteryxHost", "workflowId", "jobId");
	public static final String TYPE_QUALIFIER = "alteryxWorkflowJob";
	private String context;
	private String subcontext;
	private String alteryxHost;
	private String workflowId;
	private String jobId;
}
