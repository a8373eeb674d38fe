/*
 * Holds the values that ConsumerMint hashes into a consumer IRI, built through the Lombok builder.
 */
package org.garvora.kafka;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class ConsumerIriParameters implements IriMintParameters {

	/**
	 * This order fixes the hash input, and "TYPE_QUALIFIER" resolves to the static constant below.
	 */
	public static final java.util.List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "clusterId", "memberId"); 
	public static final String TYPE_QUALIFIER = "kafkaConsumer";
	
	private String context;
	private String subcontext;
	private String clusterId;
	private String memberId;
	
}
