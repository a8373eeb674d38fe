/*
 * Holds the two values a caller sets to mint a field IRI. PARAMETERS fixes the order in which the
 * mint hashes fields, and its TYPE_QUALIFIER entry resolves to the static constant below.
 */
package org.garvora.servicenow;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Getter
@Setter
@EqualsAndHashCode
@Builder
@ToString
public class FieldDefinitionIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of(
        "context", "TYPE_QUALIFIER", "localId");

    public static final String TYPE_QUALIFIER = "servicenow-field";

    private String context;
    private String localId;

}
