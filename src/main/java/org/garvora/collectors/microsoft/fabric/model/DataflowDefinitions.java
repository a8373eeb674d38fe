/*
 * Holds one deserialized page of FabricDataflowDefinition items with its continuation strings;
 * unknown JSON fields are skipped rather than failing the parse.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowDefinitions implements PaginatedResponse<FabricDataflowDefinition> {
    /**
     * Defaults to an empty list when the JSON lacks this field.
     */
    private List<FabricDataflowDefinition> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;

}
