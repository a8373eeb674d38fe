/*
 * Builder-made holder that RefreshScheduleMint reads through reflection, by the names in
 * PARAMETERS and in that order; the TYPE_QUALIFIER entry reads the static constant itself.
 */
package org.garvora.azure;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class RefreshScheduleIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "tenantId", "objectId");
    public static final String TYPE_QUALIFIER = "refreshSchedule";

    private String context;
    private String subcontext;

    private String tenantId;
    private String objectId;

}
