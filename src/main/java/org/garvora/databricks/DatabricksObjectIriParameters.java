/*
 * Holds the identity values for a generic object IRI. PARAMETERS lists the three hashed fields in
 * order, and a non-empty iriPrefix only sets the IRI's leading segment.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class DatabricksObjectIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of(
            "context",
            "qualifiedObjectType",
            "objectId"
        );

    private String context;
    private String qualifiedObjectType;
    private String objectId;
    private String iriPrefix;
}
