/*
 * Binds one transform-entry record to a Lombok bean. It holds a source field name and a target
 * field name as plain text, and refers to its map through a reference column decoded by
 * ServiceNowTable.ReferenceValueDeserializer.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_transform_entry; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransformEntry {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_SOURCE_FIELD = "source_field";
    private static final String FIELD_MAP = "map";
    private static final String FIELD_TARGET_FIELD = "target_field";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_SOURCE_FIELD,
            FIELD_MAP,
            FIELD_TARGET_FIELD);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_SOURCE_FIELD)
    private String sourceField;

    /**
     * Holds the referenced map's id, which can be matched against TransformMap.sysId; it is null
     * when the column is empty or value-less.
     */
    @JsonProperty(FIELD_MAP)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue map;

    @JsonProperty(FIELD_TARGET_FIELD)
    private String targetField;
}
