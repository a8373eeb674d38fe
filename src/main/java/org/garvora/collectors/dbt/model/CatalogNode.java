package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * A node of catalog.json: one table or view with its columns.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogNode {
    @JsonProperty("unique_id")
    private String uniqueId;
    private CatalogMetadataNode metadata;
    private Map<String, ColumnNode> columns = new LinkedHashMap<>();
}
