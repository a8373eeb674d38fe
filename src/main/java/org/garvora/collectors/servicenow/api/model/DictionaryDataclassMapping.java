/*
 * Binds one m2m_dictionary_dataclass row, which pairs a sys_dictionary entry with a data class.
 * Both sides are ReferenceValue objects read by ServiceNowTable.ReferenceValueDeserializer, while
 * the creation time and creator stay as text.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of m2m_dictionary_dataclass; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DictionaryDataclassMapping {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_SYS_DICTIONARY = "sys_dictionary";
    private static final String FIELD_DATA_CLASS = "data_class";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";

    /**
     * Joins to "sys_id,sys_dictionary,data_class,sys_created_on,sys_created_by". There is no
     * updated column, so a mapping row carries only its creation details.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_SYS_DICTIONARY,
            FIELD_DATA_CLASS,
            FIELD_SYS_CREATED_ON,
            FIELD_SYS_CREATED_BY);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_SYS_DICTIONARY)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue sysDictionary;

    @JsonProperty(FIELD_DATA_CLASS)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dataClass;

    /**
     * Text of the form "yyyy-MM-dd HH:mm:ss". ServiceNowUtil.parseSnTimestamp gives a UTC
     * date-time, or null when the value is blank or malformed.
     */
    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;

    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;
}
