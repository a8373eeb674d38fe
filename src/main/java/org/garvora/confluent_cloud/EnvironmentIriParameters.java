package org.garvora.confluent_cloud;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class EnvironmentIriParameters implements IriMintParameters {
	public static final String TYPE_QUALIFIER = "confluentCloudEnvironment";
	/**
	 * These names, in this order, build the hash input in EnvironmentMint.
	 */
	public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "environmentId");
	private String context;
	private String subcontext;
	private String environmentId;
}
