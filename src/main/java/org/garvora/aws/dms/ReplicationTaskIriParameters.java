package org.garvora.aws.dms;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * Class that defines IRI parameters for creating a (probabilistically) unique IRI for
 * instances of the class ReplicationTask.
 */
@Builder
@EqualsAndHashCode
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ToString
public class ReplicationTaskIriParameters implements IriMintParameters {

  // Names of the fields whose values make up the IRI hash, in order.
  public static final List<String> PARAMETERS = List.of("context", "subcontext",
      "TYPE_QUALIFIER", "resourceId");

  /**
   * Although static, this is listed in PARAMETERS, so the mint reads it reflectively and its value
   * enters every hash.
   */
  public static final String TYPE_QUALIFIER = "replicationTask";

  /**
   * If a field listed in PARAMETERS is renamed, the mint hashes "" in its place and only logs a
   * warning.
   */
  @Getter @Setter private String context;
  @Getter @Setter private String subcontext;
  @Getter @Setter private String resourceId;

}
