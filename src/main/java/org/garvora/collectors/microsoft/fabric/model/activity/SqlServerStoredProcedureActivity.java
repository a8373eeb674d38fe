/*
 * Chosen by Jackson for type SqlServerStoredProcedure; the Lombok getter of typeProperties
 * implements getTypeProperties, and equality also compares the inherited activity fields.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.collectors.microsoft.fabric.model.Dataset;

/**
 * Runs a stored procedure of a warehouse (linkedService) or of an external SQL Server
 * (externalReferences.connection).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SqlServerStoredProcedureActivity extends AbstractActivity {
    private Properties typeProperties;
    private Dataset.LinkedService linkedService;
    /**
     * externalReferences stays an untyped JsonNode tree, so its connection value is read by
     * navigating the node.
     */
    private com.fasterxml.jackson.databind.JsonNode externalReferences;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties implements TypeProperties {
        private String storedProcedureName;
        private String database;
    }
}
