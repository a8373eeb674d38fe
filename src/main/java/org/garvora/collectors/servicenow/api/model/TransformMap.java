/*
 * Binds one transform-map record to a Lombok bean: its name, an active flag, and the source and
 * target table names as plain text rather than as references.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Row of sys_transform_map; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformMap {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_SOURCE_TABLE = "source_table";
    private static final String FIELD_TARGET_TABLE = "target_table";
    private static final String FIELD_NAME = "name";

    /**
     * Joins to "sys_id,active,source_table,target_table,name".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_ACTIVE,
            FIELD_SOURCE_TABLE,
            FIELD_TARGET_TABLE,
            FIELD_NAME);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /**
     * Boxed Boolean, so a missing column stays null rather than reading as inactive.
     */
    @JsonProperty(FIELD_ACTIVE)
    private Boolean active;

    @JsonProperty(FIELD_SOURCE_TABLE)
    private String sourceTable;

    @JsonProperty(FIELD_TARGET_TABLE)
    private String targetTable;

    @JsonProperty(FIELD_NAME)
    private String name;
}
