/*
 * Lombok-built holder for the values that identify a Power BI object.
 */
package org.garvora.powerbi;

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
@EqualsAndHashCode
@ToString
public class PowerBIObjectIriParameters implements IriMintParameters {

    /**
     * The order of these names fixes the order of the hashed text.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "qualifiedObjectType",
            "tenantId",
            "objectId"
    );

    private String context;
    private String subcontext;
    private String qualifiedObjectType;
    private String tenantId;
    private String objectId;
    /**
     * iriPrefix is not in PARAMETERS, so it never enters the hash. A mint that reads a declared
     * iriPrefix field would use it as the prefix when it is non-empty.
     */
    private String iriPrefix;
}
