/*
 * Binds one variable entry of variables.json; unknown JSON properties are skipped.
 */
package org.garvora.collectors.microsoft.fabric.model.variablelibrary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A variable of variables.json.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Variable {
    private String name;
    private String note;
    private String type;
    /**
     * Object, so a string, number, boolean or nested JSON value binds.
     */
    private Object value;
}
