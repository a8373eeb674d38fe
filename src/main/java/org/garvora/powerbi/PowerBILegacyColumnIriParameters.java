/*
 * Holds the values the column mint turns into an IRI. Lombok supplies the builder, getters,
 * setters, equals and a package-private all-args constructor.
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
public class PowerBILegacyColumnIriParameters implements IriMintParameters {

    /**
     * Names and order of the fields that are hashed. iriPrefix is absent, so it only sets the IRI
     * prefix.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "qualifiedObjectType", "tenantId", "parentId", "tableName", "columnName");

    private String context;

    private String subcontext;

    private String qualifiedObjectType;

    private String tenantId;

    private String parentId;

    private String tableName;

    private String columnName;

    private String iriPrefix;
}
