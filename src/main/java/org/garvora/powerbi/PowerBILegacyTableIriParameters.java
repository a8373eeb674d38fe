/*
 * Holds the IRI mint inputs for a legacy table. Lombok supplies the builder, getters, setters,
 * equals and a package-private all-args constructor.
 */
package org.garvora.powerbi;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Data
public class PowerBILegacyTableIriParameters implements IriMintParameters {

    /**
     * Ordered field names, the same as the column parameters but without columnName. iriPrefix is
     * not listed.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "qualifiedObjectType", "tenantId", "parentId", "tableName");

    private String context;

    private String subcontext;

    private String qualifiedObjectType;

    private String tenantId;

    private String parentId;

    private String tableName;

    private String iriPrefix;
}
