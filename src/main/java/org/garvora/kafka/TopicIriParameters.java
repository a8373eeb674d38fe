/*
 * Lombok-built holder of the inputs for a topic IRI; PARAMETERS fixes the order in which TopicMint
 * reads fields, including the TYPE_QUALIFIER constant.
 */
package org.garvora.kafka;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@EqualsAndHashCode
@ToString
@Data
public class TopicIriParameters implements IriMintParameters {
	public static final String TYPE_QUALIFIER = "kafkaTopic";
	public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "topicId");
	private String context;
	private String subcontext;
	private String topicId;
}
