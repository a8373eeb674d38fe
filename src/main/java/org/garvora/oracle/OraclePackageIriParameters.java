/*
 * Carries the values that OraclePackageMint turns into an OraclePackage IRI; Lombok generates the
 * builder, accessors, equals, hashCode and toString.
 */
package org.garvora.oracle;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class OraclePackageIriParameters implements IriMintParameters {

    /**
     * OraclePackageMint hashes these six fields in this order; databaseType is not listed and
     * never affects the hash.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "databaseLocation", "databaseId", "schema", "packageName");
    public static final String TYPE_QUALIFIER = "oraclePackage";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String schema;
    private String packageName;
    private String databaseType;

}
