package org.garvora.kafka;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class ConsumerGroupIriParameters implements IriMintParameters {

  /**
   * Named in PARAMETERS, so the mint reads this static value reflectively and hashes it; changing
   * it changes every minted IRI.
   */
  public static final String TYPE_QUALIFIER = "kafkaConsumerGroup";

  /**
   * Parameters that must be provided in the correct order and should be considered when generating
   * the unique part of the IRI.
   */
  public static final List<String> PARAMETERS =
      List.of("context", "subcontext", "TYPE_QUALIFIER", "clusterId", "consumerGroupId");

  private String context;
  private String subcontext;
  private String clusterId;
  private String consumerGroupId;
}
