/*
 * Builder-made value holder whose fields the matching mint reads by reflection, in the order
 * PARAMETERS lists; reordering that list changes every minted hash.
 */
package org.garvora.airflow;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class DirectedAcyclicGraphRunIriParameters implements IriMintParameters {

    // Field names read by reflection when the mint hashes the parameters.
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "baseUrl",
"dagId",
"dagRunId");


/**
 * Listed in PARAMETERS, so its text enters every hash; it is also the IRI prefix used when no
 * iriPrefix field is found.
 */
public static final String TYPE_QUALIFIER = "airflow-directed-acyclic-graph-run"; 
private String context; 
private String subcontext; 
private String baseUrl;
        private String dagId;
        private String dagRunId;  
        
}
