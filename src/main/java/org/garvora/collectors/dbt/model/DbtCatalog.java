package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * catalog.json: the database objects of the dbt nodes and sources.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DbtCatalog {
    private Map<String, CatalogNode> nodes = new LinkedHashMap<>();
    private Map<String, CatalogNode> sources = new LinkedHashMap<>();

    /**
     * Nodes and sources by unique id.
     */
    public Map<String, CatalogNode> getAllObjects() {
        Map<String, CatalogNode> all = new LinkedHashMap<>(nodes);
        all.putAll(sources);
        return all;
    }
}
