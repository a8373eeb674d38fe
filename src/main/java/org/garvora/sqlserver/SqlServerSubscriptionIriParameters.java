/*
 * Holds the values that SqlServerSubscriptionMint reads by reflection and hashes into a
 * subscription IRI; Lombok supplies the accessors and the builder.
 */
package org.garvora.sqlserver;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SqlServerSubscriptionIriParameters implements IriMintParameters {
  /**
   * The order fixes the hash input, and "TYPE_QUALIFIER" names the static constant, so its value
   * is hashed too; a name here with no matching field is hashed as "".
   */
  public static final List<String> PARAMETERS = List.of("context","subcontext","TYPE_QUALIFIER","host","publisherDb","publication","subscriberServerName","subscriberDb");
  public static final String TYPE_QUALIFIER = "sqlserver-subscription";
  private String context;
  private String subcontext;
  private String host;
  private String publisherDb;
  private String publication;
  private String subscriberServerName;
  private String subscriberDb;
}
