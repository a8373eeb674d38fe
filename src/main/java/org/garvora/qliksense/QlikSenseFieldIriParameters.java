/*
 * Lombok-built value holder whose fields feed the hash in QlikSenseFieldMint.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class QlikSenseFieldIriParameters implements IriMintParameters {
    /**
     * The order fixes the hash input. "TYPE_QUALIFIER" names the static constant, so the mint
     * hashes "qliksenseField" as the third segment.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "tenantId", "appId", "name");

    public static final String TYPE_QUALIFIER = "qliksenseField";
    private String context;
    private String subcontext;
    private String tenantId;
    private String appId;
    private String name;
}
