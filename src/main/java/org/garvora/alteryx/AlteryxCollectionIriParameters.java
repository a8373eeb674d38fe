/*
 * Builder-made value holder whose fields the collection mint reads by reflection, in the order
 * PARAMETERS lists, including the static TYPE_QUALIFIER.
 */
package org.garvora.alteryx;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class AlteryxCollectionIriParameters implements IriMintParameters {

    // Field names read by reflection when the mint hashes the parameters.
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "alteryxHost",
"collectionId");


public static final String TYPE_QUALIFIER = "alteryxCollection"; 
private String context; 
private String subcontext; 
private String alteryxHost;
        private String collectionId;  
        
}
