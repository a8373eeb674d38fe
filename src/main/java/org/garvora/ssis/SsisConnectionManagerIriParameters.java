/*
 * Value object identifying an SSIS connection manager by host, resource type and connection id,
 * built with the Lombok builder.
 */
package org.garvora.ssis;

import java.util.List;

import org.garvora.mint.IriMintParameters;

@lombok.Builder
@lombok.Data
public class SsisConnectionManagerIriParameters implements IriMintParameters {
    /**
     * Sets the order of the values fed to the hash; "TYPE_QUALIFIER" pulls in the static
     * constant's value.
     */
    public final static List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "ssisHost",
        "resourceType",
        "connectionId"
    );

    public final static String TYPE_QUALIFIER = "ssisConnectionManager";

    private String context;
    private String subcontext;
    private String ssisHost;
    private String resourceType;
    private String connectionId;
}
