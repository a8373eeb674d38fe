/*
 * Holds the values PowerBITableMint hashes into a table IRI; Lombok generates the builder,
 * accessors, equals, hashCode and toString.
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
public class PowerBITableIriParameters implements IriMintParameters {

    /**
     * "TYPE_QUALIFIER" names the static constant, so each instance hashes powerbiTable as the
     * third segment.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "tenantId",
            "tableParentId",
            "tableName"
    );

    public static final String TYPE_QUALIFIER = "powerbiTable";

    private String context;
    private String subcontext;
    private String tenantId;
    private String tableParentId;
    private String tableName;
}
