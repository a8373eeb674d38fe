/*
 * Models one dataset's table as seen through its linked service: connection data, domain and
 * database type, plus a nested detail naming the database, schema and table with its column list.
 * The copy constructor keeps the same linked-service references but builds a fresh detail from the
 * names alone. Each column turns its type name into a JDBC type resource. Lombok generates the
 * accessors, equals, hashCode and toString.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.azure.adf.AdfLinkedService;

@Data
@NoArgsConstructor
public class AdfDatasetTableInfo {
    private AdfLinkedService linkedServiceResource;
    private LinkedService linkedService;
    private String connectionString;
    private String domain;
    private String databaseType;
    /**
     * Starts non-null, so instances built with the no-arg constructor can read the detail without
     * a null check.
     */
    private DatasetDetail datasetDetails = new DatasetDetail();

    public AdfDatasetTableInfo(AdfDatasetTableInfo datasetTableInfo) {
        this.linkedServiceResource = datasetTableInfo.linkedServiceResource;
        this.linkedService = datasetTableInfo.linkedService;
        this.databaseType = datasetTableInfo.databaseType;
        this.connectionString = datasetTableInfo.connectionString;
        this.domain = datasetTableInfo.domain;
        // A null detail in the source becomes an empty detail. A non-null one is rebuilt rather
        // than shared, so the copy's isSource is null, primary is false and its column list is
        // empty.
        this.datasetDetails = datasetTableInfo.datasetDetails == null ? new DatasetDetail() : new DatasetDetail(datasetTableInfo.datasetDetails);
    }

    @Data
    @NoArgsConstructor
    public static class DatasetDetail {
        private String database;
        private String schema;
        private String table;
        /**
         * The wrapper type lets null mean "not yet known", as distinct from false.
         */
        private Boolean isSource;
        private boolean primary;
        /**
         * Starts empty rather than null, so callers can add columns directly.
         */
        private List<AdfDatasetSchemaObject> datasetSchemaObjects = new ArrayList<>();

        // Copies only the database, schema and table names
        public DatasetDetail(DatasetDetail datasetDetail) {
            this.setDatabase(datasetDetail.database);
            this.setSchema(datasetDetail.schema);
            this.setTable(datasetDetail.table);
        }

        /**
         * Requires both names to be non-null and non-blank after trimming; the database name is
         * not checked. For example, schema "dbo" with table "  " gives false.
         */
        public boolean hasSchemaAndTableInfo() {
            return this.getSchema() != null && this.getTable() != null &&
                    !this.getSchema().trim().isEmpty() &&
                    !this.getTable().trim().isEmpty();
        }
    }

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdfDatasetSchemaObject {
        private String name;
        private String type;
        /**
         * Neither precision nor scale is set by the two-argument constructor, so both stay 0
         * unless set later.
         */
        private int precision;
        private int scale;

        public AdfDatasetSchemaObject(String name, String type) {
            this.name = name;
            this.type = type;
        }

        // Maps the column type name to the matching JDBC type resource
        public Resource getColumnTypeResource() {
            Resource resource;

            // Mapping null to the empty string avoids the exception a switch on a null String
            // throws, and the empty string falls to OTHER. Upper-casing makes matching
            // case-insensitive, so "DateTimeOffset" gives TIMESTAMP.
            final String typeString = (this.type != null) ? this.type.toUpperCase() : "";

            switch (typeString) {
                case "BOOLEAN":
                case "BOOL":
                    resource = KosTerms.JDBC_TYPE_BOOLEAN;
                    break;
                case "STRING":
                case "VARCHAR":
                case "GUID":
                    resource = KosTerms.JDBC_TYPE_VARCHAR;
                    break;
                case "SHORT":
                    resource = KosTerms.JDBC_TYPE_SMALLINT;
                    break;
                // All three names collapse to INTEGER, so a LONG column gets the same resource as
                // an INT column.
                case "NUMBER":
                case "INT":
                case "LONG":
                    resource = KosTerms.JDBC_TYPE_INTEGER;
                    break;
                case "FLOAT":
                    resource = KosTerms.JDBC_TYPE_FLOAT;
                    break;
                case "DOUBLE":
                    resource = KosTerms.JDBC_TYPE_DOUBLE;
                    break;
                case "DATE":
                    resource = KosTerms.JDBC_TYPE_DATE;
                    break;
                case "TIMESTAMP":
                case "DATETIME":
                case "DATETIMEOFFSET":
                    resource = KosTerms.JDBC_TYPE_TIMESTAMP;
                    break;
                case "BINARY":
                    resource = KosTerms.JDBC_TYPE_BINARY;
                    break;
                case "DECIMAL":
                    resource = KosTerms.JDBC_TYPE_DECIMAL;
                    break;
                case "ARRAY":
                    resource = KosTerms.JDBC_TYPE_ARRAY;
                    break;
                case "STRUCT":
                    resource = KosTerms.JDBC_TYPE_STRUCT;
                    break;
                case "CHAR":
                    resource = KosTerms.JDBC_TYPE_CHAR;
                    break;
                case "NULL":
                    resource = KosTerms.JDBC_TYPE_NULL;
                    break;
                // Any unlisted name, such as "BYTE", falls through to OTHER.
                default:
                    resource = KosTerms.JDBC_TYPE_OTHER;
                    break;
            }

            return resource;
        }
    }
}
