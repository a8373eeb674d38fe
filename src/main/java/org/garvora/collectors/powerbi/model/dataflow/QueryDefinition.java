package org.garvora.collectors.powerbi.model.dataflow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The metadata of one query of a dataflow's Power Query document.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryDefinition {
    private String name;
}
