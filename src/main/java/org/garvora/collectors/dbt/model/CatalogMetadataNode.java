package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The metadata of a catalog.json node: the table or view dbt found in the database.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogMetadataNode implements TableNode {
    private String type;
    private String database;
    private String schema;
    private String name;
    private String comment;

    @Override
    public boolean isView() {
        return "VIEW".equalsIgnoreCase(type);
    }
}
