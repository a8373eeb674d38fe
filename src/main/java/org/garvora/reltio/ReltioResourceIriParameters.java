/*
 * Carries the five string inputs from which ReltioResourceMint derives an IRI, with Lombok
 * generating the builder, accessors, toString and value-based equals and hashCode.
 */
package org.garvora.reltio;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ReltioResourceIriParameters implements IriMintParameters {
    /**
     * ReltioResourceMint reads fields by these exact names and in this order, so a renamed field
     * must be renamed here too.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "configurationUri", "objectUri", "objectType");
    public static final String TYPE_QUALIFIER = "reltio-object";

    private String context;
    private String subcontext;
    private String configurationUri;
    private String objectUri;
    private String objectType;
}
