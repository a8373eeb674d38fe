/*
 * Builder-made holder of the context and localId of a breakdown; PARAMETERS lists them in order,
 * with the static TYPE_QUALIFIER placed between them.
 */
package org.garvora.servicenow;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class PlatformAnalyticsBreakdownIriParameters implements IriMintParameters {
   public static final List<String> PARAMETERS = List.of("context", "TYPE_QUALIFIER", "localId");
   public static final String TYPE_QUALIFIER = "servicenow-pa-breakdown";
   private String context;
   private String localId;
}
