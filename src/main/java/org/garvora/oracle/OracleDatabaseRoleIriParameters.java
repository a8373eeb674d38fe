/*
 * Holds the values hashed into an Oracle database role IRI. They are filled through the Lombok
 * builder and read back by field name through reflection in the role mint.
 */
package org.garvora.oracle;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@ToString
@EqualsAndHashCode
@Data
public class OracleDatabaseRoleIriParameters implements IriMintParameters {
    /**
     * This order fixes the order of the hash input. databaseType is not listed, so it never
     * changes the IRI.
     */
    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context",
        "subcontext",
        "databaseLocation",
        "databaseId",
        "databaseRoleName"
    );
        
    public static final String TYPE_QUALIFIER = "databaseRole";
    
    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String databaseRoleName;
    private String databaseType;
}
