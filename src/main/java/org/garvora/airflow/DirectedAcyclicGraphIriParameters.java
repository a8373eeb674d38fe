/*
 * Carries the inputs hashed into an Airflow DAG IRI; DirectedAcyclicGraphMint reads them
 * reflectively by the names listed in PARAMETERS.
 */
package org.garvora.airflow;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data @Builder
public class DirectedAcyclicGraphIriParameters implements IriMintParameters {

    /**
     * Order is part of the hash: reordering these names changes every coined IRI.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "baseUrl",
        "dagId"
    );
    public static final String TYPE_QUALIFIER = "airflow-directed-acyclic-graph";
    private String context;
    private String subcontext;
    private String baseUrl;
    private String dagId;

}
