/*
 * Holds the values that PartitionMint hashes into a partition IRI, built through the Lombok
 * builder.
 */
package org.garvora.kafka;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class PartitionIriParameters implements IriMintParameters {

	/**
	 * This order fixes the hash input, and "TYPE_QUALIFIER" resolves to the static constant below.
	 */
	public static final java.util.List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "topicId", "partitionId"); 
	public static final String TYPE_QUALIFIER = "kafkaPartition";
	
	private String context;
	private String subcontext;
	private String topicId;
	private String partitionId;
	
}
