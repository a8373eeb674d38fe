package org.garvora.collectors.microsoft.fabric.model.run;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * The output or error of a run.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Output {
    private String errorCode;
    private String message;
}
