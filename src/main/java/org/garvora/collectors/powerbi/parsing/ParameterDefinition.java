package org.garvora.collectors.powerbi.parsing;

import lombok.Builder;
import lombok.Value;

/**
 * A parameter of a semantic model or dataflow: its name and the text of its value.
 */
@Value
@Builder
public class ParameterDefinition {

    String name;
    String value;
}
