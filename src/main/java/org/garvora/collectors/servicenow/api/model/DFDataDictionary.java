/*
 * Binds one sys_df_data_dictionary row. It holds a table name, an element, a SQL type, a primary
 * flag, a storage name and a schema as plain values, and a catalog column that becomes a
 * ReferenceValue. DataFabricLineageContext groups these rows by table.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_df_data_dictionary; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DFDataDictionary {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_CATALOG = "catalog";
    private static final String FIELD_ELEMENT = "element";
    private static final String FIELD_SQL_TYPE = "sql_type";
    private static final String FIELD_PRIMARY = "primary";
    private static final String FIELD_STORAGE_NAME = "storage_name";
    private static final String FIELD_SCHEMA = "schema";

    /**
     * The eight columns, joined in the order they are declared from the same constants the
     * bindings use.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_CATALOG,
            FIELD_ELEMENT,
            FIELD_SQL_TYPE,
            FIELD_PRIMARY,
            FIELD_STORAGE_NAME,
            FIELD_SCHEMA);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_CATALOG)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue catalog;

    @JsonProperty(FIELD_ELEMENT)
    private String element;

    @JsonProperty(FIELD_SQL_TYPE)
    private String sqlType;

    /**
     * A boxed Boolean, so a missing or null column stays null and is not read as false. By
     * default, Jackson also accepts "true" or "false" sent as text here.
     */
    @JsonProperty(FIELD_PRIMARY)
    private Boolean primary;

    @JsonProperty(FIELD_STORAGE_NAME)
    private String storageName;

    @JsonProperty(FIELD_SCHEMA)
    private String schema;
}
