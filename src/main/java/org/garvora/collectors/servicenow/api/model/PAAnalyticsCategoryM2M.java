/*
 * Maps one link record that pairs an artifact with an analytics category. Both link columns are
 * reference columns, decoded by ServiceNowTable.ReferenceValueDeserializer, so either a bare id or
 * a {value, link} object ends up as a ReferenceValue holding the id, or null.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of analytics_category_m2m; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PAAnalyticsCategoryM2M {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_ARTIFACT_ID = "artifact_id";
    private static final String FIELD_CATEGORY = "category";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_ARTIFACT_ID,
            FIELD_CATEGORY);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_ARTIFACT_ID)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue artifactId;

    @JsonProperty(FIELD_CATEGORY)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue category;
}
