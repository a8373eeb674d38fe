/*
 * Models a Data Factory dataset read from JSON, where unknown fields are ignored, and gives
 * null-tolerant access to its nested settings. Dataset passes most calls down to DatasetProperty,
 * which holds the linked service reference, folder, schema and a DatasetTypeProperty.
 * DatasetTypeProperty and Location keep database, schema, table, folder, file and container values
 * as raw JsonNode, because each may be a plain string or an object with value and type. The typed
 * getters take an EventReporter: a shape they cannot read is reported as a warning and returned as
 * null, so callers must handle null.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.events.EventReporter;
import org.garvora.util.JsonUtil;

/**
 * Equality and hashing include the superclass fields as well as properties and the two extra
 * fields.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dataset extends AbstractFactoryResource {

    /**
     * May be null when the JSON has no properties object, so every accessor below checks it first.
     */
    private DatasetProperty properties;

    /**
     * The Lombok getter is suppressed, so the only read accessor is connectsToDatabase() below;
     * the generated setter remains.
     */
    @Getter(AccessLevel.NONE)
    private boolean connectsToDatabase;

    /**
     * Starts as an empty map, so it is non-null unless a setter or the JSON assigns null.
     */
    private Map<String, List<String>> parameterExpressionUsedInTypeProperty = new HashMap<>();

    public boolean connectsToDatabase() {
        return connectsToDatabase;
    }

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.DATASET;
    }

    @Override
    public String getDescription() {
        // Returns null rather than throwing when properties is absent; getResourcePropertyType
        // below follows the same rule.
        return properties != null ? properties.getDescription() : null;
    }

    @Override
    public String getResourcePropertyType() {
        return properties != null ? properties.getType() : null;
    }

    @Override
    public List<String> getAnnotations() {
        // Returns an empty list only when properties is absent; otherwise whatever the property
        // object holds is passed through unchanged.
        return properties != null ? properties.getAnnotations() : Collections.emptyList();
    }

    public String getFolder() {
        // Reads the "name" entry of the folder map; a folder without that key also yields null.
        return properties != null && properties.folder != null ? properties.folder.get("name") : null;
    }

    public ResourceReference getLinkedServiceName() {
        // A missing properties object gives a new empty reference, but a present properties object
        // with no linkedServiceName still returns null.
        return properties != null ? properties.linkedServiceName : new ResourceReference();
    }

    public Object getSchema() {
        return properties != null ? properties.schema : null;
    }

    public Object getDatabaseName(EventReporter eventReporter) {
        // The result is either a String or a ParameterSpecification, depending on the JSON shape
        // (see DatasetTypeProperty.getDatabase).
        return properties != null && properties.typeProperties != null ? properties.typeProperties.getDatabase(eventReporter) : null;
    }

    public Object getSchemaName(EventReporter eventReporter) {
        return properties != null && properties.typeProperties != null ? properties.typeProperties.getSchema(eventReporter) : null;
    }

    public Object getTableName(EventReporter eventReporter) {
        return properties != null && properties.typeProperties != null ? properties.typeProperties.getTable(eventReporter) : null;
    }

    /**
     * Checks only that typeProperties exists, not that any database, table or path inside it is
     * set.
     */
    public boolean isLineagePossible() {
        return properties != null && properties.typeProperties != null;
    }

    public String getFolderPath(EventReporter eventReporter) {
        return properties != null && properties.typeProperties != null ? properties.typeProperties.getFolderPath(eventReporter) : null;
    }

    public String getFileName(EventReporter eventReporter) {
        return properties != null && properties.typeProperties != null ? properties.typeProperties.getFileName(eventReporter) : null;
    }

    public Location getLocation() {
        // Returns the raw Location; its folder and file values are read through getFolderPath and
        // getFileName, which prefer the direct fields.
        return properties != null && properties.typeProperties != null ? properties.typeProperties.location : null;
    }

    public Map<String, ParameterSpecification> getParameters() {
        return properties != null ? properties.getParameters() : Collections.emptyMap();
    }

    public static String getResourceId(AzureDataFactoryInfo factoryInfo, String datasetName) {
        // Example: subscription "s1", group "rg", factory "f", dataset "d" give
        // "/subscriptions/s1/resourceGroups/rg/providers/Microsoft.DataFactory/factories/f/datasets/d".
        // The parts are inserted as is, with no escaping.
        return String.format("/subscriptions/%s/resourceGroups/%s/providers/Microsoft.DataFactory/factories/%s/datasets/%s",
                factoryInfo.getSubscriptionId(),
                factoryInfo.getResourceGroupName(),
                factoryInfo.getFactoryName(),
                datasetName);
    }

    @EqualsAndHashCode(callSuper = true)
    @Getter
    @Setter
    @ToString
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetProperty extends ResourceProperty {

        private DatasetTypeProperty typeProperties;

        private ResourceReference linkedServiceName;

        /**
         * The default empty map can be replaced by null if the JSON sets folder to null, which is
         * why getFolder checks for null.
         */
        private Map<String, String> folder = new HashMap<>();

        /**
         * Kept as an untyped object and separate from typeProperties.schema, which holds the
         * schema name.
         */
        private Object schema;

    }

    @Data
    @ToString
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetTypeProperty {

        private Location location;

        /**
         * Stored as JsonNode because the value can be a literal string or a value/type object.
         */
        private JsonNode database;
        private JsonNode schema;
        private JsonNode table;

        private JsonNode folderPath;
        private JsonNode fileName;

        /**
         * Three cases: a textual node returns its text, so "sales" gives "sales"; an object with
         * both "value" and "type" is parsed into a ParameterSpecification; anything else, such as
         * a number or an object without "type", logs a warning and returns null. A parse failure
         * also warns and returns null.
         */
        public Object getDatabase(EventReporter eventReporter) {
            Object database = null;
            if (this.database != null) {
                if (this.database.isTextual()) {
                    database = this.database.asText();
                } else if (this.database.get("value") != null && this.database.get("type") != null) {
                    try {
                        database = JsonUtil.parseJsonObject(this.database.toString(), ParameterSpecification.class);
                    } catch (Exception ex) {
                        eventReporter.reportWarning("Database name '" + this.database + "' could not be parsed", getClass());
                    }
                } else {
                    eventReporter.reportWarning("Database name '" + this.database + "' could not be retrieved from dataset type properties.", getClass());
                }
            }
            return database;
        }

        /**
         * Same three-way handling as getDatabase, applied to the schema node.
         */
        public Object getSchema(EventReporter eventReporter) {
            Object schema = null;
            if (this.schema != null) {
                if (this.schema.isTextual()) {
                    schema = this.schema.asText();
                } else if (this.schema.get("value") != null && this.schema.get("type") != null) {
                    try {
                        schema = JsonUtil.parseJsonObject(this.schema.toString(), ParameterSpecification.class);
                    } catch (Exception ex) {
                        eventReporter.reportWarning("Schema name '" + this.schema + "' could not be parsed", getClass());
                    }
                } else {
                    eventReporter.reportWarning("Schema name '" + this.schema + "' could not be retrieved from dataset type properties.", getClass());
                }
            }
            return schema;
        }

        /**
         * Same three-way handling as getDatabase, applied to the table node.
         */
        public Object getTable(EventReporter eventReporter) {
            Object table = null;
            if (this.table != null) {
                if (this.table.isTextual()) {
                    table = this.table.asText();
                } else if (this.table.get("value") != null && this.table.get("type") != null) {
                    try {
                        table = JsonUtil.parseJsonObject(this.table.toString(), ParameterSpecification.class);
                    } catch (Exception ex) {
                        eventReporter.reportWarning("Table name '" + this.table + "' could not be parsed", getClass());
                    }
                } else {
                    eventReporter.reportWarning("Table name '" + this.table + "' could not be retrieved from dataset type properties.", getClass());
                }
            }
            return table;
        }

        public String getFileName(EventReporter eventReporter) {
            // A direct fileName field takes priority; location.fileName is used only when the
            // direct field is absent.
            JsonNode fileNameNode = this.fileName != null ? this.fileName : (location != null ? location.fileName : null);
            String fileName = null;
            if (fileNameNode != null) {
                if (fileNameNode.isTextual()) {
                    fileName = fileNameNode.asText();
                } else if (fileNameNode.get("value") != null && fileNameNode.get("type") != null) {
                    try {
                        ParameterSpecification fileObj = JsonUtil.parseJsonObject(fileNameNode.toString(), ParameterSpecification.class);
                        // Unlike getDatabase, only the value is kept, as a string, and the type is
                        // dropped. A null value yields null with no warning.
                        fileName = fileObj.getValue() != null ? fileObj.getValue().toString() : null;
                    } catch (Exception ex) {
                        eventReporter.reportWarning("File name '" + fileNameNode + "' could not be parsed", getClass());
                    }
                } else {
                    eventReporter.reportWarning("File name '" + fileNameNode + "' could not be retrieved from dataset location.", getClass());
                }
            }
            return fileName;
        }

        public String getFolderPath(EventReporter eventReporter) {
            // As with file names, the direct folderPath wins over location.folderPath.
            JsonNode folderPathNode = this.folderPath != null ? this.folderPath : (location != null ? location.folderPath : null);
            String folderPath = null;
            if (folderPathNode != null) {
                if (folderPathNode.isTextual()) {
                    folderPath = folderPathNode.asText();
                } else if (folderPathNode.get("value") != null && folderPathNode.get("type") != null) {
                    try {
                        ParameterSpecification folderObj = JsonUtil.parseJsonObject(folderPathNode.toString(), ParameterSpecification.class);
                        // The value is converted to a string and the type is discarded;
                        // {"value":"in/raw","type":"x"} yields "in/raw".
                        folderPath = folderObj.getValue() != null ? folderObj.getValue().toString() : null;
                    } catch (Exception ex) {
                        eventReporter.reportWarning("Folder path '" + folderPathNode + "' could not be parsed", getClass());
                    }
                } else {
                    eventReporter.reportWarning("Folder path '" + folderPathNode + "' could not be retrieved from dataset location.", getClass());
                }
            }
            return folderPath;
        }

    }

    /**
     * Holds the location block of typeProperties; its folderPath and fileName are reached through
     * DatasetTypeProperty's fallback getters.
     */
    @Data
    @ToString
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Location {

        private JsonNode folderPath;

        private JsonNode container;

        private JsonNode fileName;

        /**
         * Accepts only a textual node; unlike the other getters, a value/type object is not parsed
         * but reported as a warning and returned as null.
         */
        public String getContainer(EventReporter eventReporter) {
            String container = null;
            if (this.container != null) {
                if (this.container.isTextual()) {
                    container = this.container.asText();
                } else {
                    eventReporter.reportWarning("Container name '" + this.container + "' could not be retrieved from dataset location.", getClass());
                }
            }
            return container;
        }
    }

}
