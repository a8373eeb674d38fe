/*
 * Holds the values that identify an Alteryx schedule; AlteryxScheduleMint reads them by the names
 * in PARAMETERS.
 */
package org.garvora.alteryx;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class AlteryxScheduleIriParameters implements IriMintParameters {

  /**
   * The order is the hash order, and "TYPE_QUALIFIER" names the static constant below, whose value
   * is hashed with the fields.
   */
  public static final List<String> PARAMETERS = List.of(
    "context",
    "subcontext",
    "TYPE_QUALIFIER",
    "alteryxHost",  
    "scheduleId"  
  );
  
  public static final String TYPE_QUALIFIER = "alteryxSchedule";

  private String context;
  private String subcontext;
  private String alteryxHost;  
  private String scheduleId;  
}
