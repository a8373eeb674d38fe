package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import lombok.Data;

/**
 * The source or sink of a pipeline activity: its type, the SQL reader query or stored procedure,
 * and the dataset settings (linked service of a lakehouse or warehouse with its artifact, or an
 * external connection, and the table or file location). A value given as an expression
 * ({"value": ..., "type": "Expression"}) is read as its value.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dataset {

    private String type;
    private JsonNode sqlReaderQuery;
    private JsonNode sqlReaderStoredProcedureName;
    private DatasetSettings datasetSettings;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetSettings {
        private String type;
        private LinkedService linkedService;
        private JsonNode typeProperties;
        private JsonNode externalReferences;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkedService {
        private String name;
        private LinkedServiceProperties properties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkedServiceProperties {
        private String type;
        private JsonNode typeProperties;
    }

    public String getSqlReaderQuery() {
        return text(sqlReaderQuery);
    }

    public String getSqlReaderStoredProcedureName() {
        return text(sqlReaderStoredProcedureName);
    }

    public String getLocationType() {
        return text(settingsProperty("location").path("type"));
    }

    public String getTableName() {
        return text(settingsProperty("table"));
    }

    public String getSchema() {
        return text(settingsProperty("schema"));
    }

    public String getDatabase() {
        return text(settingsProperty("database"));
    }

    public String getFolderPath() {
        return text(settingsProperty("location").path("folderPath"));
    }

    public String getFileName() {
        return text(settingsProperty("location").path("fileName"));
    }

    public String getRootFolder() {
        return text(linkedServiceProperty("rootFolder"));
    }

    public String getArtifactId() {
        return text(linkedServiceProperty("artifactId"));
    }

    public String getEndpoint() {
        return text(linkedServiceProperty("endpoint"));
    }

    public String getConnectionId() {
        return datasetSettings == null || datasetSettings.getExternalReferences() == null ? null
                : text(datasetSettings.getExternalReferences().path("connection"));
    }

    public boolean isLakehouseTable() {
        return "LakehouseTable".equalsIgnoreCase(settingsType());
    }

    public boolean isWarehouseTable() {
        return "DataWarehouseTable".equalsIgnoreCase(settingsType());
    }

    /**
     * A dataset of a lakehouse linked service that is not a table: a file or folder under Files.
     */
    public boolean isLakehouseFile() {
        return datasetSettings != null && datasetSettings.getLinkedService() != null
                && datasetSettings.getLinkedService().getProperties() != null
                && "Lakehouse".equalsIgnoreCase(datasetSettings.getLinkedService().getProperties().getType())
                && !isLakehouseTable();
    }

    public boolean isSftpFile() {
        return "SftpLocation".equalsIgnoreCase(getLocationType());
    }

    public boolean isSqlServerTable() {
        return "SqlServerTable".equalsIgnoreCase(settingsType());
    }

    public boolean isOracleTable() {
        return "OracleTable".equalsIgnoreCase(settingsType());
    }

    /**
     * Whether the schema is given as a reference to a pipeline parameter or variable.
     */
    public boolean isSchemaParameterOrVariableReference() {
        String schema = getSchema();
        return schema != null && (schema.contains("pipeline().parameters.") || schema.contains("variables("));
    }

    private String settingsType() {
        return datasetSettings != null ? datasetSettings.getType() : null;
    }

    private JsonNode settingsProperty(String name) {
        return datasetSettings == null || datasetSettings.getTypeProperties() == null ? MissingNode.getInstance()
                : datasetSettings.getTypeProperties().path(name);
    }

    private JsonNode linkedServiceProperty(String name) {
        return datasetSettings == null || datasetSettings.getLinkedService() == null
                || datasetSettings.getLinkedService().getProperties() == null
                || datasetSettings.getLinkedService().getProperties().getTypeProperties() == null ? null
                : datasetSettings.getLinkedService().getProperties().getTypeProperties().path(name);
    }

    /**
     * The text of a value or of an expression's value; null when absent.
     */
    private static String text(JsonNode node) {
        JsonNode value = node != null && node.isObject() && node.has("value") ? node.get("value") : node;
        return value == null || value.isMissingNode() || value.isNull() || value.isContainerNode() ? null : value.asText();
    }
}
