/*
 * Binds one sys_data_interface_impl_m2m row, which links an interface to an implementing record.
 * The interface and the implementing document are read as ReferenceValue objects,
 * implementation_type is text and active is a Boolean.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_data_interface_impl_m2m; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataInterfaceImplementation {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_INTERFACE = "interface";
    private static final String FIELD_IMPLEMENTATION_DOC_ID = "implementation_doc_id";
    private static final String FIELD_IMPLEMENTATION_TYPE = "implementation_type";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_ACTIVE,
            FIELD_INTERFACE,
            FIELD_IMPLEMENTATION_DOC_ID,
            FIELD_IMPLEMENTATION_TYPE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /**
     * Boxed, so a row without the column gives null rather than false. Jackson by default also
     * converts the text "true" or "false".
     */
    @JsonProperty(FIELD_ACTIVE)
    private Boolean active;

    @JsonProperty(FIELD_INTERFACE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue interfaceRef;

    @JsonProperty(FIELD_IMPLEMENTATION_DOC_ID)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue implementationDocId;

    @JsonProperty(FIELD_IMPLEMENTATION_TYPE)
    private String implementationType;
}
