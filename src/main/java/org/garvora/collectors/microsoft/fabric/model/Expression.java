package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A value of a pipeline definition that may be an expression: {"value": ..., "type": "Expression"}.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Expression {
    private Object value;
    private String type;

    public Expression() {
    }

    /**
     * A plain string value.
     */
    public Expression(String value) {
        this.value = value;
    }

    public String getValue() {
        return value != null ? value.toString() : null;
    }
}
