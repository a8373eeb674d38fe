package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow Performance Analytics Data Snapshot Indicator metadata model
 * (pa_datasnapshot_indicator table).
 * <p/>
 * Key fields:
 * - name: indicator name
 * - frequency: aggregation frequency
 * - scripted: whether the indicator is scripted
 * - formula: computation formula
 * - data_snapshot_source: reference to the source of indicator data
 * - unit.name: unit of measurement
 * - active: whether the indicator is active
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADSIndicator {

    /**
     * ServiceNow table name for the data snapshot indicator metadata.
     */
    public static final String SOURCE_TABLE = "pa_datasnapshot_indicator";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    /**
     * Not listed in API_FIELDS, so the request never asks for it and type is set only if a
     * response carries it anyway.
     */
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_FREQUENCY = "frequency";
    /**
     * Scripted and active are kept as the text the API returns; no boolean conversion happens
     * here.
     */
    private static final String FIELD_SCRIPTED = "scripted";
    private static final String FIELD_FORMULA = "formula";
    private static final String FIELD_ACTIVE = "active";
    /**
     * This field, sys_scope and groups go through ServiceNowTable.ReferenceValueDeserializer,
     * unlike the plain string fields.
     */
    private static final String FIELD_DATA_SNAPSHOT_SOURCE = "data_snapshot_source";
    private static final String FIELD_TREND_BY = "trend_by";
    /**
     * The dotted name asks the API to follow the unit reference, and the returned key keeps the
     * dot, which the unitName mapping matches literally.
     */
    private static final String FIELD_UNIT_NAME = "unit.name";
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";
    private static final String FIELD_VISIBLE_TO = "visible_to";
    /**
     * Mapped as a reference value, while users stays a plain string.
     */
    private static final String FIELD_GROUPS = "groups";
    private static final String FIELD_USERS = "users";

    /**
     * Fields requested from the ServiceNow API.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_DESCRIPTION,
            FIELD_FREQUENCY,
            FIELD_SCRIPTED,
            FIELD_FORMULA,
            FIELD_ACTIVE,
            FIELD_DATA_SNAPSHOT_SOURCE,
            FIELD_TREND_BY,
            FIELD_UNIT_NAME,
            FIELD_SYS_SCOPE,
            FIELD_SYS_CREATED_BY,
            FIELD_SYS_CREATED_ON,
            FIELD_SYS_UPDATED_ON,
            FIELD_SYS_UPDATED_BY,
            FIELD_VISIBLE_TO,
            FIELD_GROUPS,
            FIELD_USERS
    );

    /**
     * ServiceNow internal GUID identifier.
     */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /**
     * Indicator name.
     */
    @JsonProperty(FIELD_NAME)
    private String name;

    /**
     * Description of the indicator.
     */
    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    /**
     * Type of indicator.
     */
    @JsonProperty(FIELD_TYPE)
    private String type;

    /**
     * Aggregation frequency.
     */
    @JsonProperty(FIELD_FREQUENCY)
    private String frequency;

    /**
     * Whether the indicator is scripted (see {@link #formula}).
     */
    @JsonProperty(FIELD_SCRIPTED)
    private String scripted;

    /**
     * Computation formula for scripted indicators.
     */
    @JsonProperty(FIELD_FORMULA)
    private String formula;

    /**
     * Whether the indicator is active.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;

    /**
     * Reference to the data snapshot source of this indicator.
     */
    @JsonProperty(FIELD_DATA_SNAPSHOT_SOURCE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dataSnapshotSource;

    /**
     * Field used for trend analysis grouping.
     */
    @JsonProperty(FIELD_TREND_BY)
    private String trendBy;

    /**
     * Unit of measurement for indicator values.
     */
    @JsonProperty(FIELD_UNIT_NAME)
    private String unitName;

    /**
     * Scope of the indicator definition.
     */
    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue sysScope;

    /**
     * Audit fields stay as returned strings; timestamps are not parsed here.
     */
    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;

    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_BY)
    private String sysUpdatedBy;

    /**
     * Controls to whom the indicator is visible.
     */
    @JsonProperty(FIELD_VISIBLE_TO)
    private String visibleTo;

    /**
     * Reference to groups with access to this indicator.
     */
    @JsonProperty(FIELD_GROUPS)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue groups;

    /**
     * Users with access to this indicator.
     */
    @JsonProperty(FIELD_USERS)
    private String users;

}
