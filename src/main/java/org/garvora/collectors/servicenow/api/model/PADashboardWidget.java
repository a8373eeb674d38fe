package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow Platform Analytics — dashboard widget ({@code par_dashboard_widget}).
 *
 * <p>The {@code canvas}, {@code stored_component} and {@code visualization} fields are
 * reference values; {@code component_props} is kept as a raw string.</p>
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADashboardWidget {

    /** Table name for ServiceNow Table API queries. */
    public static final String SOURCE_TABLE = "par_dashboard_widget";

    // ServiceNow field names
    private static final String FIELD_SYS_ID               = "sys_id";
    private static final String FIELD_NAME                 = "name";
    private static final String FIELD_CANVAS               = "canvas";
    private static final String FIELD_STORED_COMPONENT     = "stored_component";
    private static final String FIELD_VISUALIZATION        = "visualization";
    private static final String FIELD_COMPONENT_PROPS      = "component_props";

    /**
     * Comma-separated list of the fields requested from the API.
     */
    @SuppressWarnings({ "PMD.FieldNamingConventions",
                        "PMD.LongVariable" })
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_CANVAS, FIELD_STORED_COMPONENT, FIELD_VISUALIZATION,
            FIELD_COMPONENT_PROPS);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    /**
     * Reference field, bound through the shared deserializer into a ReferenceValue, unlike the
     * plain string fields.
     */
    @JsonProperty(FIELD_CANVAS)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue canvas;

    @JsonProperty(FIELD_STORED_COMPONENT)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue storedComponent;

    @JsonProperty(FIELD_VISUALIZATION)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue visualization;

    /**
     * Bound as an unparsed string; any structure inside it is left to the caller.
     */
    @JsonProperty(FIELD_COMPONENT_PROPS)
    private String componentProps;
}
