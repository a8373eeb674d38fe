/*
 * Maps one JSON record of the pa_indicator_breakdowns table, holding its sys_id and two reference
 * columns, indicator and breakdown, onto a Lombok bean that ignores unknown keys. API_FIELDS lists
 * the same three constants used in the @JsonProperty annotations.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Model for the pa_indicator_breakdowns table.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PAIndicatorBreakdown {

    public static final String SOURCE_TABLE = "pa_indicator_breakdowns";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_INDICATOR = "indicator";
    private static final String FIELD_BREAKDOWN = "breakdown";

    public static final String API_FIELDS = String.join(",",
        FIELD_SYS_ID,
        FIELD_INDICATOR,
        FIELD_BREAKDOWN
    );

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /**
     * Both indicator and breakdown are parsed by the shared
     * ServiceNowTable.ReferenceValueDeserializer into ReferenceValue objects rather than strings.
     */
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    @JsonProperty(FIELD_INDICATOR)
    private ServiceNowTable.ReferenceValue indicator;

    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    @JsonProperty(FIELD_BREAKDOWN)
    private ServiceNowTable.ReferenceValue breakdown;
}
