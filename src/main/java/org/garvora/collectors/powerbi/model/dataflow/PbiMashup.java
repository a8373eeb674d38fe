package org.garvora.collectors.powerbi.model.dataflow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Power Query part of a dataflow definition: the section document with one shared query per
 * table or parameter, and metadata by query name.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbiMashup {

    private String document;
    private Map<String, QueryDefinition> queriesMetadata;
}
