package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A parameter or variable of a pipeline definition.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Input {
    private String type;
    private Object value;
    private Object defaultValue;
    private String direction;
}
