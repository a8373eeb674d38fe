/*
 * Binds one view-table record to a Lombok bean. The view it belongs to is a reference decoded to a
 * ReferenceValue, and the table is plain text. The join settings (where clause, variable prefix,
 * order and left-join flag) are scalars.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_db_view_table; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ViewTableMapping {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_VIEW = "view";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_SYS_NAME = "sys_name";
    private static final String FIELD_WHERE_CLAUSE = "where_clause";
    private static final String FIELD_VARIABLE_PREFIX = "variable_prefix";
    private static final String FIELD_ORDER = "order";
    private static final String FIELD_LEFT_JOIN = "left_join";
    private static final String FIELD_TABLE = "table";

    /**
     * Yields "sys_id,view,active,sys_name,where_clause,variable_prefix,order,left_join,table".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_VIEW,
            FIELD_ACTIVE,
            FIELD_SYS_NAME,
            FIELD_WHERE_CLAUSE,
            FIELD_VARIABLE_PREFIX,
            FIELD_ORDER,
            FIELD_LEFT_JOIN,
            FIELD_TABLE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /**
     * Holds the view's id; null when the column is empty or value-less.
     */
    @JsonProperty(FIELD_VIEW)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue view;

    @JsonProperty(FIELD_ACTIVE)
    private Boolean active;

    @JsonProperty(FIELD_SYS_NAME)
    private String sysName;

    @JsonProperty(FIELD_WHERE_CLAUSE)
    private String whereClause;

    @JsonProperty(FIELD_VARIABLE_PREFIX)
    private String variablePrefix;

    /**
     * Kept as text, so sorting by it compares strings: "10" sorts before "9" unless the caller
     * parses it first.
     */
    @JsonProperty(FIELD_ORDER)
    private String order;

    /**
     * Boxed, so an absent column is null, distinct from false.
     */
    @JsonProperty(FIELD_LEFT_JOIN)
    private Boolean leftJoin;

    @JsonProperty(FIELD_TABLE)
    private String table;
}
