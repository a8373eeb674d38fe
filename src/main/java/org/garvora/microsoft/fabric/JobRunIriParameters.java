/*
 * Identifying values hashed by JobRunMint into a job run IRI, built through the Lombok builder or
 * setters.
 */
package org.garvora.microsoft.fabric;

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
public class JobRunIriParameters implements IriMintParameters {

    /**
     * Read by reflection in this order, so reordering changes every hash. "TYPE_QUALIFIER" names
     * the static constant, so "jobRun" sits between subcontext and tenantId in the hashed text.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "tenantId",
            "objectId"
    );

    public static final String TYPE_QUALIFIER = "jobRun";

    private String context;
    private String subcontext;
    private String tenantId;
    private String objectId;
}
