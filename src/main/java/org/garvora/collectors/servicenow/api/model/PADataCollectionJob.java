/*
 * Maps one row of the ServiceNow sysauto_pa table, as returned by the Table API, onto a Lombok
 * data bean through Jackson. The FIELD_ constants feed both the API_FIELDS request list and the
 * @JsonProperty keys, so the requested columns and the mapped JSON keys come from one place.
 * Response keys with no matching property are ignored instead of failing deserialization. Every
 * property is plain text except sysScope, which goes through the shared reference-value
 * deserializer.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow Platform Analytics data collection job ({@code sysauto_pa}).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADataCollectionJob {

    /** Table name for ServiceNow Table API queries. */
    public static final String SOURCE_TABLE = "sysauto_pa";

    private static final String FIELD_SYS_ID              = "sys_id";
    private static final String FIELD_NAME                = "name";
    private static final String FIELD_DESCRIPTION         = "description";
    private static final String FIELD_ACTIVE              = "active";
    private static final String FIELD_RUN_TYPE            = "run_type";
    private static final String FIELD_RUN_TIME            = "run_time";
    private static final String FIELD_COLLECT             = "collect";
    private static final String FIELD_SYS_SCOPE           = "sys_scope";
    private static final String FIELD_SYS_CREATED_BY      = "sys_created_by";
    private static final String FIELD_SYS_CREATED_ON      = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON      = "sys_updated_on";
    private static final String FIELD_SYS_UPDATED_BY      = "sys_updated_by";

    /**
     * Comma-separated list of the fields requested from the API.
     */
    @SuppressWarnings("PMD.FieldNamingConventions")
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID, FIELD_NAME, FIELD_DESCRIPTION,
            FIELD_ACTIVE, FIELD_RUN_TYPE, FIELD_RUN_TIME, FIELD_COLLECT,
            FIELD_SYS_SCOPE,
            FIELD_SYS_CREATED_BY, FIELD_SYS_CREATED_ON, FIELD_SYS_UPDATED_ON, FIELD_SYS_UPDATED_BY);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    /**
     * Kept as the raw String the API sends, with no boolean conversion, so callers must compare
     * text.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;

    @JsonProperty(FIELD_RUN_TYPE)
    private String runType;

    /**
     * Left as raw text with no parsing, so its format is exactly what the response carried.
     */
    @JsonProperty(FIELD_RUN_TIME)
    private String runTime;

    @JsonProperty(FIELD_COLLECT)
    private String collect;

    /** Scope reference. */
    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue sysScope;

    /**
     * The audit fields below stay unparsed strings; a response without one of these keys leaves
     * that property null.
     */
    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;

    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_BY)
    private String sysUpdatedBy;
}
