/*
 * Binds one application scope record to a Lombok bean. All six columns are scalar, so no reference
 * decoding is involved; API_FIELDS joins them in declaration order as
 * "sys_id,name,scope,vendor,version,active".
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Row of sys_scope; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceNowApplicationScope {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_SCOPE = "scope";
    private static final String FIELD_VENDOR = "vendor";
    private static final String FIELD_VERSION = "version";
    private static final String FIELD_ACTIVE = "active";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_SCOPE,
            FIELD_VENDOR,
            FIELD_VERSION,
            FIELD_ACTIVE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_SCOPE)
    private String scope;

    @JsonProperty(FIELD_VENDOR)
    private String vendor;

    /**
     * Version text as given; it is not parsed or compared here.
     */
    @JsonProperty(FIELD_VERSION)
    private String version;

    /**
     * Boxed Boolean: a column absent from the reply leaves null, which callers must tell apart
     * from false.
     */
    @JsonProperty(FIELD_ACTIVE)
    private Boolean active;
}
