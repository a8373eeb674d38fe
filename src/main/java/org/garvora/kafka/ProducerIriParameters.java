/*
 * Holds, via Lombok builder and accessors, the values ProducerMint hashes into a producer IRI, and
 * PARAMETERS fixes which fields are read, by name, and their order.
 */
package org.garvora.kafka;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class ProducerIriParameters implements IriMintParameters {

	public static final List<String> PARAMETERS = List.of(
			"context",
			"subcontext",
			"TYPE_QUALIFIER",
			"topicId",
			"partitionId",
			"producerId"
			);
	public static final String TYPE_QUALIFIER = "kafkaProducer";
	private String context;
	private String subcontext;
	private String topicId;
	private String partitionId;
	private String producerId;

}
