/*
 * Holds context, subcontext and id for minting; PARAMETERS fixes the hashing order, with the
 * static TYPE_QUALIFIER placed between subcontext and id.
 */
package org.garvora.informatica.cdi;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class DynamicMappingTaskIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "id");

    public static final String TYPE_QUALIFIER = "informatica-cdi-dynamic-mapping-task";

    private String context;
    private String subcontext;
    private String id;
}
